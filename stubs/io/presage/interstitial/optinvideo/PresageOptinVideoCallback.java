// Stand-in for Ogury's Presage ad SDK (io.presage, not served by any registry). There is no ad
// network here: a loaded opt-in video gets no fill, so its callback hears onAdNotAvailable (on the
// main thread), and show() has nothing to show.
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;

public interface PresageOptinVideoCallback {
    void onAdRewarded(RewardItem rewardItem);

    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdClosed();

    void onAdError(int apiErrorCode);
}
