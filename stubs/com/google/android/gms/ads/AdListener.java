// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (play-services-ads-lite,
// not served by any registry this build reaches): the callbacks of an ad, each doing nothing
// unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
