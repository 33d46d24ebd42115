package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served by any registry this build reaches): only
 * the members SocialFragment calls. Twitter sign-in and its API are not rebuilt: there is never an
 * active session, sign-in fails, and API calls fail with a TwitterException.
 */
public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
