package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Media;

import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served by any registry this build reaches): only
 * the members SocialFragment calls. Twitter sign-in and its API are not rebuilt: there is never an
 * active session, sign-in fails, and API calls fail with a TwitterException.
 */
public interface MediaService {
    Call<Media> upload(RequestBody media, RequestBody mediaData, RequestBody additionalOwners);
}
