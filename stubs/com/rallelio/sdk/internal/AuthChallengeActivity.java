// Stand-in for com.rallelio.sdk.internal.AuthChallengeActivity of the Button affiliate SDK (not
// served): only its rule for when an intent is started for a result, namely when it carries the
// "auth_challenge" flag and there is an activity to return to.
package com.rallelio.sdk.internal;

import android.app.Activity;
import android.content.Intent;

public class AuthChallengeActivity extends Activity {

    static boolean shouldStartActivityForResult(Activity parentActivity, Intent intent) {
        return parentActivity != null && intent.getBooleanExtra("auth_challenge", false);
    }
}
