package com.talvato.android.quinoa.lib.surveys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

import com.talvato.android.quinoa.lib.TestWorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * When survey geofences are downloaded again, and how their triggers are sorted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurveyGeofenceManagerTest {

    @Before
    public void setUp() throws Exception {
        TestWorkManager.install(RuntimeEnvironment.getApplication());
    }

    private static final double LAT = 40.7128;
    private static final double LNG = -74.0060;

    private long now = 1_700_000_000_000L;

    private SurveyGeofenceStore store() {
        Application app = RuntimeEnvironment.getApplication();
        return new SurveyGeofenceStore(new QuinoaContext(app), new TimeHelper() {
            @Override
            public long getCurrentTimeInMills() {
                return now;
            }
        });
    }

    @Test
    public void refreshIsNeededFirstThenOnlyWhenFarOrOld() throws Exception {
        SurveyGeofenceStore store = store();
        SurveyGeofenceManager manager = new SurveyGeofenceManager(store);
        assertTrue(manager.isRefreshDistanceOrTimeExceeded(LAT, LNG));

        manager.saveSurveyGeofence(LAT, LNG, new SurveyGeofenceData(500d, 60L, Arrays.asList(
                new SurveyGeofenceTrigger("plain", LAT, LNG, 100d, null, null, "notify"),
                new SurveyGeofenceTrigger("dwell", LAT, LNG, 100d, 300L, null, "notify"),
                new SurveyGeofenceTrigger("here", LAT, LNG, 100d, null, true, "flush"))));

        assertEquals(3600L, manager.getIntervalSec());
        assertFalse(manager.isRefreshDistanceOrTimeExceeded(LAT + 0.003, LNG));   // about 330 m
        assertTrue(manager.isRefreshDistanceOrTimeExceeded(LAT + 0.01, LNG));     // about 1.1 km
        now += 61 * 60_000L;
        assertTrue(manager.isRefreshDistanceOrTimeExceeded(LAT, LNG));

        assertEquals("plain", manager.getNoDwellNoAtLocationTriggers().get(0).getId());
        assertEquals("dwell", manager.getDwellTriggers().get(0).getId());
        assertEquals("here", manager.getAtLocationTriggers().get(0).getId());
    }

    @Test(expected = InvalidSurveyGeofenceDataException.class)
    public void dataWithoutTriggersIsRefused() throws Exception {
        new SurveyGeofenceManager(store()).saveSurveyGeofence(LAT, LNG, new SurveyGeofenceData(500d, 60L, null));
    }

    @Test
    public void checkingDwellAndAtLocationTriggersLeavesTheDetectorsPlainTriggersAsTheyAre() throws Exception {
        new SurveyGeofenceManager(store()).saveSurveyGeofence(LAT, LNG, new SurveyGeofenceData(500d, 60L, Arrays.asList(
                new SurveyGeofenceTrigger("plain", LAT, LNG, 100d, null, null, "notify"),
                new SurveyGeofenceTrigger("dwell", LAT, LNG, 100d, 300L, null, "notify"),
                new SurveyGeofenceTrigger("here", LAT, LNG, 100d, null, true, "flush"))));
        SurveyGeofenceDetector detector = SurveyGeofenceDetectorBuilder.build(new QuinoaContext(RuntimeEnvironment.getApplication()));

        // About 1.1 km away: no trigger fires, so nothing is sent or removed.
        detector.checkSurveyGeofenceTriggers(LAT + 0.01, LNG, 600L, 0L, true, 1f);

        assertEquals(1, detector.getSurveyGeofenceTriggersLocation().size());
        assertEquals("plain", detector.getSurveyGeofenceTriggersLocation().get(0).getId());
    }
}
