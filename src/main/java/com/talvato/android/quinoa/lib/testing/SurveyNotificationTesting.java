/*
 * Runs the survey notification test. Once the inherited constraint checks pass, proceed() asks the
 * scheduler for an immediate configuration download marked as a survey test. Two public follow-ups
 * then act on the result: one asks for an immediate notification availability check and shows a
 * toast, and the other posts a config-download-failed notice on the testing channel.
 */
package com.talvato.android.quinoa.lib.testing;

import android.widget.Toast;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.surveys.NotificationHelper;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;

/**
 * Triggers survey notifications for testing purposes
 */
public class SurveyNotificationTesting extends TestingFeature {

    static final long TESTING_INTERVAL_MS = TimeConstants.MINUTE.numMs();

    /**
     * Fixed id, so each failure notice is posted under the same id.
     */
    private static final int NOTIFICATION_ID = 889;

    private final QuinoaContext quinoaContext;

    private final PeriodicServiceScheduler periodicServiceScheduler;

    public SurveyNotificationTesting(QuinoaContext quinoaContext,
                                     PeriodicServiceScheduler periodicServiceScheduler,
                                     TestingConstraint... constraints) {
        super(constraints);
        this.quinoaContext = quinoaContext;
        this.periodicServiceScheduler = periodicServiceScheduler;
    }

    private void showToast(String message) {
        Toast.makeText(quinoaContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void triggerInstantConfigurationDownload() {
        periodicServiceScheduler.triggerInstantConfigDownloading(false, TestingFeatureType.SURVEY);
    }

    @Override
    public void proceed() {
        // Reached only through start(), after every constraint has been checked.
        triggerInstantConfigurationDownload();
    }

    public void scheduleNewNotificationCheckerAlarm() {
        periodicServiceScheduler.triggerInstantNotificationAvailabilityChecking();
        showToast("Survey notification should be shown soon");
    }

    public void showConfigDownloadFailedNotification() {
        // Uses the channel that Sense360Testing creates before starting this test, so that channel
        // should already exist.
        NotificationHelper.showNotification(
                quinoaContext,
                NOTIFICATION_ID,
                "Survey notification",
                "Failed to download config",
                false,
                Sense360Testing.TESTING_NOTIFY_CHANNEL_ID
        );
    }
}
