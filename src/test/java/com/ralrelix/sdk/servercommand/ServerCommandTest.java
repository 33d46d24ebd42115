package com.ralrelix.sdk.servercommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersRequest;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersResponse;
import com.ralrelix.proximity.core.service.protocol.Sighting;
import com.ralrelix.sdk.config.ServerConfig;
import com.ralrelix.sdk.http.HttpClient;
import com.ralrelix.sdk.listener.ResponseListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A sighted transmitter's payload is resolved on the proximity server (a MockWebServer) on the
 * commands' thread pool, and the answer, or the failure, reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerCommandTest {

    final MockWebServer server = new MockWebServer();
    final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    final ResponseListener<ResolveTransmittersResponse> listener = new ResponseListener<ResolveTransmittersResponse>() {
        @Override
        public void onResponse(ResolveTransmittersResponse response) {
            answers.add(response);
        }

        @Override
        public void onError(int code, String message) {
            answers.add(code + " " + message);
        }
    };

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void resolvedPayloadReachesTheListenerWithItsSightingAndARefusalIsAnError() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"reason\":\"bad payload\"}"));
        ServerConfig config = new ServerConfig(server.url("/").toString(), "receiver-7");
        Sighting sighting = new Sighting("FEAA");

        new ResolveTransmittersCommand(config).submit(new ResolveTransmittersRequest("ABC123", sighting), listener, new HttpClient(), new JsonMapper());
        Object answer = answers.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof ResolveTransmittersResponse);
        assertEquals(sighting, ((ResolveTransmittersResponse) answer).getSighting());
        assertEquals("/transmitters/resolve?payload=ABC123&receiverUUID=receiver-7", server.takeRequest().getPath());

        new BeaconLookaheadCommand(config).submit(new ResolveTransmittersRequest("XYZ", sighting), listener, new HttpClient(), new JsonMapper());
        assertEquals("400 Client Error", answers.poll(10, TimeUnit.SECONDS));
        assertEquals("/beacon/lookahead?payload=XYZ&receiverUUID=receiver-7", server.takeRequest().getPath());
    }

    @Test
    public void aServerFailureReachesTheListenerAsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setResponseCode(503));
        ServerConfig config = new ServerConfig(server.url("/").toString(), "receiver-7");
        Sighting sighting = new Sighting("FEAA");

        new ResolveTransmittersCommand(config).submit(new ResolveTransmittersRequest("ABC123", sighting), listener, new HttpClient(), new JsonMapper());
        assertEquals("100 Unsuccessful HTTP response", answers.poll(10, TimeUnit.SECONDS));
        new BeaconLookaheadCommand(config).submit(new ResolveTransmittersRequest("XYZ", sighting), listener, new HttpClient(), new JsonMapper());
        assertEquals("100 Unsuccessful HTTP response", answers.poll(10, TimeUnit.SECONDS));
    }
}
