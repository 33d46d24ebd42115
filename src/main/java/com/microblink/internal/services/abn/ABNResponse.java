package com.microblink.internal.services.abn;

import androidx.annotation.NonNull;

import com.microblink.internal.services.ServiceResponse;

/**
 * The ABN (Australian business number) lookup's answer. Nothing in the SDK reads its fields: it is
 * serialised back to JSON as a whole and handed to the recognition engine.
 */
public class ABNResponse extends ServiceResponse {

    @NonNull
    @Override
    public String toString() {
        return "ABNResponse{} " + super.toString();
    }
}
