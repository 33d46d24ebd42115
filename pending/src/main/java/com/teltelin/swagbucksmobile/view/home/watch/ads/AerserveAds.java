/*
 * Requests one preloaded interstitial through the AerServ SDK and turns the SDK's events into byte
 * status codes on the inherited status LiveData. request() sets the one-shot flag, publishes 0 and
 * replaces any earlier interstitial. The SDK then calls onAerServEvent, which shows the ad on
 * PRELOAD_READY and publishes 2, publishes 1 on failure, or publishes 3 on dismissal. appExecutors
 * and handler are set by field injection after the constructor runs, so both must be present
 * before request() is called.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import android.app.Activity;
import android.os.Handler;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import java.util.List;

import javax.inject.Inject;

public class AerserveAds extends BaseAd implements AerServEventListener {

    private static final String TAG = AerserveAds.class.getName();
    private AerServInterstitial mAerServeInterstitialAd;
    /**
     * True from request() until the first AD_FAILED or AD_DISMISSED event, so each request
     * publishes at most one of status 1 or 3; a failure that clears it also keeps a later
     * dismissal from publishing 3.
     */
    private boolean isAdShownOnce;
    private Activity mContext;

    @Inject
    AppExecutors appExecutors;
    @Inject
    Handler handler;


    @Inject
    public AerserveAds(VideoPlaybackActivity activity) {
        mContext = activity;


    }

    @Override
    public void request() {

        Lg.d(TAG, "showAds()");
        Lg.d(TAG, "Interstitial Ad Requested");
        updateStatus((byte) 0);
        isAdShownOnce = true;

        // Preloading makes the SDK fetch the ad first and report PRELOAD_READY, and showing waits
        // for that event rather than happening here.
        AerServConfig config = new AerServConfig(mContext, "YOUR_AERSERV_PLACEMENT_ID");
        config.setPreload(true);
        config.setEventListener(this);
        // Releases the interstitial left by an earlier request before its reference is overwritten
        // by the new one.
        if (mAerServeInterstitialAd != null) {
            mAerServeInterstitialAd.kill();
        }
        mAerServeInterstitialAd = new AerServInterstitial(config);





    }

    @Override
    public void onAerServEvent(AerServEvent aerServEvent, List<Object> list) {

        switch (aerServEvent) {
            case AD_LOADED:
                Lg.d(TAG, "onAerServEvent() - Ad Loaded");
                break;
            case PRELOAD_READY:
                Lg.d(TAG, "onAerServEvent() - Ad preload ready");
                // Showing and publishing 2 run on the handler's thread; the null check skips both
                // if no interstitial is held.
                handler.post(() -> {

                    if (mAerServeInterstitialAd != null) {

                        Lg.e("Hurrey !!", "Successfully get the video ad from Amazon");

                        Lg.d(TAG, "Interstitial Ad Preload Ready - ready to be displayed");
                        updateStatus((byte) 2);
                        mAerServeInterstitialAd.show();
                    }
                });
                break;
            case AD_FAILED:
                Lg.d(TAG, "onAerServEvent() - Ad Failed");
                if (isAdShownOnce) {
                    isAdShownOnce = false;

                    // The failure status goes through the handler first and then through the
                    // main-thread executor inside updateStatus.
                    handler.post(() -> {
                        updateStatus((byte) 1);
                    });

                }
                break;
            case AD_COMPLETED:
                Lg.d(TAG, "onAerServEvent() - Ad Completed");
                break;
            case AD_DISMISSED:
                Lg.d(TAG, "onAerServEvent() - Ad Dismissed");
                if (isAdShownOnce) {
                    isAdShownOnce = false;
                    updateStatus((byte) 3);

                }
                break;
            case VC_READY:
                Lg.d(TAG, "onAerServEvent() - VC Ready");
                break;
            case VC_REWARDED:
                Lg.d(TAG, "onAerServEvent() - VC Rewarded");
                break;
            case VIDEO_START:
                Lg.d(TAG, "onAerServEvent() - Video Start");
                break;
            case VIDEO_75:
                Lg.d(TAG, "onAerServEvent() - Ad Video 75");
                break;
            case VIDEO_COMPLETED:
                Lg.d(TAG, "onAerServEvent() - Video Completed");
                break;
        }


    }


    // status: 0 requested, 1 failed, 2 displayed, 3 closed
    private void updateStatus(byte status) {
        // LiveData.setValue must run on the main thread, so every status change is posted through
        // the main-thread executor whatever thread calls updateStatus.
        appExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                AerserveAds.this.status.setValue(new AdStatus("Aerserve", status, ""));
            }
        });
    }

    @Override
    public String id() {
        return "Aerserve";
    }
}
