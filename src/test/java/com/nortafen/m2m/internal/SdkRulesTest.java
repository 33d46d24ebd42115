package com.nortafen.m2m.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.AnalyticsProvider;
import com.nortafen.m2m.internal.analytics.abTests.AbTestConfig;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestBase;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;
import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under the SDK's start and geofencing: analytics order, A/B variants, geofence settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class SdkRulesTest {

    final Application app = RuntimeEnvironment.getApplication();

    static class RecordingAnalytics extends Analytics {
        final List<String> events = new ArrayList<>();

        RecordingAnalytics(AbTestsManager manager) {
            super(null, manager);
        }

        @Override
        public void trackEvent(String event) {
            events.add(event);
        }
    }

    @Test
    public void eventsLoggedBeforeStartAreSentInOrderAtStart() {
        LocalData localData = new LocalData(app);
        RecordingAnalytics analytics = new RecordingAnalytics(new AbTestsManager(localData));
        AnalyticsManager manager = new AnalyticsManager(analytics, localData);

        manager.logEvent("geo_fencing_on_receive");
        manager.logEvent("on_location_change");
        assertTrue(analytics.events.isEmpty());

        manager.start();
        manager.logEvent("on_location_notify_net_task");
        assertEquals(Arrays.asList("geo_fencing_on_receive", "on_location_change", "on_location_notify_net_task"),
                analytics.events);
    }

    @Test
    public void enabledProviderBuffersEventsAndTheNextStartFlushesThem() {
        LocalData localData = new LocalData(app);
        AnalyticsProvider provider = new AnalyticsProvider(app, localData, new ConnectivityUtils(app), null);
        provider.setYandexEnabled(true);
        provider.recordEvent("on_location_change");
        assertEquals(Arrays.asList("on_location_change"), provider.eventBuffer);

        AnalyticsProvider next = new AnalyticsProvider(app, localData, new ConnectivityUtils(app), null);
        next.setYandexEnabled(true);
        assertTrue(next.eventBuffer.isEmpty());
    }

    @Test
    public void metricaSendsBufferedEventsAsGoalsWhenThePageFinishesInit() {
        YandexMetricaAnalyticsProvider provider = new YandexMetricaAnalyticsProvider(app, new LocalData(app),
                new ConnectivityUtils(app), new DebugUtils());
        provider.setEnabled(true);
        provider.addEvent("on_location_change");

        // the page's callback once its tag is initialized
        shadowOf(provider.webView).getWebViewClient()
                .shouldOverrideUrlLoading(provider.webView, "yandex://initializationIsFinished");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ym(" + YandexMetricaAnalyticsProvider.TAG_ID_SECONDARY + ",'reachGoal',\"on_location_change\");",
                shadowOf(provider.webView).getLastEvaluatedJavascript());
        assertTrue(provider.enabled);
    }

    @Test
    public void serverConfigDecidesTheLocationNotifyTestAndTheVariantSticks() {
        LocalData localData = new LocalData(app);
        AbTestsManager abTests = new AbTestsManager(localData);
        AbTestsConfigManager configs = new AbTestsConfigManager(abTests);
        configs.loadConfig("[{\"name\":\"loc_notify_test\",\"split\":1.0,\"enabled\":1}]");
        AbTestConfig config = configs.getConfig("loc_notify_test", new AbTestConfig("loc_notify_test", 0.20f));
        AbTestLocationNotifyNetTask test = new AbTestLocationNotifyNetTask(abTests, config, null);

        assertTrue(test.isEnabled());
        assertEquals(AbTestBase.TestVariant.VARIANT_B, test.getVariant());

        // a later config with no share of B keeps the variant drawn for this install
        configs.loadConfig("[{\"name\":\"loc_notify_test\",\"split\":0.0}]");
        AbTestLocationNotifyNetTask again = new AbTestLocationNotifyNetTask(abTests,
                configs.getConfig("loc_notify_test", null), null);
        assertEquals(AbTestBase.TestVariant.VARIANT_B, again.getVariant());

        configs.loadConfig("not json");
        assertEquals(0.20f, configs.getConfig("loc_notify_test", new AbTestConfig("loc_notify_test", 0.20f)).variantBShare, 0);
    }

    @Test
    public void persistedServerValuesReachTheGeofenceReaders() {
        GeofenceConfig config = GeofenceConfig.load(app);
        int before = config.hashCode();
        config.dwellTime = 120;
        config.boundaryRegionRadius = 800;
        config.alarmsOverLocationUpdate = false;
        config.persist();
        assertNotEquals(before, config.hashCode());

        GeofenceConfig reloaded = GeofenceConfig.load(app);
        assertEquals(120, reloaded.minDwellTime);
        assertEquals(120, reloaded.minDwellTimeForValidEntry);
        assertEquals(800, reloaded.exitBoundaryRadius);
        assertEquals(false, reloaded.useAlarmLocationUpdates);
        assertEquals(config.hashCode(), reloaded.hashCode());
        assertEquals(reloaded, GeofenceConfig.getInstance(app));
    }
}
