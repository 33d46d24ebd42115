package com.brameno.ad.sdk.settings;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/** Watches the system settings (the media volume) while a VPAID ad plays. */
public class SettingsContentObserver extends ContentObserver {
    protected final Context context;

    public SettingsContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }
}
