// Stand-in for com.appsflyer.lvl.AppsFlyerLVL, AppsFlyer's License Verification Library (not
// served), which the AppsFlyer SDK calls when it updates its push token: Google Play's licensing
// service is not on this host, so every check reports a failure, as the library does on a device
// without it.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Licensing service not available"));
    }
}
