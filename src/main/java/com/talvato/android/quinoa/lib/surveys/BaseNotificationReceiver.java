/*
 * Base class for asynchronous broadcast receivers that handle survey notifications. It records
 * notification events stamped with the current time, and it rebroadcasts intents to the host app.
 * Subclasses call saveEvent and notifyClients from their receive handling. The factory methods
 * build new collaborators on each call, so nothing is cached between broadcasts and tests can
 * override them.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.talvato.android.quinoa.lib.BaseAsyncReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

import androidx.annotation.VisibleForTesting;

public abstract class BaseNotificationReceiver extends BaseAsyncReceiver {

    public BaseNotificationReceiver(String tag) {
        super(tag);
    }

    /**
     * A new context wrapper is built on each call, and notifyClients builds its own instead of
     * taking one from the caller.
     */
    public QuinoaContext getQuinoaContext(Context context) {
        return new QuinoaContext(context);
    }


    @VisibleForTesting
    public SurveyNotificationEventsManager getQuinoaNotificationEventsManager(QuinoaContext context) {
        return new SurveyNotificationEventsManager(context, new TimeHelper());
    }

    @VisibleForTesting
    public TimeHelper getTimeHelper() {
        return new TimeHelper();
    }

    /**
     * The shorter overloads pass null for the missing redirect handler and survey title, so the
     * stored event carries nulls in those fields.
     */
    public void saveEvent(QuinoaContext quinoaContext, String notificationId, int eventId) {
        saveEvent(quinoaContext, notificationId, eventId, null, null);
    }

    public void saveEvent(QuinoaContext quinoaContext, String notificationId, int eventId, String redirectHandler) {
        saveEvent(quinoaContext, notificationId, eventId, redirectHandler, null);
    }

    public void saveEvent(QuinoaContext quinoaContext, String notificationId, int eventId, String redirectHandler, String surveyTitle) {
        SurveyNotificationEventsManager quinoaNotificationEventsManager = getQuinoaNotificationEventsManager(quinoaContext);
        TimeHelper timeHelper = getTimeHelper();
        // The timestamp comes from getTimeHelper at save time, not from the intent, so the event
        // time is when the receiver ran.
        quinoaNotificationEventsManager.saveNotificationEvent(new SurveyNotificationEvent(notificationId, eventId, timeHelper.getCurrentTimeInMills(), redirectHandler, surveyTitle));
    }

    public void notifyClients(Context context, Intent intent) {
        QuinoaContext quinoaContext = getQuinoaContext(context);
        PackageInfo packageInfo = quinoaContext.getPackageInfo();
        // Without package info the broadcast goes out with no target package, so it is not limited
        // to the host app.
        if (packageInfo != null) {
            intent.setPackage(packageInfo.packageName);
        }
        quinoaContext.sendBroadcast(intent);
    }
}
