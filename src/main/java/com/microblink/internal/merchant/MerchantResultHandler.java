/*
 * Runs an ordered chain of MerchantHandlers and returns the first non-null MerchantResult. chain
 * appends a handler and returns this, so a chain can be built in one expression.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

import androidx.annotation.Nullable;

public final class MerchantResultHandler {

    @NonNull
    private Set<MerchantHandler> handlers;

    public MerchantResultHandler() {
        // A LinkedHashSet keeps insertion order, so handlers chained earlier take priority, and
        // chaining the same handler again neither moves nor duplicates it.
        this.handlers = new LinkedHashSet<>();
    }

    @NonNull
    public MerchantResultHandler chain(@NonNull MerchantHandler handler) {
        handlers.add(handler);
        return this;
    }

    @Nullable
    public MerchantResult determineMerchant() {
        // If a CSV handler returns null and the next handler, an address handler, has a result,
        // the address result is returned and later handlers are never asked.
        for (MerchantHandler handler : handlers) {
            final MerchantResult result = handler.merchant();
            if (result != null) {
                return result;
            }
        }

        return null;
    }
}
