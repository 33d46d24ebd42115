package com.ralrelix.sdk.app;

import android.content.Context;

/**
 * The application context the SDK's stores open their files with; GimbalInitializer sets it.
 */
public final class AppContext {

    public static AppContext instance;

    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
