/*
 * Feeds a ViewPager2 with one preview fragment per media model, choosing the video fragment for
 * VIDEO items and the image fragment for every other type. Item ids are the models' hash codes, so
 * getItemId and containsItem must agree for FragmentStateAdapter to keep or drop fragments
 * correctly when the list changes.
 */
package com.rallevex.lovedays.media.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.rallevex.lovedays.media.model.MediaModel;
import com.rallevex.lovedays.media.model.MediaType;

import java.util.Iterator;
import java.util.List;

public final class MediaPreviewAdapter extends FragmentStateAdapter {
   public List mediaList;

   public MediaPreviewAdapter(MediaPreviewBaseActivity activity, List list) {
      super(activity);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(list, "list");
      this.mediaList = list;
   }

   // Item ids are the hash codes of the media models
   @Override
   public final boolean containsItem(long item) {
      // Linear scan. The int hash is widened to long before comparing, matching getItemId, so a
      // hash of -5 matches id -5L. Models with equal hashes share an id.
      Iterator iterator = ((Iterable) this.mediaList).iterator();

      while (iterator.hasNext()) {
         MediaModel it = (MediaModel) iterator.next();
         if (it.hashCode() == item) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Fragment createFragment(int position) {
      // Each fragment gets its model under the "media" argument; for example, [IMAGE, VIDEO]
      // yields an image fragment at 0 and a video fragment at 1.
      if (((MediaModel) this.mediaList.get(position)).getMediaType() == MediaType.VIDEO) {
         int videoDefault = 0;
         MediaModel model = (MediaModel) this.mediaList.get(position);
         Intrinsics.checkNotNullParameter(model, "model");
         Fragment fragment = new MediaPreviewVideoFragment();
         Bundle bundle = new Bundle();
         bundle.putParcelable("media", model);
         fragment.setArguments(bundle);
         return fragment;
      } else {
         int imageDefault = MediaPreviewImageFragment.DEFAULT_POSITION;
         MediaModel model = (MediaModel) this.mediaList.get(position);
         Intrinsics.checkNotNullParameter(model, "model");
         Fragment fragment = new MediaPreviewImageFragment();
         Bundle bundle = new Bundle();
         bundle.putParcelable("media", model);
         fragment.setArguments(bundle);
         return fragment;
      }
   }

   @Override
   public final int getItemCount() {
      return this.mediaList.size();
   }

   @Override
   public final long getItemId(int position) {
      return (long) ((MediaModel) this.mediaList.get(position)).hashCode();
   }
}
