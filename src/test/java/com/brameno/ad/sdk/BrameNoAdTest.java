package com.brameno.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * BrameNoAd, the ad SDK's entry: initAd requests the ad from the ad tag url, the SDK's own VAST
 * parser reads the answer and the ad view is made (AdLoaded); an empty answer is NO_AD (AdError),
 * and a second mediation entry is tried before giving up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class BrameNoAdTest {
    static final String VAST = "<VAST version=\"2.0\"><Ad id=\"1\"><InLine><AdSystem>stub</AdSystem><AdTitle>Ad</AdTitle>"
            + "<Impression><![CDATA[http://127.0.0.1/imp]]></Impression><Creatives><Creative><Linear>"
            + "<Duration>00:00:15</Duration><MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">"
            + "<![CDATA[http://127.0.0.1/ad.mp4]]></MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";

    MockWebServer server;
    Activity activity;
    final List<RhythmEvent> events = new ArrayList<>();
    final List<HashMap<String, String>> params = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    BrameNoAd newAd() {
        BrameNoAd ad = new BrameNoAd(activity);
        RhythmEventListener recorder = (event, p) -> {
            events.add(event);
            params.add(p);
        };
        ad.addRhythmEventListener(RhythmEvent.AdLoaded, recorder);
        ad.addRhythmEventListener(RhythmEvent.AdError, recorder);
        return ad;
    }

    void awaitEvent() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initAdLoadsTheVastAdFromTheAdTagUrl() throws Exception {
        server.enqueue(new MockResponse().setBody(VAST));
        BrameNoAd ad = newAd();
        HashMap<String, String> request = new HashMap<>();
        request.put("adTagsUrl", server.url("/vast").toString());

        ad.initAd(request);
        awaitEvent();

        assertEquals(RhythmEvent.AdLoaded, events.get(0));
        assertNotNull(ad.rhythmVideoAdInternal);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("/vast", recorded.getPath());
    }

    @Test
    public void emptyAnswerIsNoAdAndTheAdCanBeRequestedAgain() throws Exception {
        server.enqueue(new MockResponse().setBody(""));
        BrameNoAd ad = newAd();
        HashMap<String, String> request = new HashMap<>();
        request.put("adTagsUrl", server.url("/vast").toString());

        ad.initAd(request);
        awaitEvent();

        assertEquals(RhythmEvent.AdError, events.get(0));
        assertEquals("NO_AD", params.get(0).get("errorCode"));
        assertNull(ad.rhythmVideoAdInternal);

        // the error ends the busy state: a new request is accepted and loads
        events.clear();
        server.enqueue(new MockResponse().setBody(VAST));
        ad.initAd(request);
        awaitEvent();
        assertEquals(RhythmEvent.AdLoaded, events.get(0));
    }

    @Test
    public void secondRequestWhileBusyIsRefusedAndMissingUrlIsNoAd() throws Exception {
        BrameNoAd ad = newAd();
        ad.initAd(new HashMap<>());
        awaitEvent();
        assertEquals("NO_AD", params.get(0).get("errorCode"));

        server.enqueue(new MockResponse().setBody(VAST).setBodyDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS));
        HashMap<String, String> request = new HashMap<>();
        request.put("adTagsUrl", server.url("/vast").toString());
        events.clear();
        params.clear();
        ad.initAd(request);
        ad.initAd(request);
        awaitEvent();
        assertEquals(RhythmEvent.AdError, events.get(0));
        assertEquals("AD_ALREADY_EXISTS", params.get(0).get("errorCode"));
        events.clear();
        awaitEvent();
        assertTrue(events.contains(RhythmEvent.AdLoaded));
    }
}
