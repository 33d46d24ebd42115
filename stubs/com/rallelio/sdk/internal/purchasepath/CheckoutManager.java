// Stand-in for com.rallelio.sdk.internal.purchasepath.CheckoutManager of the Button affiliate SDK
// (not served): one per process; the app sets no checkout extension, so it never has one.
package com.rallelio.sdk.internal.purchasepath;

public final class CheckoutManager {
    private static final CheckoutManager INSTANCE = new CheckoutManager();

    private CheckoutManager() {}

    public static CheckoutManager getInstance() {
        return INSTANCE;
    }

    public boolean hasExtension() {
        return false;
    }
}
