/*
 * Launches an intent either for a result from the parent activity or as a plain start from the
 * given context, chosen by AuthChallengeActivity.shouldStartActivityForResult; an implicit intent
 * sent for a result first loses its auth_challenge extra.
 */
package com.rallelio.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentStarter {

    static void startIntent(Context context, Intent intent, Activity parentActivity) {
        if (AuthChallengeActivity.shouldStartActivityForResult(parentActivity, intent)) {
            if (isImplicit(intent)) {
                stripAuthChallengeExtra(intent);
            }

            // Without a parent activity, an intent routed to the result path is not started at
            // all.
            if (parentActivity != null) {
                parentActivity.startActivityForResult(intent, 22023);
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Returns whether or not the given {@link Intent} is an implicit intent.
     */
    private static boolean isImplicit(Intent intent) {
        return intent.getComponent() == null;
    }

    private static void stripAuthChallengeExtra(Intent intent) {
        if (intent.hasExtra("auth_challenge")) {
            intent.removeExtra("auth_challenge");
        }
    }
}
