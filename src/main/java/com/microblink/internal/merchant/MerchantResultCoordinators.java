/*
 * Tracks the status of merchant lookups keyed by a search value of type T, with map changes
 * guarded by a lock. A caller registers a search with put(search), which marks it PENDING. A later
 * put(search, response) asks the validator and then sets FOUND, keeping the response as the
 * overall found result, or sets NOT_FOUND. statusForSearch reads a search's status, foundMerchant
 * returns the latest valid response, and cancel empties the map.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import com.microblink.Cancelable;
import com.microblink.internal.services.LookupStatus;

import unnamed.LookupMap;
import androidx.annotation.Nullable;

public class MerchantResultCoordinators<T> implements Cancelable {

    // declare object for synchronizing operations work on Maps
    private static final Object lock = new Object();

    public static final class DetectedMerchantResponse {

        MerchantResult response;
        LookupStatus lookupStatus;

        public DetectedMerchantResponse() {
            // A new entry starts PENDING until a response is recorded for it.
            lookupStatus = LookupStatus.PENDING;
        }

        @Override
        public String toString() {
            return "DetectedMerchantResponse{" +
                    "storeLookUpResponse=" + response +
                    ", lookupStatus=" + lookupStatus +
                    '}';
        }
    }

    @NonNull
    private LookupMap<T, DetectedMerchantResponse> lookUp;

    @NonNull
    private MerchantResultValidator validator;

    @Nullable
    private MerchantResult foundResult;

    public MerchantResultCoordinators(@NonNull MerchantResultValidator validator) {
        this.validator = validator;
        this.lookUp = new LookupMap<>();
    }

    /**
     * Registering a search twice keeps the first entry, so a status that was already recorded is
     * not reset to PENDING.
     */
    public void put(@Nullable T search) {
        synchronized (lock) {
            if (lookUp.containsKey(search)) {
                return;
            }
            lookUp.put(search, new DetectedMerchantResponse());
        }
    }

    /**
     * A response for a search that was never registered is dropped; the search must be put first.
     */
    public void put(@Nullable T search, @Nullable MerchantResult response) {
        synchronized (lock) {
            if (lookUp.containsKey(search)) {
                final DetectedMerchantResponse it = lookUp.get(search);

                if (it != null) {
                    if (validator.valid(response)) {
                        it.response = response;
                        it.lookupStatus = LookupStatus.FOUND;
                        // Each valid response replaces foundResult, so across all searches the
                        // last valid one wins.
                        this.foundResult = response;
                    } else {
                        // An invalid response records NOT_FOUND without touching the stored
                        // response or foundResult; a later valid response for the same key can
                        // still change it to FOUND.
                        it.lookupStatus = LookupStatus.NOT_FOUND;
                    }
                }
            }
        }
    }

    @NonNull
    public LookupStatus statusForSearch(@Nullable T search) {
        synchronized (lock) {
            if (lookUp.containsKey(search)) {
                final DetectedMerchantResponse response = lookUp.get(search);
                // UNKNOWN covers both unregistered searches and registered keys whose entry is
                // null.
                return response != null ? response.lookupStatus : LookupStatus.UNKNOWN;
            }
        }
        return LookupStatus.UNKNOWN;
    }

    @Nullable
    public MerchantResult foundMerchant() {
        return foundResult;
    }

    public boolean hasResult() {
        return foundResult != null;
    }

    @Override
    public void cancel() {
        // Clearing the map does not reset foundResult, so foundMerchant and hasResult keep
        // reporting any result found before cancel.
        if (lookUp != null) {
            lookUp.clear();
        }
    }
}
