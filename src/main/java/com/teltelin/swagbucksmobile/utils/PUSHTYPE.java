/*
 * Integer codes for push types, held as constants on a singleton that cannot be created elsewhere.
 * The values are not contiguous; 7, 9, 12, 19, 23 and 31 are unused, so compare against the named
 * constants rather than indexing arrays. These are compile-time constants and are inlined into
 * callers, so changing a value needs callers recompiled.
 */
package com.teltelin.swagbucksmobile.utils;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PUSHTYPE {
   public static final int $stable = 0;
   @NotNull
   public static final PUSHTYPE INSTANCE = new PUSHTYPE();
   public static final int WEB_PAGE = 5;
   public static final int SWAGCODE = 6;
   public static final int SHOP_OFFER = 8;
   public static final int DISCOVER_REVU = 10;
   public static final int DISCOVER_SWAGBUCKS = 11;
   public static final int DISCOVER_OFFER = 13;
   public static final int DISCOVER_TAB = 14;
   public static final int IN_STORE = 15;
   public static final int ANSWER = 16;
   public static final int WATCH = 17;
   public static final int DISCOVER_PLAYTIME = 18;
   public static final int HOMETAB = 20;
   public static final int SWAGO_GAME = 21;
   public static final int INVITE = 22;
   public static final int LEDGER = 24;
   public static final int ONBOARDING = 25;
   public static final int REDEEM = 26;
   public static final int SHOP_TAB = 27;
   public static final int MAGIC_RECEIPT = 28;
   public static final int PLAY = 29;
   public static final int DISCOVER_GAMES = 30;
   public static final int TAPJOY = 32;
   public static final int REWARDS = 33;

   /**
    * The private constructor makes INSTANCE the only object of this class.
    */
   private PUSHTYPE() {
   }
}
