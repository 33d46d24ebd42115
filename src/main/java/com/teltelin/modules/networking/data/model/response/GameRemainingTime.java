/*
 * Lists the game time ranges, each read from and written to JSON as the same-named string via
 * Gson's SerializedName, with getEntries returning them as one shared list.
 */
package com.teltelin.modules.networking.data.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameRemainingTime {
   @SerializedName("ALL_TIME")
   ALL_TIME,
   @SerializedName("MONTHLY")
   MONTHLY,
   @SerializedName("WEEKLY")
   WEEKLY,
   @SerializedName("DAILY")
   DAILY;

   /**
    * Built once from values() when the class loads, so each getEntries call returns the same
    * instance.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<GameRemainingTime> getEntries() {
      return $ENTRIES;
   }
}
