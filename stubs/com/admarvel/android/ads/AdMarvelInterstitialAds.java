// Stand-in for AdMarvel's ad SDK (com.admarvel.android.ads, not served by any registry). There is
// no ad network here: a requested interstitial is reported requested, then not received (no fill),
// on the main thread; nothing is ever displayed.
package com.admarvel.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class AdMarvelInterstitialAds {
    public interface AdMarvelInterstitialAdListener {
        void onRequestInterstitialAd(AdMarvelInterstitialAds ads);

        void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ads, AdMarvelAd ad);

        void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ads, int errorCode, AdMarvelUtils.ErrorReason reason);

        void onCloseInterstitialAd(AdMarvelInterstitialAds ads);

        void onInterstitialAdUnloaded(AdMarvelInterstitialAds ads);

        void onAdmarvelActivityLaunched(AdMarvelActivity activity, AdMarvelInterstitialAds ads);

        void onClickInterstitialAd(String clickUrl, AdMarvelInterstitialAds ads);

        void onInterstitialDisplayed(AdMarvelInterstitialAds ads);
    }

    private AdMarvelInterstitialAdListener listener;

    public AdMarvelInterstitialAds(Context context) {
    }

    public void setListener(AdMarvelInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setEnableClickRedirect(boolean enable) {
    }

    public void requestNewInterstitialAd(Context context, Map<String, Object> targetParams, String partnerId, String siteId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRequestInterstitialAd(this);
                listener.onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork.ADMARVEL, this, 204, AdMarvelUtils.ErrorReason.NO_AD_FOUND);
            }
        });
    }

    public boolean isInterstitialAdAvailable() {
        return false;
    }

    public boolean displayInterstitial(Context context, AdMarvelUtils.SDKAdNetwork network, AdMarvelAd ad) {
        return false;
    }
}
