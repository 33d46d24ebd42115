// Stand-in for AerServ's ad SDK (com.aerserv.sdk, not served by any registry): keeps the GDPR
// consent flag the app sets.
package com.aerserv.sdk;

import android.content.Context;

public final class AerServSdk {

    private static final String PREFS = "aerserv_sdk";

    private AerServSdk() {
    }

    public static boolean getGdprConsentFlag(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("gdpr_consent", false);
    }

    public static void setGdprConsentFlag(Context context, boolean consented) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("gdpr_consent", consented).apply();
    }
}
