/*
 * Requests an AerServ interstitial for the activity captured at construction, shows it once the
 * SDK reports its preload ready, and publishes each step as an AdStatus through the inherited
 * mAdStatus. request builds the config and the ad and reports status 0. The SDK then calls
 * onAerServEvent, which reports 2 just before showing, 1 on failure and 3 on dismissal.
 * appExecutors and mainHandler are injected only after the constructor runs, so request and the
 * callbacks need injection to have happened first.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.aerserv;

import android.app.Activity;
import android.os.Handler;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServSdk;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.AdStatus;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.BaseAds;

import java.util.List;

import javax.inject.Inject;

public class AerservAds extends BaseAds implements AerServEventListener {

    public static final String TAG = AerservAds.class.getName();

    private Activity mContext;
    private AerServInterstitial mAerServeInterstitialAd;

    private boolean isAdShownOnce;
    @Inject
    AppExecutors appExecutors;
    @Inject
    Handler mainHandler;

    @Inject
    public AerservAds() {
        // The activity is read once here, so every later request uses this activity even if
        // another one is current by then.
        mContext = AppInjector.getActivity();

    }

    @Override
    public void request() {
        Lg.d(TAG, "showAds()");
        // Arms the one-shot guard, so only the first failure or dismissal after this request
        // reports its status.
        isAdShownOnce = true;
        String testPlacementId = "YOUR_PLACEMENT_ID";
        AerServConfig mAerServConfig = new AerServConfig(mContext, testPlacementId);
        // Preloading makes the SDK send PRELOAD_READY, and this class calls show itself in that
        // branch.
        mAerServConfig.setPreload(true);
        mAerServConfig.setTimeout(8000);

// //////////////////////////////////////////////////////////////////////////////////////////////
// Important AerServEventListener must be implemented
// /////////////////////////////////////////////////////////////////////////////////////////////
        mAerServConfig.setEventListener(this);

        // Kills the previous interstitial before the field is replaced, so repeated requests do
        // not leave an earlier ad alive alongside the new one.
        if (mAerServeInterstitialAd != null) {
            mAerServeInterstitialAd.kill();
        }
        mAerServeInterstitialAd = new AerServInterstitial(mAerServConfig);

        // GDPR Consent State ,Check and Set methods
        AerServSdk.getGdprConsentFlag(mContext);
        boolean isConsented = true;
        AerServSdk.setGdprConsentFlag(mContext, isConsented);
        Lg.d(TAG, "Interstitial Ad Requested");

        // Status 0 is posted as soon as the ad object exists, before any SDK callback arrives.
        updateStatus((byte) 0);
    }

    @Override
    public void onAerServEvent(AerServEvent event, List<Object> args) {
        switch (event) {
            case AD_LOADED:
                Lg.d(TAG, "onAerServEvent() - Ad Loaded");
                break;
            case VIDEO_START:
                Lg.d(TAG, "onAerServEvent() - Video Start");
                break;
            case AD_FAILED:
                Lg.d(TAG, "onAerServEvent() - Ad Failed");
                // Cleared on the first failure, so a later failure or dismissal for the same
                // request reports nothing more.
                if (isAdShownOnce) {
                    isAdShownOnce = false;
                    mainHandler.post(() -> updateStatus((byte) 1));
                }
                break;
            case PRELOAD_READY:
                Lg.d(TAG, "onAerServEvent() - Ad preload ready");
                // Showing runs on the main handler. Status 2 is set before show, so observers see
                // it ahead of any later dismissal status.
                mainHandler.post(() -> {
                    if (mAerServeInterstitialAd != null) {
                        Lg.d(TAG, "Interstitial Ad Preload Ready - ready to be displayed");
                        updateStatus((byte) 2);
                        mAerServeInterstitialAd.show();
                    }
                });
                break;
            case VC_READY:
                Lg.d(TAG, "onAerServEvent() - VC Ready");
                break;
            case VC_REWARDED:
                Lg.d(TAG, "onAerServEvent() - VC Rewarded");
                break;
            case VIDEO_COMPLETED:
                Lg.d(TAG, "onAerServEvent() - Video Completed");
                break;
            case AD_COMPLETED:
                Lg.d(TAG, "onAerServEvent() - Ad Completed");
                break;
            case AD_DISMISSED:
                Lg.d(TAG, "onAerServEvent() - Ad Dismissed");
                if (isAdShownOnce) {
                    isAdShownOnce = false;
                    // Called directly, because updateStatus itself moves the write to the main
                    // thread.
                    updateStatus((byte) 3);
                }
                break;
            case VIDEO_75:
                Lg.d(TAG, "onAerServEvent() - Ad Video 75");
                break;
        }
    }

    /**
     * Every status goes through the main-thread executor, so mAdStatus.setValue runs on that
     * thread whichever thread the SDK callback used.
     */
    private void updateStatus(final byte status) {
        appExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // The source label matches id(), and the third argument is always empty here.
                mAdStatus.setValue(new AdStatus("Aerserve", status, ""));
            }
        });
    }

    @Override
    public String id() {
        return "Aerserve";
    }

}
