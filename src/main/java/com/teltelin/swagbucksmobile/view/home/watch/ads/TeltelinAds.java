package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.TeltelinAdUtils;
import com.teltelin.adsdk.ad.BaseAd;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.ad.ncrave.TeltelinAd;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.AdStatus;
import com.teltelin.swagbucksmobile.view.ads.gimbal.common.BaseAds;
import com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity;

import java.util.LinkedList;

import javax.inject.Inject;

/**
 * The player's own ad source (AdManager's rotation): one nCrave ad through the ad SDK, for the
 * member set here. It reports through the SDK's AdListener (AdManager), not through its status.
 */
public class TeltelinAds extends BaseAds {
    private final VideoPlaybackActivity mContext;
    private String memberId;
    private TeltelinAdManager.AdListener listener;

    @Inject
    public TeltelinAds(VideoPlaybackActivity context) {
        mContext = context;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setListener(TeltelinAdManager.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void request() {
        LinkedList<BaseAd> queue = new LinkedList<>();
        queue.add(new TeltelinAd("YOUR_NCRAVE_PLACEMENT_ID", "YOUR_NCRAVE_SECURITY_TOKEN"));
        TeltelinAdConfig config = new TeltelinAdConfig.Builder()
                .setAdsQueue(queue)
                .setMemberId(memberId)
                .build();
        TeltelinAdUtils.init(mContext.getApplication(), config);
        TeltelinAdUtils.launch(mContext, listener, "#FDD000");
    }

    @Override
    public String id() {
        return AdStatus.ID.TELTELIN_NCRAVE;
    }
}
