package com.teltelin.adsdk.repository.ncrave;

import com.teltelin.adsdk.vo.NCraveAd;

/**
 * The ads for a token, the data to send back with the next request, the reward terms, and whether
 * the member is at the daily limit or must be scored first.
 */
public class NCraveAdResponse {
    private NCraveAd[] ads;
    private String data;
    private boolean hitDailyLimit;
    private boolean scoringRequired;
    private RewardInfoBean rewardInfo;
    private RewardCompletionInfoBean rewardCompletionInfo;

    public NCraveAd[] getAds() {
        return ads;
    }

    /** Null when there is no ad. */
    public NCraveAd getFirstAds() {
        return ads != null && ads.length > 0 ? ads[0] : null;
    }

    public String getData() {
        return data;
    }

    public boolean isHitDailyLimit() {
        return hitDailyLimit;
    }

    public boolean isScoringRequired() {
        return scoringRequired;
    }

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfoBean rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public RewardCompletionInfoBean getRewardCompletionInfo() {
        return rewardCompletionInfo;
    }

    public static class RewardInfoBean {
        private int viewsPerReward;
        private String rewardAmount;

        public int getViewsPerReward() {
            return viewsPerReward;
        }

        public void setViewsPerReward(int viewsPerReward) {
            this.viewsPerReward = viewsPerReward;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }
    }

    public static class RewardCompletionInfoBean {
        private boolean rewarded;
        private String userTransferStatus;

        public boolean isRewarded() {
            return rewarded;
        }

        public String getUserTransferStatus() {
            return userTransferStatus;
        }
    }
}
