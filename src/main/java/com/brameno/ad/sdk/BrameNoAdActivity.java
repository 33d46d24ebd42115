package com.brameno.ad.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brameno.ad.sdk.util.ActivityIPCHelper;
import com.brameno.ad.sdk.view.NativeVideoPlayerView;
import com.brameno.ad.sdk.view.RhythmLandingPageView;
import com.brameno.ad.sdk.view.RhythmVideoAdInternal;

/**
 * The SDK's own screen: the landing page of an ad click (activityType 2, with the ad view that
 * opened it passed through ActivityIPCHelper) or a native video (activityType 3).
 */
public class BrameNoAdActivity extends Activity {
    private RhythmVideoAdInternal adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int activityType = getIntent().getIntExtra("activityType", 0);
        Object params = ActivityIPCHelper.getParams(getIntent().getStringExtra("ipckey"));
        if (params instanceof RhythmVideoAdInternal) {
            adView = (RhythmVideoAdInternal) params;
        }
        View content;
        if (activityType == 2 && adView != null) {
            RhythmLandingPageView landingPageView = new RhythmLandingPageView(this, adView);
            landingPageView.setUp(getIntent());
            content = landingPageView;
        } else {
            content = new NativeVideoPlayerView(this, getIntent().getStringExtra("url"));
        }
        setContentView(content);
    }

    @Override
    public void onBackPressed() {
        if (adView != null) {
            adView.didDismissLandingPageView(true);
            adView = null;
        }
        finish();
    }
}
