/*
 * Six kinds of media; getEntries returns a Kotlin EnumEntries view over values(), built once at
 * class load.
 */
package com.rallevex.lovedays.media.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
   MEDIA,
   ALBUM,
   VIDEO,
   IMAGE,
   AUDIO,
   CAMERA;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
