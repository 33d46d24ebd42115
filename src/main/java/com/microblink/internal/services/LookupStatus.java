package com.microblink.internal.services;

/**
 * State of a product lookup.
 */
public enum LookupStatus {
    UNKNOWN,
    PENDING,
    FOUND,
    NOT_FOUND,
    COMPLETED
}
