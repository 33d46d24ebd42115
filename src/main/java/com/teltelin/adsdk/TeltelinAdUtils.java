package com.teltelin.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.storage.AdPreferences;

/**
 * The host app's entry to the ad flow: init with the configuration, then launch the ad screen.
 */
public class TeltelinAdUtils {

    static final String MAIN_ADS_ACTIVITY = "com.teltelin.adsdk.ui.activities.MainAdsActivity";

    /** The host's stored ads data is sent with the first ad request. */
    public static void init(Application application, TeltelinAdConfig config) {
        TeltelinAdManager.init(config);
        if (!TextUtils.isEmpty(config.getData())) {
            AdPreferences.create(application).save("ads_data", config.getData());
        }
    }

    /** Does nothing before {@link #init}. */
    public static void launch(Activity activity, TeltelinAdManager.AdListener listener, String loaderColor) {
        TeltelinAdManager manager = TeltelinAdManager.getInstance();
        if (manager == null) return;
        manager.setListener(listener);
        manager.setLoaderColor(loaderColor);
        activity.startActivity(new Intent().setClassName(activity, MAIN_ADS_ACTIVITY));
    }
}
