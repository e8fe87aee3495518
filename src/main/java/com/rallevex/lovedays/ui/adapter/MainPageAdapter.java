/*
 * Feeds a ViewPager2 with four pages, building an event, note, album or checklist fragment for
 * positions 0 to 3.
 */
package com.rallevex.lovedays.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rallevex.lovedays.album.AlbumFragment;
import com.rallevex.lovedays.checklist.ChecklistFragment;
import com.rallevex.lovedays.event.EventFragment;
import com.rallevex.lovedays.note.NoteFragment;
import com.rallevex.lovedays.ui.fragment.BaseFragment;

public final class MainPageAdapter extends FragmentStateAdapter {

	public MainPageAdapter(FragmentActivity activity) {
		super(activity);
	}

	@Override
	public Fragment createFragment(int position) {
		BaseFragment fragment = null;
		// Each call returns a new fragment, and FragmentStateAdapter keeps it and decides when to
		// call again. A position outside 0 to 3 throws.
		switch (position) {
			case 0:
				fragment = new EventFragment();
				break;
			case 1:
				fragment = new NoteFragment();
				break;
			case 2:
				fragment = new AlbumFragment();
				break;
			case 3:
				fragment = new ChecklistFragment();
				break;
			default:
				throw new IllegalStateException();
		}
		return fragment;
	}

	@Override
	public int getItemCount() {
		// Must match the number of cases in createFragment; a larger count would make the pager
		// ask for a position that throws.
		return 4;
	}

	public EventFragment eventFragment;
    public NoteFragment noteFragment;
    public AlbumFragment albumFragment;
    public ChecklistFragment checklistFragment;
}
