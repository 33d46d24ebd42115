// Stand-in for com.braze.Braze of the Braze messaging SDK (not served): one instance per process,
// the current user (kept here; there is no Braze server to send attributes to), and the
// notification factory that Braze pushes are built with.
package com.braze;

import android.content.Context;
import com.braze.events.IValueCallback;

public class Braze {
    private static Braze instance;
    private static IBrazeNotificationFactory customNotificationFactory;

    private final Context context;
    private BrazeUser currentUser = new BrazeUser(null);

    private Braze(Context context) {
        this.context = context;
    }

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) {
            instance = new Braze(context.getApplicationContext());
        }
        return instance;
    }

    public static void setCustomBrazeNotificationFactory(IBrazeNotificationFactory factory) {
        customNotificationFactory = factory;
    }

    public static IBrazeNotificationFactory getCustomBrazeNotificationFactory() {
        return customNotificationFactory;
    }

    /** A new user id starts a new user; the same id keeps the current one. */
    public synchronized void changeUser(String userId) {
        if (userId == null || userId.isEmpty()) return;
        if (!userId.equals(currentUser.getUserId())) {
            currentUser = new BrazeUser(userId);
        }
    }

    public void getCurrentUser(IValueCallback<BrazeUser> callback) {
        callback.onSuccess(currentUser);
    }
}
