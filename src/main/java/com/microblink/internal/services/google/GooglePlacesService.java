package com.microblink.internal.services.google;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

/**
 * Gets the details of one place by its place id through the places details search.
 */
public interface GooglePlacesService extends Cancelable {

    void enqueue(@NonNull String placeId, @NonNull String apiKey, @NonNull OnCompleteListener<GooglePlaceResponse> listener);

    @Nullable
    GooglePlaceResponse execute(@NonNull String placeId, @NonNull String apiKey);
}
