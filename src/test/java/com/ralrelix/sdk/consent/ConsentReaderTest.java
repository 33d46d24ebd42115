package com.ralrelix.sdk.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ralrelix.sdk.bootstrap.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The places consent the user gave goes with the SDK's requests; an undecided or unreadable one goes as null. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentReaderTest {

    @Test
    public void placesConsentFollowsTheStoredState() {
        Application app = ApplicationProvider.getApplicationContext();
        AppConfig.instance = new AppConfig(app);
        ConsentReader reader = new ConsentReader();
        assertNull(reader.readConsents().getPlaces());

        app.getSharedPreferences(AppConfig.STORAGE_FILE, 0).edit().putString("PLACES_CONSENT", "CONSENT_REFUSED").commit();
        assertEquals(Boolean.FALSE, reader.readConsents().getPlaces());
        app.getSharedPreferences(AppConfig.STORAGE_FILE, 0).edit().putString("PLACES_CONSENT", "CONSENT_GRANTED").commit();
        assertEquals(Boolean.TRUE, reader.readConsents().getPlaces());
        app.getSharedPreferences(AppConfig.STORAGE_FILE, 0).edit().putString("PLACES_CONSENT", "MAYBE").commit();
        assertNull(reader.readConsents().getPlaces());
    }
}
