package com.talvato.android.quinoa.lib.surveys;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvato.android.quinoa.lib.Tracer;

import androidx.annotation.NonNull;

/**
 * Records a click on a survey notification that the host app showed itself and reported through
 * Sense360.notificationClicked.
 */
public class ThirdPartyClickNotificationReceiver extends BaseNotificationReceiver {

    private static final Tracer TRACER = new Tracer(ThirdPartyClickNotificationReceiver.class.getSimpleName());

    public ThirdPartyClickNotificationReceiver() {
        super(ThirdPartyClickNotificationReceiver.class.getSimpleName());
    }

    @Override
    public void receiveAsync(Context context, @NonNull Intent intent) {
        String notificationId = intent.getStringExtra("extra_notification_id");
        if (TextUtils.isEmpty(notificationId)) {
            TRACER.traceWarning("Third party notification click without notification id");
            return;
        }
        TRACER.trace("Third party notification clicked: " + notificationId);
        saveEvent(getQuinoaContext(context), notificationId,
                SurveyNotificationEventType.ACTION_CLICKED.getActionId(), "third_party");
    }
}
