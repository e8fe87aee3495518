/*
 * Shows the About page with a back arrow that closes the screen, and places AboutFragment into the
 * binding's aboutContent container.
 */
package com.rallevex.lovedays.ui.activity.about;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.MaterialToolbar;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.databinding.ActivityAboutBinding;
import com.rallevex.lovedays.ui.fragment.about.AboutFragment;

/**
 * The About screen the settings row opens: activity_about's toolbar (back closes it) over its
 * content view, which holds the page, AboutFragment.
 */
public final class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // The toolbar is looked up by id, not through the binding. The layout must hold a
        // MaterialToolbar with this id; otherwise toolbar is null and the next line throws.
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.about_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The fragment is added only on a first start. After recreation the FragmentManager
        // restores the earlier AboutFragment itself, and adding it again would stack a second copy
        // in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(binding.aboutContent.getId(), new AboutFragment()).commit();
        }
    }
}
