/*
 * Builds the about screen by inflating its data-binding layout and writing a fixed version label
 * into its text view; it extends Fragment directly, so none of BaseFragment's page tracking or
 * banner handling applies here.
 */
package com.rallevex.lovedays.ui.fragment.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.databinding.FragmentAboutBinding;

public final class AboutFragment extends Fragment {
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAboutBinding binding = (FragmentAboutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        binding.aboutText.setText("v1.2.17");
        return binding.getRoot();
    }
}
