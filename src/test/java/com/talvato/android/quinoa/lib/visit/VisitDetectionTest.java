package com.talvato.android.quinoa.lib.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TestWorkManager;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEventsManager;
import com.talvato.android.quinoa.lib.region.RegionChecker;
import com.talvato.android.quinoa.lib.testing.TestManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A visit, from pulled locations to the recorded visit events: locations go through the same
 * processor and validators as in FrequentLocationPullWorker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitDetectionTest {

    private static final double STORE_LAT = 40.7128;
    private static final double STORE_LNG = -74.0060;
    private static final long MINUTE = 60_000L;

    private Application app;
    private QuinoaContext quinoaContext;
    private VisitDetector visitDetector;
    private VisitLocationProcessor processor;
    private long start;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestWorkManager.install(app);
        quinoaContext = new QuinoaContext(app);
        new UserDataManager(quinoaContext).saveUserId("user-1");
        visitDetector = VisitDetectorBuilder.build(quinoaContext);
        BadAreaLocationValidator badArea = new BadAreaLocationValidator(new VisitUtils(), new RegionChecker(),
                new TestManager(quinoaContext));
        MainVisitLocationValidator validator = new MainVisitLocationValidator(new VisitLocationValidator[] {
                badArea, new MinUpdateIntervalLocationValidator(), new BadAccuracyLocationValidator()});
        processor = new VisitLocationProcessor(new UserDataManager(quinoaContext), visitDetector, badArea,
                validator, null, GeneralEventLogger.INSTANCE, quinoaContext);
        start = 1_700_000_000_000L;
    }

    private static Location location(double lat, double lng, float accuracy, long time) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setTime(time);
        return location;
    }

    /** Locations every minute at one place until the detector reports the arrival. */
    private Visit stayAtStore() {
        Visit visit = null;
        for (int minute = 0; minute <= 10 && visit == null; minute++) {
            visit = processor.process(location(STORE_LAT, STORE_LNG, 20f, start + minute * MINUTE), DetectType.LOCATION);
        }
        return visit;
    }

    @Test
    public void stayingAtAPlaceIsAnArrivalAndLeavingItADeparture() {
        Visit arrival = stayAtStore();

        assertNotNull(arrival);
        assertEquals(VisitType.ARRIVAL, arrival.getVisitType());
        assertEquals(STORE_LAT, arrival.getLatitude(), 0.0001);
        assertEquals(start, arrival.getArrivalDate().getTime());
        assertFalse(visitDetector.isTraveling());

        Visit departure = processor.process(location(STORE_LAT + 0.02, STORE_LNG, 20f, start + 30 * MINUTE), DetectType.LOCATION);

        assertNotNull(departure);
        assertEquals(VisitType.DEPARTURE, departure.getVisitType());
        assertEquals(arrival.getParentCorrelationId(), departure.getParentCorrelationId());
        assertEquals(start + 30 * MINUTE, departure.getDepartureDate().getTime());
        assertTrue(visitDetector.isTraveling());
        assertEquals(2, new VisitEventsManager(app).getVisitEvents().size());
    }

    @Test
    public void movingAroundWithinTheArrivalRadiusIsNoDeparture() {
        assertNotNull(stayAtStore());

        // About 110 m away: inside the 200 m moving threshold.
        Visit visit = processor.process(location(STORE_LAT + 0.001, STORE_LNG, 20f, start + 30 * MINUTE), DetectType.LOCATION);

        assertNull(visit);
        assertFalse(visitDetector.isTraveling());
    }

    @Test
    public void badLocationsAreSkipped() {
        assertNotNull(stayAtStore());
        long later = start + 30 * MINUTE;

        // Far away but with an accuracy worse than 2 x 100 m while stationary and near the arrival.
        assertNull(processor.process(location(STORE_LAT + 0.003, STORE_LNG, 500f, later), DetectType.LOCATION));
        // Outside the United States.
        assertNull(processor.process(location(48.8566, 2.3522, 20f, later), DetectType.LOCATION));
        assertFalse(new UserDataManager(quinoaContext).getIsInUnitedStates());
        assertFalse(visitDetector.isTraveling());
    }

    @Test
    public void aGeofenceExitIsADepartureOnlyAfterAnArrival() {
        assertNull(visitDetector.departureUpdate("geofence", null));

        assertNotNull(stayAtStore());
        Visit departure = visitDetector.departureUpdate("geofence", location(STORE_LAT + 0.02, STORE_LNG, 20f, start + 40 * MINUTE));

        assertNotNull(departure);
        assertEquals(VisitType.DEPARTURE, departure.getVisitType());
        assertTrue(visitDetector.isTraveling());
    }
}
