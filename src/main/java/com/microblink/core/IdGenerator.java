package com.microblink.core;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Makes the unique ids of receipts, devices and stored entries.
 */
public final class IdGenerator {

    @NonNull
    public String id() {
        return UUID.randomUUID().toString();
    }
}
