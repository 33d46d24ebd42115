package com.teltelin.adsdk.ui.common;

import android.app.Activity;

import com.teltelin.adsdk.ui.activities.TeltelinAdsActivity;
import com.teltelin.adsdk.vo.NCraveAd;

/**
 * Opens the ad SDK's screens from the activity running the ad flow.
 */
public class NavigationController {

    private final Activity activity;

    public NavigationController(Activity activity) {
        this.activity = activity;
    }

    /** Shows the ad in its web view; the result comes back to the caller's onActivityResult. */
    public void navigateToNCraveAds(NCraveAd ad) {
        TeltelinAdsActivity.start(activity, ad);
    }
}
