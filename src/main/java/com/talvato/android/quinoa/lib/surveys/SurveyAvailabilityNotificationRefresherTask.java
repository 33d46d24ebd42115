/*
 * Runs one pass of the survey notification job. If the current hour is outside the configured
 * restricted window, it downloads the available surveys and copies the first one into the stored
 * notification. It saves both, then sends a new notification, re-sends the current one as a
 * refresh, or records why it stopped. Every exit writes a notification event except the
 * restricted-window and exhausted-refresh exits, and most also stamp the worker's last execution
 * time. The task's own last execution time is stamped only after a real send.
 * hasNotificationIntervalPassedBeforeSending compares that time and the latest click to choose
 * between the send and refresh branches.
 */
package com.talvato.android.quinoa.lib.surveys;

import static com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventType.ACTION_REFRESHED;
import static com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventType.ACTION_SENT;
import static com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventType.INVALID_NOTIFICATION;
import static com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventType.PERMISSION_DENIED;
import static com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventType.SURVEY_NOTIFICATION_MISSING;
import static com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventType.SURVEY_NOTIFICATION_NULL;
import static com.talvato.android.quinoa.lib.surveys.SurveyNotificationEventType.USER_OPTED_OUT;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.configuration.RealTimeSurveysSettings;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class SurveyAvailabilityNotificationRefresherTask {

    private static final Tracer TRACER = new Tracer(SurveyAvailabilityNotificationRefresherTask.class.getSimpleName());
    /**
     * Key under which the scheduled service manager stores this task's last real send, read back
     * by the interval check; it differs from the worker's TAG, which most early exits stamp
     * instead.
     */
    public static final String TAG = SurveyAvailabilityNotificationRefresherTask.class.getSimpleName();

    private final QuinoaContext quinoaContext;
    private final TimeHelper timeHelper;
    private final ScheduledServiceManager scheduledServiceManager;
    private final SdkManager sdkManager;
    private final SurveyNotificationManager surveyNotificationManager;
    private final ConfigProvider configProvider;
    private final SurveyValidator surveyValidator;
    private final NotificationSender notificationSender;
    private final NotificationRefresherController notificationRefresherController;
    private final SurveyNotificationEventsManager eventsManager;
    private final SurveyAvailabilityDownloader surveyAvailabilityDownloader;

    /**
     * Takes every collaborator from the caller; the worker builds the real ones for each run.
     */
    public SurveyAvailabilityNotificationRefresherTask(QuinoaContext quinoaContext,
                                                TimeHelper timeHelper,
                                                ScheduledServiceManager scheduledServiceManager,
                                                SdkManager sdkManager,
                                                SurveyNotificationManager surveyNotificationManager,
                                                ConfigProvider configProvider,
                                                SurveyValidator surveyValidator,
                                                NotificationSender notificationSender,
                                                NotificationRefresherController notificationRefresherController,
                                                SurveyNotificationEventsManager eventsManager,
                                                SurveyAvailabilityDownloader surveyAvailabilityDownloader) {
        this.quinoaContext = quinoaContext;
        this.timeHelper = timeHelper;
        this.scheduledServiceManager = scheduledServiceManager;
        this.sdkManager = sdkManager;
        this.surveyNotificationManager = surveyNotificationManager;
        this.configProvider = configProvider;
        this.surveyValidator = surveyValidator;
        this.notificationSender = notificationSender;
        this.notificationRefresherController = notificationRefresherController;
        this.eventsManager = eventsManager;
        this.surveyAvailabilityDownloader = surveyAvailabilityDownloader;
    }

    /**
     * Reflects whether notifications are blocked for the whole app, separate from the SDK opt-out
     * that doJob checks just before it.
     */
    @VisibleForTesting
    public boolean areNotificationsEnabled(QuinoaContext quinoaContext) {
        NotificationManagerCompat notificationManager = quinoaContext.getNotificationManagerCompat();
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * May return null; doJob treats null settings the same as settings that allow notifications.
     */
    @VisibleForTesting
    @Nullable
    public RealTimeSurveysSettings getRealTimeSurveysSettings() {
        return sdkManager.getRealTimeSurveysConfig().getSettings();
    }

    /**
     * Gates run in a fixed order: restricted hours, download, survey availability, SDK opt-out,
     * app permission, then validator. The first gate that fails ends the run, so the saved event
     * records only the earliest reason.
     */
    public void doJob() {
        final Calendar now = Calendar.getInstance();
        // Both hours come back as -1 when the config key is missing and are passed unchanged to
        // the window check.
        int startHour = getRestrictedTimeHour(configProvider, "restrictedStartTimeHour");
        int endHour = getRestrictedTimeHour(configProvider, "restrictedEndTimeHour");
        if (timeHelper.isWithinRestrictedTimeWindow(now, startHour, endHour)) {
            TRACER.trace("Not checking for or showing notification since inside of restricted time window");
            return;
        }

        SurveyNotification notification = surveyNotificationManager.loadNotification();
        ArrayList<Sense360Survey> surveys;
        // The body always returns, so it runs at most once. A null or empty download records
        // SURVEY_NOTIFICATION_NULL against the previously stored notification and ends the run
        // without touching the stored surveys.
        for(surveys = surveyAvailabilityDownloader.download(); surveys == null || surveys.size() == 0;) {
            TRACER.traceError(new Exception("Survey Availability notification returned null. Skipping execution..."));
            saveEvent(notification.getId(), SURVEY_NOTIFICATION_NULL.getActionId(), notification.getRedirectHandler());
            scheduledServiceManager.saveLastExecutionTime(SurveyAvailabilityNotificationRefresherWorker.TAG);
            return;
        }

        // This runs before updateQuinoaNotification overwrites the id, so it compares against the
        // old survey id. For example, stored id A with downloaded id B restarts the refresh
        // counter.
        if(isNewSurvey(notification, surveys.get(0))) {
            notificationRefresherController.restartRefreshCounter();
        }

        // Only the first downloaded survey feeds the notification. The notification is saved right
        // after the update, even when the survey is unavailable, so the new survey list is kept on
        // every later skip.
        boolean quinoaNotificationExists = updateQuinoaNotification(surveys.get(0), notification);
        surveyNotificationManager.markSurveysAsOld();
        surveyNotificationManager.saveSurveys(surveys);
        surveyNotificationManager.saveSurveyNotification(notification);

        // An unavailable survey leaves the notification fields unchanged. Any notification still
        // on screen is cleared, and the trace message tells which of the two cases happened.
        if (!quinoaNotificationExists) {
            if (checkAndRemoveNotification()) {
                TRACER.trace("Survey Availability notification missing required fields. Removing existing notification and skipping execution...");
            } else {
                TRACER.trace("Survey Availability notification missing required fields. Skipping execution...");
            }
            saveEvent(notification.getId(), SURVEY_NOTIFICATION_MISSING.getActionId(), notification.getRedirectHandler());
            scheduledServiceManager.saveLastExecutionTime(SurveyAvailabilityNotificationRefresherWorker.TAG);
            return;
        }

        if (!sdkManager.canShowSurveyNotifications()) {
            TRACER.trace("Showing survey notifications is disabled. Skipping execution...");
            saveEvent(notification.getId(), USER_OPTED_OUT.getActionId(), notification.getRedirectHandler());
            scheduledServiceManager.saveLastExecutionTime(SurveyAvailabilityNotificationRefresherWorker.TAG);
            return;
        }

        if (!areNotificationsEnabled(quinoaContext)) {
            TRACER.trace("Notifications are disabled for this application. Skipping execution...");
            saveEvent(notification.getId(), PERMISSION_DENIED.getActionId(), notification.getRedirectHandler());
            scheduledServiceManager.saveLastExecutionTime(SurveyAvailabilityNotificationRefresherWorker.TAG);
            return;
        }

        if (!surveyValidator.isValidToShow(notification)) {
            TRACER.trace("No valid notification found. Skipping execution...");
            saveEvent(notification.getId(), INVALID_NOTIFICATION.getActionId(), notification.getRedirectHandler());
            scheduledServiceManager.saveLastExecutionTime(SurveyAvailabilityNotificationRefresherWorker.TAG);
            return;
        }

        // Null settings, or real-time surveys being disabled, fall through to a real send. Only
        // enabled real-time surveys with notifications switched off suppress the send, and the
        // event is still written.
        RealTimeSurveysSettings realTimeSurveysSettings = getRealTimeSurveysSettings();
        if (hasNotificationIntervalPassedBeforeSending(notification)) {
            TRACER.trace("Survey notification interval passed, attempting to send survey notification");

            if (realTimeSurveysSettings != null && realTimeSurveysSettings.getRealTimeSurveysEnabled() && !realTimeSurveysSettings.getSurveyNotificationsEnabled()) {
                TRACER.trace("Real Time Surveys config has disabled notifications");

                saveEvent(notification.getId(), ACTION_SENT.getActionId(), notification.getRedirectHandler());
            } else {
                TRACER.trace("Sending notification");

                notificationSender.send(notification);

                // Restarts the counter that exhaustedRefreshes checks, so refreshes are counted
                // from this send.
                notificationRefresherController.restartRefreshCounter();

                // Delivery is limited to this app's package when package info is available.
                notifyClients(new Intent("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_SENT"));

                saveEvent(notification.getId(), ACTION_SENT.getActionId(), notification.getRedirectHandler());

                scheduledServiceManager.saveLastExecutionTime(SurveyAvailabilityNotificationRefresherWorker.TAG);
                // Stamping the task's TAG here makes the next interval check measure from this
                // send; the suppressed branch above stamps neither TAG.
                scheduledServiceManager.saveLastExecutionTime(SurveyAvailabilityNotificationRefresherTask.TAG);
            }
        } else {
            TRACER.trace("Survey notification interval has not passed, checking for refreshes");

            // Returns without writing an event or any execution time.
            if (notificationRefresherController.exhaustedRefreshes()) {
                TRACER.trace("Not refreshing notification because exhausted notification refreshes");

                return;
            }

            TRACER.trace("Attempting to refresh notification");

            if (realTimeSurveysSettings != null && realTimeSurveysSettings.getRealTimeSurveysEnabled() && !realTimeSurveysSettings.getSurveyNotificationsEnabled()) {
                TRACER.trace("Real Time Surveys config has disabled notifications");

                saveEvent(notification.getId(), ACTION_REFRESHED.getActionId(), notification.getRedirectHandler());
            } else {
                TRACER.trace("Refreshing notification");

                notificationSender.send(notification);

                // Each real re-send counts toward the limit; a suppressed refresh does not
                // increment it.
                notificationRefresherController.incrementCurrentRefreshes();

                saveEvent(notification.getId(), ACTION_REFRESHED.getActionId(), notification.getRedirectHandler());
            }
        }

    }

    /**
     * Both the last real send and the last click on this notification must be more than the
     * interval ago. Example: interval 3600 s gives 3,600,000 ms; last send 2 h ago and no click
     * gives true, so doJob sends. A click 30 min ago gives false, so doJob takes the refresh
     * branch.
     */
    public boolean hasNotificationIntervalPassedBeforeSending(SurveyNotification notification) {
        long lastNotificationInteractionTime = 0;

        // Each matching click overwrites the value, so the result is the last match in the set's
        // iteration order. With no match it stays 0, which makes the click condition pass.
        Set<SurveyNotificationEvent> allNotificationEvents = eventsManager.getAllNotificationEvents();
        for (SurveyNotificationEvent event : allNotificationEvents) {
            if (notification.getId().equals(event.getNotificationId())
                    && event.getActionId() == SurveyNotificationEventType.ACTION_CLICKED.getActionId()) {
                lastNotificationInteractionTime = event.getEventTimestamp();
            }
        }

        long lastExecution = scheduledServiceManager.getLastExecutionTime(SurveyAvailabilityNotificationRefresherTask.TAG);
        long now = timeHelper.getCurrentTimeInMills();

        long notificationIntervalInMillis = TimeUnit.SECONDS.toMillis(notification.getInterval());

        TRACER.trace("notification.getInterval = " + notification.getInterval());
        // The comparison is strict, so exactly one interval after the last send still counts as
        // not passed.
        boolean hasIntervalPassedForLastRun = now - lastExecution > notificationIntervalInMillis;
        TRACER.trace("hasIntervalPassedForLastRun = " + hasIntervalPassedForLastRun);

        boolean hasIntervalPassedForLastClick = now - lastNotificationInteractionTime > notificationIntervalInMillis;
        TRACER.trace("hasIntervalPassedForLastClick = " + hasIntervalPassedForLastClick);

        return hasIntervalPassedForLastRun && hasIntervalPassedForLastClick;
    }

    /**
     * The returned flag only picks which trace message doJob writes.
     */
    private boolean checkAndRemoveNotification() {
        if (notificationSender.isShowingANotification()) {
            notificationSender.clearNotification();
            return true;
        }
        return false;
    }

    private int getRestrictedTimeHour(ConfigProvider configProvider, String key) {
        return configProvider.getGeneralConfigValue(GeneralConfigType.NOTIFICATION,
                                                    key, -1);
    }

    /**
     * Returns false and changes nothing when the survey is not available; otherwise it copies id,
     * URL, title and text, project, interview length and third-party user id.
     */
    private boolean updateQuinoaNotification(Sense360Survey survey, SurveyNotification quinoaNotification) {
        if (survey.getSurveyAvailable()) {
            quinoaNotification.setId(survey.getSurveyId());
            quinoaNotification.setUrl(survey.getSurveyUrl());
            setSurveyNotificationTitleAndText(survey, quinoaNotification);
            quinoaNotification.setProjectId(survey.getProjectId());
            quinoaNotification.setLengthOfInterview(survey.getLengthOfInterview());
            quinoaNotification.setThirdPartyUserId(survey.getThirdPartyUserId());
            return true;
        }
        return false;
    }

    /**
     * A null survey, a null notification or a notification without an id is never treated as new.
     */
    private boolean isNewSurvey(SurveyNotification surveyNotification, Sense360Survey survey) {
        return survey != null && surveyNotification != null
                && surveyNotification.getId() != null
                && !surveyNotification.getId().equals(survey.getSurveyId());
    }

    /**
     * Without package info the intent is broadcast with no package restriction.
     */
    private void notifyClients(Intent intent) {
        PackageInfo thisPackageInfo = quinoaContext.getPackageInfo();
        if (thisPackageInfo != null) {
            intent.setPackage(thisPackageInfo.packageName);
        }
        quinoaContext.sendBroadcast(intent);
    }

    /**
     * The event's timestamp is taken when it is saved, not when the outcome was decided.
     */
    private void saveEvent(String id, int actionType, String redirectHandler) {
        SurveyNotificationEvent event = new SurveyNotificationEvent(id, actionType, timeHelper.getCurrentTimeInMills(), redirectHandler);
        eventsManager.saveNotificationEvent(event);
    }

    /**
     * When the survey carries exactly these default title and description strings
     * (case-insensitive), the notification's stored JSON text list is parsed. One entry whose
     * interview-length range covers the survey is then picked at random. Otherwise the survey's
     * own title and description are used.
     */
    private void setSurveyNotificationTitleAndText(final Sense360Survey survey,
                                                   final SurveyNotification surveyNotification) {
        if (survey.getSurveyTitle().equalsIgnoreCase("Quick survey opportunity!")
                && survey.getSurveyDescription().equalsIgnoreCase("Short survey related to the brands you visit.")) {

            Type collectionType = new TypeToken<ArrayList<SurveyTitleText>>() { }.getType();
            ArrayList<SurveyTitleText> titleTexts = null;
            try {
                // A parse failure is printed and leaves titleTexts null, which falls through to
                // the survey's own title and text.
                titleTexts = GlobalGson.INSTANCE.fromJson(surveyNotification.getTextList(), collectionType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (titleTexts != null) {
                ArrayList<SurveyTitleText> options = new ArrayList<>();
                for (SurveyTitleText titleText : titleTexts) {
                    // Both bounds are inclusive: an entry with min 5 and max 10 matches an
                    // interview length of 10.
                    if (titleText.getLoi_min() <= survey.getLengthOfInterview() &&
                            titleText.getLoi_max() >= survey.getLengthOfInterview()) {
                        options.add(titleText);
                    }
                }

                // Math.random() lies in [0,1), so with 3 options the index is 0, 1 or 2. If
                // nothing matches, the title and text stay as they were, because the return below
                // skips the fallback.
                if (options.size() > 0) {
                    int index = (int) Math.floor(Math.random() * options.size());
                    surveyNotification.setTitle(options.get(index).getTitle());
                    surveyNotification.setText(options.get(index).getText());
                    surveyNotification.setTitleTextId(options.get(index).getId());
                }

                return;
            }
        }

        surveyNotification.setTitle(survey.getSurveyTitle());
        surveyNotification.setText(survey.getSurveyDescription());
    }

}
