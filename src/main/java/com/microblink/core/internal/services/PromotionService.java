/*
 * Declares the promotion calls: validating a receipt described by a PromotionQuery, searching by
 * audience user and location, and posting a debug log that returns a status message.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.microblink.core.LatLng;

import java.util.Map;

import androidx.annotation.Nullable;

public interface PromotionService {

    @Nullable
    Promotions promotions(@NonNull String id, @NonNull PromotionQuery query);

    @Nullable
    SearchByAudienceUser search(@Nullable String clientUserId, @Nullable LatLng userLocation);

    @NonNull
    String debug(int statusCode, @Nullable Map<String, String> requestParameters, @NonNull Promotions promotions, @Nullable String mobileReceiptId, long duration);

}
