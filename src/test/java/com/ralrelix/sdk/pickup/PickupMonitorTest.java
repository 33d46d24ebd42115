package com.ralrelix.sdk.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.test.core.app.ApplicationProvider;

import com.qsl.faar.protocol.GeoFenceCircle;
import com.ralrelix.android.OnTheWayService;
import com.ralrelix.android.Pickup;
import com.ralrelix.android.PickupManager;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.orders.PickupPlace;
import com.ralrelix.sdk.bootstrap.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The pickup monitor moves a pickup through its states as the app asks and as locations arrive
 * at or leave its place, queueing each change for the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickupMonitorTest {

    Application app;
    PickupModule module;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppConfig.instance = new AppConfig(app);
        module = AppConfig.getInstance().getPickupModule();
        PickupPlace place = new PickupPlace();
        place.setIdentifier("place-1");
        place.setName("Store 1");
        place.setGeoFenceCircle(circle(40.0, -75.0, 100));
        module.getPickupPlaceStore().save(place);
        module.getPickupStore().save(pickup("p1", Pickup.State.OPEN));
    }

    @Test
    public void locationsAtAndAwayFromThePlaceMarkArrivalAndDeparture() {
        PickupMonitor monitor = module.getPickupMonitor();
        monitor.startMonitoringPickup("p1");
        assertEquals(Pickup.State.ON_THE_WAY, stored("p1").getState());

        module.getLocationProvider().accept(location(40.0003, -75.0003)); // about 40 m from the centre
        assertEquals(Pickup.State.ARRIVED, stored("p1").getState());

        module.getLocationProvider().accept(location(40.01, -75.0)); // about 1.1 km away
        InternalPickup pickup = stored("p1");
        assertEquals(Pickup.State.ON_THE_WAY, pickup.getState());
        List<Pickup.State> queued = new ArrayList<>();
        for (InternalPickup.PendingStateChange change : pickup.getPendingStateChanges()) {
            queued.add(change.getPendingState());
        }
        assertEquals(List.of(Pickup.State.ON_THE_WAY, Pickup.State.ARRIVED, Pickup.State.ON_THE_WAY), queued);
        assertEquals(1, monitor.getPickups().size());
        assertEquals("place-1", monitor.getPickups().get(0).getPlaceIdentifier());
    }

    @Test
    public void transitionsFollowTheStateMachineAndAClosedPickupStaysClosed() {
        PickupMonitor monitor = module.getPickupMonitor();
        monitor.startMonitoringPickup("p1");
        monitor.setArrived("p1", true);
        monitor.setAwaiting("p1", true);
        assertEquals(Pickup.State.ARRIVAL_CONFIRMED, stored("p1").getState());
        monitor.setArrived("p1", false);
        assertEquals(Pickup.State.AWAITING, stored("p1").getState());

        monitor.close("p1", PickupManager.PickupCompletionReason.CANCELLED);
        assertEquals(Pickup.State.CANCELLED, stored("p1").getState());
        int queued = stored("p1").getPendingStateChanges().size();
        monitor.setArrived("p1", true);
        monitor.close("p1", PickupManager.PickupCompletionReason.COMPLETED);
        assertEquals(Pickup.State.CANCELLED, stored("p1").getState());
        assertEquals(queued, stored("p1").getPendingStateChanges().size());
    }

    @Test
    public void unknownPickupIsRefusedAndTheStoreStaysUsable() {
        PickupMonitor monitor = module.getPickupMonitor();
        try {
            monitor.setAwaiting("nope", true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            monitor.startMonitoringPickup(" ");
            fail();
        } catch (NullPointerException expected) {
        }
        // the transactions above were rolled back, so the next one runs
        monitor.startMonitoringPickup("p1");
        assertEquals(Pickup.State.ON_THE_WAY, stored("p1").getState());
    }

    @Test
    public void onTheWayServiceReportsAndDropsClosedPickups() throws Exception {
        InternalPickup closed = pickup("p2", Pickup.State.COMPLETED);
        module.getPickupStore().save(closed);
        RecordingService service = new RecordingService();

        service.onHandleWork(new Intent().putExtra("extraPickupError", "Unable to fetch place for pickup").putExtra("extraPickup", closed));
        service.onHandleWork(new Intent().putExtra("extraPickup", closed));

        assertEquals(List.of("error Unable to fetch place for pickup p2", "state p2 COMPLETED"), service.events);
        assertNull(module.getPickupStore().getPickup("p2"));
        assertEquals(Pickup.State.OPEN, stored("p1").getState());
    }

    InternalPickup stored(String uuid) {
        return module.getPickupStore().getPickup(uuid);
    }

    static InternalPickup pickup(String uuid, Pickup.State state) {
        InternalPickup pickup = new InternalPickup();
        pickup.setPickupUuid(uuid);
        pickup.setPlaceUuid("place-1");
        pickup.setState(state);
        return pickup;
    }

    static GeoFenceCircle circle(double latitude, double longitude, int radius) {
        com.qsl.faar.protocol.Location centre = new com.qsl.faar.protocol.Location();
        centre.setLatitude(latitude);
        centre.setLongitude(longitude);
        GeoFenceCircle circle = new GeoFenceCircle();
        circle.setLocation(centre);
        circle.setRadius(radius);
        return circle;
    }

    static Location location(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    static class RecordingService extends OnTheWayService {
        final List<String> events = new ArrayList<>();

        @Override
        public void onError(@NonNull String error, @Nullable Pickup pickup) {
            events.add("error " + error + " " + (pickup != null ? pickup.getIdentifier() : null));
        }

        @Override
        public void onStateChanged(@NonNull Pickup pickup) {
            events.add("state " + pickup.getIdentifier() + " " + pickup.getState());
        }
    }
}
