package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served by any registry this build reaches): only
 * the members SocialFragment calls. Twitter sign-in and its API are not rebuilt: there is never an
 * active session, sign-in fails, and API calls fail with a TwitterException.
 */
public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
