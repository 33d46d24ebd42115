package com.talvato.android.quinoa.lib.surveys;

import android.content.Context;
import android.content.Intent;

import com.talvato.android.quinoa.lib.Tracer;

import androidx.annotation.NonNull;

/**
 * Handles a dismissed survey notification: records the cancel and tells the host app.
 */
public class CancelNotificationReceiver extends BaseNotificationReceiver {

    private static final Tracer TRACER = new Tracer(CancelNotificationReceiver.class.getSimpleName());

    public CancelNotificationReceiver() {
        super(CancelNotificationReceiver.class.getSimpleName());
    }

    @Override
    public void receiveAsync(Context context, @NonNull Intent intent) {
        TRACER.trace("Notification canceled");
        String notificationId = intent.getStringExtra("extra_notification_id");
        String redirectHandler = intent.getStringExtra("extra_redirect_handler");

        Intent canceledIntent = new Intent("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CANCELED");
        notifyClients(context, canceledIntent);

        saveEvent(getQuinoaContext(context), notificationId,
                SurveyNotificationEventType.ACTION_CANCELED.getActionId(), redirectHandler);
    }
}
