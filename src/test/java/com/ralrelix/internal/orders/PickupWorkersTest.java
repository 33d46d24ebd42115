package com.ralrelix.internal.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ralrelix.android.Pickup;
import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.locationmodule.LocationModule;
import com.ralrelix.sdk.pickup.PickupRepository;
import com.ralrelix.sdk.rest.ServerUrlBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The pickup workers talk to the SDK's server (a MockWebServer answering as the test says): the
 * sync worker posts each queued state change in order, the fetch worker stores a pickup's place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickupWorkersTest {

    final MockWebServer server = new MockWebServer();
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    Application app;
    PickupRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = ApplicationProvider.getApplicationContext();
        AppConfig.instance = new AppConfig(app);
        AppConfig.getInstance().urlBuilder = new ServerUrlBuilder(server.url("/").toString());
        repository = AppConfig.getInstance().getPickupModule().getPickupStore();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        executor.shutdown();
    }

    @Test
    public void syncPostsEachQueuedChangeWithTheLastFix() throws Exception {
        InternalPickup pickup = pickup("p1");
        pickup.setAttributes(Collections.singletonMap("order", "A-17"));
        pickup.setAndEnqueueState(Pickup.State.ON_THE_WAY);
        pickup.setAndEnqueueState(Pickup.State.ARRIVED);
        repository.save(pickup);
        Location fix = new Location("fused");
        fix.setLatitude(40.5);
        fix.setLongitude(-74.25);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        LocationModule.getInstance().getLocationSource().onLocation(fix);
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));

        ListenableWorker.Result result = new PickupSyncWorker(app, params(PickupSyncWorker.buildRequest("p1").getWorkSpec().input)).doWork();

        assertTrue(result instanceof ListenableWorker.Result.Success);
        RecordedRequest first = server.takeRequest();
        RecordedRequest second = server.takeRequest();
        assertEquals("/v1/pickups/p1/onTheWay", first.getPath());
        assertEquals("/v1/pickups/p1/arrived", second.getPath());
        String body = first.getBody().readUtf8();
        assertTrue(body, body.contains("\"state\":\"ON_THE_WAY\"") && body.contains("\"order\":\"A-17\"")
                && body.contains("\"latitude\":40.5") && body.contains("\"awaitingItem\":false"));
        assertTrue(repository.getPickup("p1").isServerInSync());
    }

    @Test
    public void serverErrorsAreRetriedAndRefusalsFail() throws Exception {
        InternalPickup pickup = pickup("p1");
        pickup.setAndEnqueueState(Pickup.State.AWAITING);
        repository.save(pickup);
        Data input = PickupSyncWorker.buildRequest("p1").getWorkSpec().input;
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));

        assertTrue(new PickupSyncWorker(app, params(input)).doWork() instanceof ListenableWorker.Result.Retry);
        assertEquals(1, repository.getPickup("p1").getPendingStateChanges().size());
        assertTrue(new PickupSyncWorker(app, params(input)).doWork() instanceof ListenableWorker.Result.Failure);
        assertEquals(1, repository.getPickup("p1").getPendingStateChanges().size());
        assertEquals("/v1/pickups/p1/awaiting", server.takeRequest().getPath());
    }

    @Test
    public void aCreatedAnswerCountsAsSent() throws Exception {
        InternalPickup pickup = pickup("p2");
        pickup.setAndEnqueueState(Pickup.State.ON_THE_WAY);
        repository.save(pickup);
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{}"));

        ListenableWorker.Result result = new PickupSyncWorker(app, params(PickupSyncWorker.buildRequest("p2").getWorkSpec().input)).doWork();

        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertTrue(repository.getPickup("p2").isServerInSync());
    }

    @Test
    public void aChangeAlreadyClearedInStorageIsPostedOnce() throws Exception {
        InternalPickup pickup = pickup("p4");
        pickup.setAndEnqueueState(Pickup.State.ON_THE_WAY);
        repository.save(pickup);
        // while the post is on its way the stored pickup is brought in sync; a repost is refused
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (server.getRequestCount() > 1) {
                    return new MockResponse().setResponseCode(404).setBody("sent twice");
                }
                try {
                    repository.save(pickup("p4"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return new MockResponse().setBody("{}");
            }
        });

        ListenableWorker.Result result = new PickupSyncWorker(app, params(PickupSyncWorker.buildRequest("p4").getWorkSpec().input)).doWork();

        assertEquals(1, server.getRequestCount());
        assertTrue(result instanceof ListenableWorker.Result.Success);
    }

    @Test(timeout = 60_000)
    public void aChangeWhosePickupWasDeletedWhilePostingIsPostedOnce() throws Exception {
        InternalPickup pickup = pickup("p5");
        pickup.setAndEnqueueState(Pickup.State.ON_THE_WAY);
        repository.save(pickup);
        // while the post is on its way the stored pickup is deleted; a repost is refused
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (server.getRequestCount() > 1) {
                    return new MockResponse().setResponseCode(404).setBody("sent twice");
                }
                try {
                    repository.remove("p5");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return new MockResponse().setBody("{}");
            }
        });

        ListenableWorker.Result result = new PickupSyncWorker(app, params(PickupSyncWorker.buildRequest("p5").getWorkSpec().input)).doWork();

        assertEquals(1, server.getRequestCount());
        assertTrue(result instanceof ListenableWorker.Result.Success);
    }

    @Test
    public void fetchStoresThePlaceAndThePickupAndAnUnknownPlaceFails() throws Exception {
        InternalPickup pickup = pickup("p3");
        server.enqueue(new MockResponse().setBody("{\"identifier\":\"place-1\",\"name\":\"Store 1\","
                + "\"geoFenceCircle\":{\"location\":{\"latitude\":40.0,\"longitude\":-75.0},\"radius\":100}}"));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));

        Data input = FetchPickupPlaceWorker.buildRequest(pickup).getWorkSpec().input;
        assertTrue(new FetchPickupPlaceWorker(app, params(input)).doWork() instanceof ListenableWorker.Result.Success);
        assertEquals("/v1/pickups/places/place-1", server.takeRequest().getPath());
        assertEquals(100, (int) AppConfig.getInstance().getPickupModule().getPickupPlaceStore().getPlace("place-1").getGeoFenceCircle().getRadius());
        assertEquals("place-1", repository.getPickup("p3").getPlaceUuid());

        assertTrue(new FetchPickupPlaceWorker(app, params(input)).doWork() instanceof ListenableWorker.Result.Failure);
    }

    static InternalPickup pickup(String uuid) {
        InternalPickup pickup = new InternalPickup();
        pickup.setPickupUuid(uuid);
        pickup.setPlaceUuid("place-1");
        pickup.setState(Pickup.State.OPEN);
        return pickup;
    }

    WorkerParameters params(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0,
                executor, new WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                (context, id, data) -> SettableFuture.<Void>create(), (context, id, info) -> SettableFuture.<Void>create());
    }
}
