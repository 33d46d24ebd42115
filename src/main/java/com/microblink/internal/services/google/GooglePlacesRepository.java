/*
 * Looks up each Google place id of a GooglePlacesRequest through the injected service, one
 * blocking call after another, and maps the collected responses into a single MerchantDetection.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.microblink.core.internal.CollectionUtils;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;
import com.microblink.internal.merchant.MerchantResult;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * Repository that executes lookup Google Api using minimal store information stored in {@link GooglePlacesRequest}.
 */

public class GooglePlacesRepository {

    private GooglePlacesService service;

    private MerchantDetectionMapper<GooglePlacesResult> mapper;

    public GooglePlacesRepository(@NonNull GooglePlacesService service, @NonNull MerchantDetectionMapper<GooglePlacesResult> mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    @Nullable
    public MerchantDetection executeLookupByPlaceId(@NonNull GooglePlacesRequest request) {
        final List<String> placesId = request.placesId();
        // A null or empty id list returns null without calling the service or the mapper.
        if (!CollectionUtils.isNullOrEmpty(placesId)) {
            final List<GooglePlaceResponse> responses = new ArrayList<>();
            for (String id : placesId) {
                // Runs on the caller's thread, and every id uses the request's one API key;
                // responses keep the id order, so two ids yield a two-element list.
                final GooglePlaceResponse response = service.execute(id, request.apiKey());
                responses.add(response);
            }
            final GooglePlacesResult result = new GooglePlacesResult().responses(responses);
            return mapper.transform(result);
        } else {
            return null;
        }
    }

    public interface Listener {
        void onResponse(MerchantResult result);
    }


}
