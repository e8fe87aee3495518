/*
 * Shows a share card for the event passed in the launching intent under "event", binding it as the
 * layout's view model and giving three buttons listeners of one class told apart by an index of 0,
 * 1 or 2.
 */
package com.rallevex.lovedays.event;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.databinding.ActivityEventShareBinding;

import app.event.EventModel;
import app.event.EventShareClickListener;

public final class EventShareActivity extends Hilt_EventShareActivity {

    public ActivityEventShareBinding binding;
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_share);

        EventModel event = getIntent().getParcelableExtra("event");
        // Without that extra the view model stays unset.
        if (event != null) {
            binding.setViewModel(event);
        }
        // Lets LiveData used in layout expressions refresh the views while this activity is
        // active.
        binding.setLifecycleOwner(this);
        binding.primaryButton.setOnClickListener(new EventShareClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new EventShareClickListener(this, 1));
        binding.shareButton.setOnClickListener(new EventShareClickListener(this, 2));
        adjustCardScale(binding.content);
    }
}
