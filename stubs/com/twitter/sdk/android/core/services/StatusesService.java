package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;

/**
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served by any registry this build reaches): only
 * the members SocialFragment calls. Twitter sign-in and its API are not rebuilt: there is never an
 * active session, sign-in fails, and API calls fail with a TwitterException.
 */
public interface StatusesService {
    Call<Tweet> update(String status, Long inReplyToStatusId, Boolean possiblySensitive, Double latitude,
                       Double longitude, String placeId, Boolean displayCoordinates, Boolean trimUser,
                       String mediaIds);
}
