/*
 * Holds a nullable advertising ID string and a nullable tracking flag, both changeable through
 * setters. The two tracking getters read the same field.
 */
package com.teltelin.swagbucksmobile.utils;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GoogleAdId {
   public static final int $stable = 8;
   @Nullable
   private String google_ad_id;
   @Nullable
   private Boolean isIs_tracking_enabled = false;

   @Nullable
   public final String getGoogle_ad_id() {
      return this.google_ad_id;
   }

   public final void setGoogle_ad_id(@Nullable String google_ad_id) {
      this.google_ad_id = google_ad_id;
   }

   @Nullable
   public final Boolean isIs_tracking_enabled() {
      return this.isIs_tracking_enabled;
   }

   @Nullable
   public final Boolean getIs_tracking_enabled() {
      return this.isIs_tracking_enabled;
   }

   public final void setIs_tracking_enabled(@Nullable Boolean isIs_tracking_enabled) {
      this.isIs_tracking_enabled = isIs_tracking_enabled;
   }
}
