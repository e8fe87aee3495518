package com.rallevex.lovedays.media.model;

import com.bumptech.glide.e_2;

import enums.EnumEntryList;

public enum MediaType {
   MEDIA,
   ALBUM,
   VIDEO,
   IMAGE,
   AUDIO,
   CAMERA;

   /**
    * Built once at class load from values().
    */
   private static final EnumEntryList $ENTRIES = e_2.h(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
