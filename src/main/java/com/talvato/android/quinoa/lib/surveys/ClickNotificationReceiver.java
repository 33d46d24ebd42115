/*
 * Reacts to the broadcast sent when a survey notification is tapped. It reads the URL,
 * notification id, redirect handler and title from the extras. Depending on the handler it opens
 * the URL in a browser, then tells the host app through a broadcast and records a click event. An
 * empty URL is recorded as an invalid notification and stops processing before anything is opened
 * or broadcast.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import androidx.annotation.VisibleForTesting;

/**
 * Handles a click on a survey notification: opens the survey URL if needed and records the click.
 */

public class ClickNotificationReceiver extends BaseNotificationReceiver {

    private static final Tracer TRACER = new Tracer(ClickNotificationReceiver.class.getSimpleName());

    public ClickNotificationReceiver() {
        super(ClickNotificationReceiver.class.getSimpleName());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void receiveAsync(Context context, @NonNull Intent intent) {
        TRACER.trace("Notification clicked");
        QuinoaContext quinoaContext = getQuinoaContext(context);

        String redirectHandler = intent.getStringExtra("extra_redirect_handler");
        String surveyUrl = intent.getStringExtra("extra_survey_url");
        String notificationId = intent.getStringExtra("extra_notification_id");
        String surveyTitle = intent.getStringExtra("extra_title_text_id");

        // TextUtils.isEmpty covers both an absent extra and an empty string. In either case
        // neither the browser nor the click broadcast runs.
        if (TextUtils.isEmpty(surveyUrl)) {
            saveEvent(quinoaContext, notificationId, SurveyNotificationEventType.INVALID_NOTIFICATION.getActionId(), redirectHandler);
            return;
        }

        // A null handler is treated like the built-in handler value, so the browser opens. Any
        // other value, such as "app", leaves opening to the host app, which still receives the
        // broadcast below.
        if (redirectHandler == null || redirectHandler.equals("sense360")) {
            openSurveyUrlInBrowser(context, surveyUrl);
        }

        // Emit that the notification has been clicked so that the third party app knows about it and can do what it needs to
        Intent clickedIntent = new Intent("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CLICKED");
        clickedIntent.putExtra("survey_url", surveyUrl);
        notifyClients(context, clickedIntent);

         // The click is saved with both the redirect handler and the title, so the uploader can
         // later report the click time and the handler code.
         saveEvent(quinoaContext, notificationId, SurveyNotificationEventType.ACTION_CLICKED.getActionId(),
                 redirectHandler, surveyTitle);
    }

    @VisibleForTesting
    public UserDataManager getUserDataManager(QuinoaContext quinoaContext) {
        return new UserDataManager(quinoaContext);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity, and the
     * clear flags start the viewer in a fresh task. startActivity throws if no installed app can
     * handle the URL.
     */
    private void openSurveyUrlInBrowser(Context context, String surveyUrl) {
        Intent chromeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl));
        chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                     Intent.FLAG_ACTIVITY_CLEAR_TOP |
                     Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(chromeIntent);
    }
}
