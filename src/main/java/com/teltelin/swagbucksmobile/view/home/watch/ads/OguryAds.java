/*
 * Loads an opt-in video, shows it once it has loaded, and reports progress as byte statuses on the
 * inherited mAdStatus LiveData. request() resets the three counters, publishes 0, builds a new
 * video with a callback and starts loading. The callback shows the ad on load and publishes 2 on
 * display, 1 on an error or no fill, and 3 on close, but only once a reward has been counted.
 * resetListener() detaches the callback from the current video.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.AdStatus;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.BaseAds;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import javax.inject.Inject;

public class OguryAds extends BaseAds {

    private String TAG = getClass().getSimpleName();
    private final VideoPlaybackActivity mContext;
    /**
     * Counts of display, reward and close callbacks; each request() sets them back to zero, and
     * onAdClosed compares them.
     */
    private int displayed;
    private int rewarded;
    private int closed;
    private PresageOptinVideo optinVideo;
    @Inject
    AppExecutors appExecutors;


    @Inject
    public OguryAds(VideoPlaybackActivity context) {
        mContext = context;
    }


    @Override
    public void request() {
        displayed = 0;
        rewarded = 0;
        closed = 0;
        updateStatus((byte) 0);
        optinVideo = new PresageOptinVideo(mContext, new AdConfig("YOUR_OGURY_ASSET_KEY"));
        optinVideo.setOptinVideoCallback(new PresageOptinVideoCallback() {
            @Override
            public void onAdRewarded(RewardItem rewardItem) {
                Lg.e(TAG, "ad reward item");
                rewarded++;
            }

            @Override
            public void onAdAvailable() {
                Lg.e(TAG, "ad available");
            }

            @Override
            public void onAdNotAvailable() {
                updateStatus((byte) 1);
                Lg.e(TAG, "ad not available");
            }

            @Override
            public void onAdLoaded() {
                Lg.e(TAG, "ad loaded");
                // Shows the video only while the SDK still reports it as loaded.
                if (optinVideo.isLoaded()) {
                    optinVideo.show();
                }
            }

            @Override
            public void onAdNotLoaded() {
                Lg.e(TAG, "ad not loaded");

            }

            @Override
            public void onAdDisplayed() {
                displayed++;
                updateStatus((byte) 2);

                Lg.e(TAG, "ad displayed");
            }

            @Override
            public void onAdClosed() {
                Lg.e(TAG, "ad closed");
                closed++;

                // Publishes 3 only when a reward was counted and displays equal rewards or closes.
                // For example, one display closed without a reward gives displayed 1, closed 1 and
                // rewarded 0, so nothing is published; with a reward before the close, rewarded is
                // 1 and 3 is published.
                if (displayed == rewarded || displayed == closed) {
                    if (rewarded > 0) {
                        updateStatus((byte) 3);

                    }
                }


            }

            @Override
            public void onAdError(int apiErrorCode) {
                // Every error code publishes 1 before logging, and codes outside 0 to 5 publish 1
                // with no log line.
                updateStatus((byte) 1);

                switch (apiErrorCode) {
                    case 0:
                        Lg.e(TAG, "ad load failed");
                        break;
                    case 1:
                        Lg.e(TAG, "no internet connection available");
                        break;
                    case 2:
                        Lg.e(TAG, "ad disabled");
                        break;
                    case 3:
                        Lg.e(TAG, "ad configure filed not synced");
                        break;
                    case 4:
                        Lg.e(TAG, "ad expires in 4 hours if it was not shown");
                        break;
                    case 5:
                        Lg.e(TAG, "ad start method not called");
                        break;
                }

            }
        });

        optinVideo.load();
    }

    // status: 0 requested, 1 failed, 2 displayed, 3 closed
    private void updateStatus(byte status) {
        // Posted to the main thread because setValue must run there.
        appExecutors.mainThread().execute(() -> this.mAdStatus.setValue(new AdStatus("Ogury", status, "")));
    }

    public void resetListener() {
        if (optinVideo != null) {
            // Detaches the callback that request() set; before the first request there is no
            // video, so nothing happens.
            optinVideo.setOptinVideoCallback(null);
        }
    }

    @Override
    public String id() {
        return "Ogury";
    }


}
