/*
 * Holds the possibly null offer from an offer-detail response, read and replaced through a plain
 * getter and setter.
 */
package com.teltelin.modules.networking.data.model.response;

import androidx.annotation.Nullable;

import com.teltelin.core.networking.model.response.Offer;

/**
 * Model class definition for Offer Detail Response data.
 */
public final class OfferDetailResponse {
   @Nullable
   private Offer offer;

   @Nullable
   public final Offer getOffer() {
      return this.offer;
   }

   public final void setOffer(@Nullable Offer offer) {
      this.offer = offer;
   }
}
