package com.microblink.core.internal.services;

/**
 * Gson model of one e-receipt the receipt service aggregated.
 */
public final class EReceipt {
}
