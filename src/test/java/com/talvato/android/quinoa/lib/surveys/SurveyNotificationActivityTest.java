package com.talvato.android.quinoa.lib.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

import com.talvato.android.quinoa.lib.TestWorkManager;
import com.teltelin.swagbucksmobile.utils.Sense360Receiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Set;

/**
 * A dismissed survey notification goes through SurveyNotificationActivity, which records the
 * cancel and closes at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurveyNotificationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestWorkManager.install(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aCanceledNotificationIsRecordedAndTheActivityCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SurveyNotificationActivity.class)
                .setAction("com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CANCELED")
                .putExtra("extra_notification_id", "n-1");

        ActivityController<SurveyNotificationActivity> controller =
                Robolectric.buildActivity(SurveyNotificationActivity.class, intent).create();

        assertTrue(controller.get().isFinishing());
        SurveyNotificationEventsManager events = new SurveyNotificationEventsManager(new QuinoaContext(app), new TimeHelper());
        // The receiver records on its own thread.
        Set<SurveyNotificationEvent> saved = events.getAllNotificationEvents();
        for (int i = 0; i < 50 && saved.isEmpty(); i++) {
            Thread.sleep(20);
            saved = events.getAllNotificationEvents();
        }
        assertEquals(1, saved.size());
        SurveyNotificationEvent event = saved.iterator().next();
        assertEquals("n-1", event.getNotificationId());
        assertEquals(SurveyNotificationEventType.ACTION_CANCELED.getActionId(), event.getActionId());
        // The SDK tells its host app: the app's Sense360Receiver gets the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sense 360 Callback - com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CANCELED",
                ShadowLog.getLogsForTag(Sense360Receiver.class.getName()).get(0).msg);
    }

    @Test
    public void aSavedNotificationLoadsWithAllItsFields() {
        SurveyNotificationStore store = new SurveyNotificationStore(new QuinoaContext(RuntimeEnvironment.getApplication()), "survey_notification_store");
        SurveyNotification notification = new SurveyNotification("n-1", "A quick survey", "Tell us about your visit", null,
                "https://surveys.example/s/n-1", 3600L, null, "project-7", 12, "member-42");

        store.save(notification);

        assertEquals(notification, store.load());
    }
}
