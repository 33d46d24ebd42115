package com.rallelio.sdk.internal.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rallelio.sdk.impression.VisibleRateType;
import com.rallelio.sdk.internal.ButtonRepository;
import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.events.SyncManager;
import com.rallelio.sdk.internal.impression.ImpressionsTracker;
import com.rallelio.sdk.internal.models.Configuration;
import com.rallelio.sdk.personalization.ViewableImpression;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Button: a viewable impression is recorded with its offer's values and ties its id to the offer URL; a null one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalizationModuleTest {

    @Test
    public void aViewableImpressionIsRecordedAndTiedToItsUrl() throws Exception {
        EventTracker events = new EventTracker();
        ImpressionsTracker impressions = new ImpressionsTracker(new SyncManager(),
                new ButtonRepository(new Configuration(new Configuration.Parameters(5))));
        PersonalizationModule module = new PersonalizationModule(events, impressions);
        ViewableImpression seen = new ViewableImpression("https://shop.example/a", "offer-9", 4.5f,
                VisibleRateType.PERCENT, ViewableImpression.CreativeType.HERO);

        module.trackViewableImpression(null);
        assertTrue(events.getEvents().isEmpty());

        module.trackViewableImpression(seen);
        assertEquals(1, events.getEvents().size());
        JSONObject properties = events.getEvents().get(0).properties;
        assertEquals("btn:viewable-impression", events.getEvents().get(0).name);
        assertEquals("offer-9", properties.getString("offer_id"));
        assertEquals("percent", properties.getString("visible_rate_type"));
        assertEquals("4.5", properties.getString("visible_rate"));
        assertEquals("hero", properties.getString("creative_type"));
        assertEquals("publisher", properties.getString("source"));
        assertEquals(seen.getImpressionId().toString(), properties.getString("impression_id"));
        assertEquals(Collections.singletonList(seen.getImpressionId()),
                impressions.getImpressionIdsForURL("https://shop.example/a"));
    }
}
