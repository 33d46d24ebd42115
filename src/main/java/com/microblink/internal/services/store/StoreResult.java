package com.microblink.internal.services.store;

import androidx.annotation.NonNull;

/**
 * One store of a lookup response's data list. Nothing in the SDK reads its fields: the response
 * is serialised back to JSON as a whole and handed to the recognition engine.
 */
public class StoreResult {

    @NonNull
    @Override
    public String toString() {
        return "StoreResult{}";
    }
}
