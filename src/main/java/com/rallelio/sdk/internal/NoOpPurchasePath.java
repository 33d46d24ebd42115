/*
 * Purchase Path implementation used before the SDK is configured: every fetch fails with an
 * IllegalStateException, and no extension or browser is ever available.
 */
package com.rallelio.sdk.internal;

import androidx.annotation.NonNull;

import com.rallelio.sdk.purchasepath.PurchasePathExtension;
import com.rallelio.sdk.purchasepath.PurchasePathInterface;
import com.rallelio.sdk.purchasepath.PurchasePathListener;
import com.rallelio.sdk.purchasepath.PurchasePathRequest;

import androidx.annotation.Nullable;

/**
 * A no-op implementation of {@link PurchasePathInterface}. Every fetch fails because
 * Button.configure() has not been called yet.
 */
public class NoOpPurchasePath implements PurchasePathInterface {

    @Override
    public void fetch(@NonNull PurchasePathRequest request, @NonNull PurchasePathListener listener) {
        // The listener is called synchronously on the caller's thread with a null result and the
        // error.
        listener.onComplete(null, new IllegalStateException("Button.configure() must be called before using Purchase Path API"));
    }

    @Override
    @Nullable
    public PurchasePathExtension getExtension() {
        return null;
    }

    /**
     * The argument is dropped, so getExtension keeps returning null afterwards.
     */
    @Override
    public void setExtension(@Nullable PurchasePathExtension extension) {
        // do nothing
    }

    @Override
    public boolean isBrowserEnabled() {
        return false;
    }
}
