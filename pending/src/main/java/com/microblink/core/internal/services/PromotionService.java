package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.microblink.core.LatLng;

import java.util.Map;

import unnamed.Nullable2;

/**
 * Blocking calls to the promotion service. The nullable results are null when the request itself
 * fails.
 */
public interface PromotionService {

    @Nullable2
    Promotions promotions(@NonNull String id, @NonNull PromotionQuery query);

    @Nullable2
    SearchByAudienceUser search(@Nullable2 String clientUserId, @Nullable2 LatLng userLocation);

    /**
     * Posts a request and response pair to the debug log endpoint and returns a status text
     * instead of throwing.
     */
    @NonNull
    String debug(int statusCode, @Nullable2 Map<String, String> requestParameters, @NonNull Promotions promotions, @Nullable2 String mobileReceiptId, long duration);

}
