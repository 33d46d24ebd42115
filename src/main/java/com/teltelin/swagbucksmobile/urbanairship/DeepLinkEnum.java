/*
 * Names the deep link kinds as 27 enum constants whose ordinals follow declaration order, SHOP
 * being 0 and TAPJOY 26, and exposes them as a Kotlin EnumEntries list through getEntries.
 */
package com.teltelin.swagbucksmobile.urbanairship;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeepLinkEnum {
   SHOP,
   REVU,
   OTHER,
   OFFER,
   SWAGCODE,
   SWAGCODEPLAINTEXT,
   SWAGBUCKS,
   INSTORE,
   SETTING,
   ANSWER,
   WATCH,
   PRIVONOR,
   ADGEM,
   HOMETAB,
   SWAGO,
   GAMES,
   INVITE,
   SEARCH,
   LEDGER,
   ONBOARDING,
   REDEEM,
   SHOPTAB,
   My_Rewards,
   MAGIC_RECEIPTS,
   PLAY,
   OFFER_DETAIL_SCREEN_GROUP,
   TAPJOY;

   /**
    * Built once from values() when the class loads, so getEntries returns the same list each time
    * rather than a new array copy.
    */
   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<DeepLinkEnum> getEntries() {
      return ENTRIES;
   }
}
