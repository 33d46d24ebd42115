package com.teltelin.swagbucksmobile.view.social;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the tweet result broadcast; currently takes no action.
 */

public class TweetResultReceiver extends BroadcastReceiver
{
    /**
     * The empty body means the broadcast is accepted and then dropped, so nothing here reacts to a
     * tweet succeeding or failing.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
    }
}
