package com.ralrelix.sdk.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ralrelix.sdk.bootstrap.GimbalInitializer;
import com.ralrelix.sdk.cache.CacheException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's preference-backed caches: typed values, JSON objects, and expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class PreferencesCacheTest {

    public static class Place {
        String id;
        int radius;
    }

    @Before
    public void setUp() {
        GimbalInitializer.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesComeBackInTheirTypeAndBadOnesFail() {
        PreferencesCache<Place> places = new PreferencesCache<>("places");
        Place place = new Place();
        place.id = "store-17";
        place.radius = 120;
        places.put("p", place);
        Place back = places.get("p", Place.class);
        assertEquals("store-17", back.id);
        assertEquals(120, back.radius);
        assertNull(places.get("missing", Place.class));

        PreferencesCache<Long> numbers = new PreferencesCache<>("numbers");
        numbers.put("n", 42L);
        assertEquals(Long.valueOf(42), numbers.get("n", Long.class));
        numbers.preferences.edit().putString("n", "not a number").commit();
        try {
            numbers.get("n", Long.class);
            throw new AssertionError("expected a CacheException");
        } catch (CacheException expected) {
            assertEquals(3, expected.code);
        }
    }

    @Test
    public void expiredEntriesAreDroppedOnRead() {
        PreferencesCache<String> store = new PreferencesCache<>("store");
        PreferencesCache<Long> stamps = new PreferencesCache<>("stamps");
        ExpiringCache<String> cache = new ExpiringCache<String>(String.class, 60, store, stamps) {
        };
        cache.put("fresh", "a");
        cache.put("old", "b");
        stamps.put("old", System.currentTimeMillis() - 61_000);

        assertEquals("a", cache.get("fresh", String.class));
        assertNull(cache.get("old", String.class));
        assertNull(store.get("old", String.class));
        assertNull(stamps.get("old", Long.class));
    }
}
