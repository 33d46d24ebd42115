package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served by any registry this build reaches): only
 * the members SocialFragment calls. Twitter sign-in and its API are not rebuilt: there is never an
 * active session, sign-in fails, and API calls fail with a TwitterException.
 * A tap reports a failed sign-in to its callback.
 */
public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        super(context);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (callback != null) callback.failure(new TwitterException("Twitter sign-in is not available"));
        return handled;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
