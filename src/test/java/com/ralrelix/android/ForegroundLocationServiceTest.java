package com.ralrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The high-frequency location service of the pickup feature: bound clients get each fix. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class ForegroundLocationServiceTest {

    public static class AppLocationService extends ForegroundLocationService {
        @NonNull
        @Override
        public Notification createNotification() {
            return new NotificationCompat.Builder(this, "pickup").setContentTitle("On the way").build();
        }

        @Override
        public int getNotificationId() {
            return 42;
        }
    }

    static class RecordingCallback extends LocationCallback {
        final List<Location> locations = new ArrayList<>();

        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            locations.add(result.getLastLocation());
        }
    }

    /** The fix the fused location provider would deliver to the service's own callback. */
    static void deliverFix(ForegroundLocationService service, double lat, double lon) throws Exception {
        Field field = ForegroundLocationService.class.getDeclaredField("clientLocationCallback");
        field.setAccessible(true);
        LocationCallback platformCallback = (LocationCallback) field.get(service);
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lon);
        platformCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    @Test
    public void boundClientsReceiveEachFixUntilRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.FOREGROUND_SERVICE);
        ServiceController<AppLocationService> controller = Robolectric.buildService(AppLocationService.class).create();
        AppLocationService service = controller.get();

        ForegroundLocationService.ForegroundLocationBinder binder =
                (ForegroundLocationService.ForegroundLocationBinder) service.onBind(new Intent());
        assertNotNull(binder);
        assertEquals(42, shadowOf(service).getLastForegroundNotificationId());

        RecordingCallback first = new RecordingCallback();
        RecordingCallback second = new RecordingCallback();
        binder.addListener(first);
        binder.addListener(second);
        binder.addListener(first);

        deliverFix(service, 40.0, -75.0);
        assertEquals(1, first.locations.size());
        assertEquals(40.0, first.locations.get(0).getLatitude(), 0);
        assertEquals(1, second.locations.size());

        binder.removeListener(first);
        deliverFix(service, 41.0, -75.0);
        assertEquals(1, first.locations.size());
        assertEquals(2, second.locations.size());

        assertFalse(service.onUnbind(new Intent()));
        Field field = ForegroundLocationService.class.getDeclaredField("clientLocationCallback");
        field.setAccessible(true);
        assertNull(field.get(service));

        // Play services is not on the test device: its own thread fails the update request and
        // answers the removal, each through a listener posted to the main thread; wait for both
        // (the removal comes last), so that they do not run into the next test
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (!logged("Location request removed") && System.currentTimeMillis() < until) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logged("Location request removed"));
        // the failed request took the service out of the foreground
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(item -> message.equals(item.msg));
    }

    @Test
    public void bindWithoutLocationPermissionGivesNoBinder() {
        AppLocationService service = Robolectric.buildService(AppLocationService.class).create().get();
        assertNull(service.onBind(new Intent()));
    }
}
