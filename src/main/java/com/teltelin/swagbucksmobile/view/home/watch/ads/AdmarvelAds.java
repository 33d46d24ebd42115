/*
 * Requests an interstitial with user targeting taken from stored preferences, displays it as soon
 * as it arrives, and reports each step as a byte status on the inherited mAdStatus LiveData.
 * initializeAdmarvel() registers the InMobi network mapping with the SDK. request() then creates a
 * new interstitial object with this class as listener and asks for an ad. The callbacks publish 0
 * when the request starts, 2 or 1 when an ad arrives, 1 on failure, and 3 on close, and closing
 * also finishes the ad activity captured at launch.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import android.app.Activity;
import android.util.Log;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.AdStatus;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.BaseAds;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AdmarvelAds extends BaseAds implements AdMarvelInterstitialAds.AdMarvelInterstitialAdListener {

    private static final String TAG = AdmarvelAds.class.getName();
    private final Activity mContext;
    private AdMarvelInterstitialAds adMarvelInterstitialAds;

    /**
     * Set when the SDK launches its ad activity and cleared once that activity is finished on
     * close; null while none is held.
     */
    private AdMarvelActivity adMarvelActivity = null;

    private AdMarvelUtils.SDKAdNetwork sdkAdNetwork;
    private AdMarvelAd adMarvelAd;
    @Inject
    AppPreferenceManager preferenceManager;
    @Inject
    AppExecutors appExecutors;


    @Inject
    public AdmarvelAds(VideoPlaybackActivity context) {
        mContext = context;
    }


    public void initializeAdmarvel() {
        Lg.i(TAG, "initialize");
        // Any exception from initialization is logged and dropped, so the caller gets no sign that
        // it failed.
        try {

            Map<AdMarvelUtils.SDKAdNetwork, String> mapping = new HashMap<>();
            mapping.put(AdMarvelUtils.SDKAdNetwork.INMOBI, "YOUR_INMOBI_ACCOUNT_ID");
            AdMarvelUtils.initialize(mContext, mapping);


        } catch (Exception e) {
            Lg.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void request() {
        try {

            // Each call replaces the interstitial object, so only the newest one has this class
            // attached as its listener.
            adMarvelInterstitialAds = new AdMarvelInterstitialAds(mContext);

            adMarvelInterstitialAds.setListener(this);
            java.util.Map<String, Object> targetParams = new java.util.HashMap<>();
            // Targeting values come from the zip, date-of-birth and gender preference keys, passed
            // on as whatever getString returns for each.
            targetParams.put("AREA_CODE", preferenceManager.getString("pref_key_zip"));
            targetParams.put("DOB", preferenceManager.getString("pref_key_dob"));
            targetParams.put("GENDER", preferenceManager.getString("pref_key_gender"));

            adMarvelInterstitialAds.setEnableClickRedirect(true);

            adMarvelInterstitialAds.requestNewInterstitialAd(mContext, targetParams, "YOUR_ADMARVEL_PARTNER_ID", "YOUR_ADMARVEL_SITE_ID");

        } catch (Exception e) {
            // An exception here is only printed and no status is published, so observers keep the
            // last status they saw.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.d(TAG, "onRequestInterstitialAd");
        updateStatus((byte) 0);
    }

    @Override
    public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, AdMarvelAd adMarvelAd) {
        Log.d(TAG, "onReceiveInterstitialAd");
        this.sdkAdNetwork = sdkAdNetwork;
        this.adMarvelAd = adMarvelAd;
        // The ad is displayed right away, and displayInterstitial's result picks the status: true
        // publishes 2 and false publishes 1.
        if (adMarvelInterstitialAds.isInterstitialAdAvailable()) {
            boolean isDisplaySuccesss = adMarvelInterstitialAds.displayInterstitial(mContext, sdkAdNetwork, adMarvelAd);
            Lg.e(TAG, "isDisplaySuccesss : " + isDisplaySuccesss);
            updateStatus(isDisplaySuccesss ? (byte) 2 : (byte) 1);
        } else {
            updateStatus((byte) 1);
        }
    }

    @Override
    public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, int errorCode, AdMarvelUtils.ErrorReason errorReason) {
        Log.e(TAG, "onFailedToReceiveInterstitialAd; errorCode: " + errorCode + " errorReason: " + errorReason.toString());
        updateStatus((byte) 1);
    }

    @Override
    public void onCloseInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.d(TAG, "onCloseInterstitialAd");
        // Publishes 3 before finishing the captured ad activity, then drops the reference so a
        // later close does not finish it again.
        updateStatus((byte) 3);
        if (adMarvelActivity != null) {
            adMarvelActivity.finish();
            adMarvelActivity = null;
        }

    }

    @Override
    public void onInterstitialAdUnloaded(AdMarvelInterstitialAds adMarvelInterstitialAds) {

    }

    @Override
    public void onAdmarvelActivityLaunched(AdMarvelActivity adMarvelActivity, AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.d(TAG, "onAdmarvelActivityLaunched");
        // Kept so that onCloseInterstitialAd can finish this activity.
        this.adMarvelActivity = adMarvelActivity;

    }

    @Override
    public void onClickInterstitialAd(String clickUrl, AdMarvelInterstitialAds adMarvelInterstitialAds) {
        if (clickUrl != null) {
            Log.d(TAG, "InterstitialClickUrl: " + clickUrl);
        }
    }

    @Override
    public void onInterstitialDisplayed(AdMarvelInterstitialAds adMarvelInterstitialAds) {
        Log.d(TAG, "onInterstitialDisplayed");
    }


    // status: 0 requested, 1 failed, 2 displayed, 3 closed
    private void updateStatus(byte status) {
        // setValue has to run on the main thread, so the update is posted through the main-thread
        // executor.
        appExecutors.mainThread().execute(() -> this.mAdStatus.setValue(new AdStatus("Admarvel", status, "")));
    }

    @Override
    public String id() {
        return "Admarvel";
    }

}
