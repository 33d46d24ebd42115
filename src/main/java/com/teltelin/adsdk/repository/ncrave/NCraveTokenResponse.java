package com.teltelin.adsdk.repository.ncrave;

/**
 * The member's ad token and how many ad views earn one reward.
 */
public class NCraveTokenResponse {
    private String token;
    private int viewsPerReward;

    public String getToken() {
        return token;
    }

    public int getViewsPerReward() {
        return viewsPerReward;
    }
}
