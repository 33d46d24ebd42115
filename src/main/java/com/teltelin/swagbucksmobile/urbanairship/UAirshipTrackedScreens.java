/*
 * Holds six screen-name string constants, reached through the class or its single INSTANCE; the
 * private constructor keeps any other instance from being made.
 */
package com.teltelin.swagbucksmobile.urbanairship;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class UAirshipTrackedScreens {
   public static final int $stable = 0;
   @NotNull
   public static final String Discover = "Discover";
   @NotNull
   public static final String Games = "Games";
   @NotNull
   public static final String Home = "Home";
   @NotNull
   public static final UAirshipTrackedScreens INSTANCE = new UAirshipTrackedScreens();
   /**
    * The value is "MR", not the field name, so code matching screen strings must compare against
    * "MR".
    */
   @NotNull
   public static final String MagicReceipts = "MR";
   @NotNull
   public static final String Shop = "Shop";
   @NotNull
   public static final String Surveys = "Surveys";

   private UAirshipTrackedScreens() {
   }
}
