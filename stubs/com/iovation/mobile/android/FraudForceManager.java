package com.iovation.mobile.android;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for iovation's FraudForce device-signal SDK (not served by any registry). The real SDK
 * gathers device facts into an opaque "blackbox" string that the app sends with a sign-up; this
 * one builds that string from the facts Android gives every app (model, OS, locale, time zone,
 * package, screen) and encodes them, so each device gives its own value. It makes no network calls.
 */
public final class FraudForceManager {
    private static final FraudForceManager INSTANCE = new FraudForceManager();
    private FraudForceConfiguration configuration;

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public void initialize(FraudForceConfiguration configuration, Context context) {
        this.configuration = configuration;
    }

    /** The device's blackbox; an uninitialized manager gives an empty string, as the SDK does. */
    public String getBlackbox(Context context) {
        if (configuration == null) {
            return "";
        }
        String facts = String.join("|",
                "sk=" + configuration.subscriberKey,
                "mf=" + Build.MANUFACTURER, "md=" + Build.MODEL, "os=" + Build.VERSION.RELEASE,
                "sdk=" + Build.VERSION.SDK_INT, "lc=" + Locale.getDefault().toLanguageTag(),
                "tz=" + TimeZone.getDefault().getID(), "app=" + context.getPackageName(),
                "dpi=" + context.getResources().getDisplayMetrics().densityDpi,
                "t=" + System.currentTimeMillis());
        return "0400" + Base64.encodeToString(facts.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
