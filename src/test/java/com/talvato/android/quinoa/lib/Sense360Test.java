package com.talvato.android.quinoa.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;

import com.talvato.android.quinoa.lib.configuration.ConfigDownloadRequest;
import com.talvato.android.quinoa.lib.configuration.ConfigDownloader;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.users.external.InvalidThirdPartyUserIdException;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.TimeUnit;

/**
 * The public calls the app makes on the Sense360 SDK (JOBS.md 59), on Robolectric's device, which
 * has no Google Play services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Sense360Test {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestWorkManager.install(app);
    }

    private SdkManager sdkManager() {
        return new SdkManager(new QuinoaContext(app));
    }

    @Test
    public void startSavesTheUserAndReportsMissingPlayServices() {
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        int result = Sense360.start(app, true);

        // Code 5: the device has no Google Play services, so the SDK does not start.
        assertEquals(5, result);
        SdkManager sdkManager = sdkManager();
        assertTrue(sdkManager.hasStartBeenCalled());
        assertTrue(sdkManager.isInDebugMode());
        assertFalse(Sense360.hasBeenStarted(app));
        assertFalse(TextUtils.isEmpty(new UserDataManager(new QuinoaContext(app)).getUserId()));
    }

    /** A device with Google Play services (Robolectric's has none). */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    @Test
    @Config(shadows = ShadowPlayServices.class)
    public void withPlayServicesStartWaitsForLocationThenStartsUntilOptOut() {
        // Code 6: no location permission yet, so the SDK only books its permission check.
        assertEquals(6, Sense360.start(app, false));
        assertFalse(Sense360.hasBeenStarted(app));

        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(0, Sense360.start(app, false));
        assertTrue(Sense360.hasBeenStarted(app));

        Sense360.userOptOut(app);
        assertFalse(Sense360.hasBeenStarted(app));
        // Code 3: opted out by the app.
        assertEquals(3, Sense360.start(app, false));
        assertFalse(Sense360.hasBeenStarted(app));
    }

    @Test
    public void startKeepsTheUserIdOfAnEarlierStart() {
        Sense360.start(app, false);
        String first = new UserDataManager(new QuinoaContext(app)).getUserId();

        Sense360.start(app, false);

        assertEquals(first, new UserDataManager(new QuinoaContext(app)).getUserId());
    }

    @Test
    public void optOutThenOptIn() {
        Sense360.userOptOut(app);
        assertTrue(Sense360.isUserOptedOut(app));

        int result = Sense360.userOptIn(app);

        assertFalse(Sense360.isUserOptedOut(app));
        assertEquals(5, result);
        assertTrue(sdkManager().hasStartBeenCalled());
    }

    @Test
    public void enableSurveyNotificationsSavesTheIconAndTurnsThemOn() {
        Sense360.disableSurveyNotifications(app);
        assertFalse(Sense360.isSurveyNotificationsEnabled(app));

        Sense360.enableSurveyNotifications(app, android.R.drawable.ic_dialog_info);

        assertTrue(Sense360.isSurveyNotificationsEnabled(app));
        assertEquals(android.R.drawable.ic_dialog_info, sdkManager().getSurveyNotificationIcon());
    }

    @Test
    public void passThirdPartyUserIdSavesAValidIdAndRejectsAnEmptyOne() throws Exception {
        Sense360.passThirdPartyUserId(app, "member-42");
        assertEquals("member-42", new UserDataManager(new QuinoaContext(app)).getThirdPartyUserId());

        try {
            Sense360.passThirdPartyUserId(app, "");
            fail("an empty id must be rejected");
        } catch (InvalidThirdPartyUserIdException expected) {
            assertNotNull(expected.getMessage());
        }
        assertEquals("member-42", new UserDataManager(new QuinoaContext(app)).getThirdPartyUserId());
    }

    @Test
    public void theConfigRequestReportsActivityRecognitionApartFromLocation() throws Exception {
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.Shadows.shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(503));
        server.start();
        try {
            new ConfigDownloader(new QuinoaContext(app), sdkManager()) {
                @Override
                public String getBaseUrl() {
                    return server.url("/android_configuration").toString();
                }
            }.download(new ConfigDownloadRequest("1", 0));

            HttpUrl sent = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
            assertEquals("While, Precise", sent.queryParameter("location_permission"));
            assertEquals("disabled", sent.queryParameter("activity_permission"));
        } finally {
            server.shutdown();
        }
    }
}
