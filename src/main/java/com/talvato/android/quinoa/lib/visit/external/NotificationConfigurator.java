package com.talvato.android.quinoa.lib.visit.external;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Implemented by a host app to change the SDK's foreground notification before it is shown. The
 * class is loaded by name, so it needs a public no-argument constructor.
 */
public interface NotificationConfigurator {

    void configure(Context context, NotificationCompat.Builder builder);
}
