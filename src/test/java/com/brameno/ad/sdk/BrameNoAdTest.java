package com.brameno.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.brameno.ad.sdk.events.DisplayEventTracking;
import com.brameno.ad.sdk.util.RhythmConstants;
import com.brameno.ad.sdk.view.RhythmVideoAdInternal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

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
    public void aStoppedRequestsLateFailureLeavesTheNextRequestLoading() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/old")
                        ? new MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS)
                        : new MockResponse().setBody(VAST).setBodyDelay(1000, TimeUnit.MILLISECONDS);
            }
        });
        BrameNoAd ad = newAd();
        HashMap<String, String> oldRequest = new HashMap<>();
        oldRequest.put("adTagsUrl", server.url("/old").toString());
        HashMap<String, String> newRequest = new HashMap<>();
        newRequest.put("adTagsUrl", server.url("/new").toString());

        ad.initAd(oldRequest);
        ad.stopAd();
        ad.initAd(newRequest);
        awaitEvent();

        assertEquals(params.toString(), RhythmEvent.AdLoaded, events.get(0));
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

    @Test
    public void aMasterConfigIsAppliedAndTheAdLoads() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"configFormatVersion\":\"1.0\",\"vastTrackingHeaders\":{},\"appConfigUrl\":\"" + server.url("/app") + "\"}"));
        server.enqueue(new MockResponse().setBody("{\"configFormatVersion\":\"1.0\"}"));
        server.enqueue(new MockResponse().setBody(VAST));
        BrameNoAd ad = newAd();
        HashMap<String, String> request = new HashMap<>();
        request.put("masterConfigUrl", server.url("/master").toString());
        request.put("adTagsUrl", server.url("/vast").toString());

        ad.initAd(request);
        awaitEvent();

        assertEquals(params.get(0).toString(), RhythmEvent.AdLoaded, events.get(0));
    }

    @Test
    public void aFailedConfigFetchThatBypassedTheProxyPutsTheProxyBack() throws Exception {
        // the server drops the connection, so the config fetch fails with an I/O error
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        System.setProperty("http.proxyHost", "proxy.example");
        try {
            BrameNoAd ad = newAd();
            HashMap<String, String> request = new HashMap<>();
            request.put("masterConfigUrl", server.url("/master").toString());
            request.put(RhythmConstants.BYPASS_PROXY, "true");

            ad.initAd(request);
            awaitEvent();
            for (int i = 0; i < 50 && System.getProperty("http.proxyHost") == null; i++) {
                Thread.sleep(20);
            }

            assertEquals("NETWORK_ERROR", params.get(0).get("errorCode"));
            assertEquals("proxy.example", System.getProperty("http.proxyHost"));
        } finally {
            System.clearProperty("http.proxyHost");
        }
    }

    @Test
    public void anAdRequestThatCannotBeMadeEndsInAnError() throws Exception {
        BrameNoAd ad = newAd();
        HashMap<String, String> request = new HashMap<>();
        request.put("adTagsUrl", "file:///vast.xml");

        ad.initAd(request);
        awaitEvent();

        assertEquals(RhythmEvent.AdError, events.get(0));
        assertEquals("AD_SERVER_ERROR", params.get(0).get("errorCode"));
    }

    RhythmVideoAdInternal startedAd(BrameNoAd ad) throws Exception {
        server.enqueue(new MockResponse().setBody(VAST));
        HashMap<String, String> request = new HashMap<>();
        request.put("adTagsUrl", server.url("/vast").toString());
        ad.initAd(request);
        awaitEvent();
        events.clear();
        ad.startAd();
        RhythmVideoAdInternal internal = ad.rhythmVideoAdInternal;
        internal.onAdStarted("sdk://customEvent");
        shadowOf(Looper.getMainLooper()).idle();
        return internal;
    }

    @Test
    public void aPausedAdResumesInsteadOfStopping() throws Exception {
        RhythmVideoAdInternal internal = startedAd(newAd());
        WebView webView = internal.findViewWithTag(RhythmConstants.UI_TAG_AD_WEBVIEW);

        internal.pauseAd();
        internal.resume();

        assertEquals("javascript:net.rnmd.vpaid.resumeAd();", shadowOf(webView).getLastEvaluatedJavascript());
        internal.destroyWebView();
    }

    @Test
    public void aPlayingAdIsNotStoppedByItsHeartbeat() throws Exception {
        BrameNoAd ad = newAd();
        RhythmVideoAdInternal internal = startedAd(ad);

        internal.handleClick("vpaid://onAdPlaying");
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(events.toString(), events.contains(RhythmEvent.AdError));
        assertNotNull(ad.rhythmVideoAdInternal);
        internal.destroyWebView();
    }

    @Test
    public void eachDisplayTrackingKeepsItsOwnUrls() throws Exception {
        JSONArray trackingEvents = new JSONArray("[{\"bridgeScheme\":\"mraid\",\"bridgeAuthority\":\"open\",\"url\":[\"http://127.0.0.1/open\"]},"
                + "{\"bridgeScheme\":\"mraid\",\"bridgeAuthority\":\"close\",\"url\":[\"http://127.0.0.1/close\"]}]");

        HashMap<String, DisplayEventTracking> tracking = new DisplayEventTracking().getDisplayTracking(trackingEvents, null);

        assertEquals(Arrays.asList("http://127.0.0.1/open"), tracking.get("open").urls);
        assertEquals(Arrays.asList("http://127.0.0.1/close"), tracking.get("close").urls);
    }
}
