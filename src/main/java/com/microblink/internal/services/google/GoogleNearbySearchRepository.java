/*
 * Runs one Google nearby search per StoreLookupRequest and passes the collected
 * NearbySearchResults, in request order, to a mapper that yields one MerchantDetection. enqueue
 * fans the requests out over a three-thread pool and blocks until all finish, while execute runs
 * them one after another on the calling thread. The pool and the callable list are per-instance
 * state. enqueue shuts the pool down after its batch, and cancel stops it with shutdownNow.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.microblink.Cancelable;
import com.microblink.OnNullableCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class GoogleNearbySearchRepository implements Cancelable {

    private static final String TAG = "GoogleNearbySearchRepository";

    /**
     * mapper that transforms {@link GoogleAreaSearchLookupResult} into {@link MerchantDetection} object
     */
    private MerchantDetectionMapper<GoogleAreaSearchLookupResult> mapper;

    /**
     * ExecutorService used for running Google Search on nearby located places on background threads.
     * For this, we will use {@link Future} objects, that represent result of queueing some task.
     */
    private ExecutorService executorService;

    /**
     * List of objects that our ExecutorService will use for doing the search for nearby stores.
     */
    private List<Callable<NearbySearchResults>> callableService;

    /**
     * Public constructor
     *
     * @param mapper the mapper object that contains mapping logic.
     */
    public GoogleNearbySearchRepository(@NonNull MerchantDetectionMapper<GoogleAreaSearchLookupResult> mapper) {
        this.mapper = mapper;
        // With three threads, at most three searches of a batch run at once, and further callables
        // wait in the pool's queue.
        executorService = Executors.newFixedThreadPool(3);
        callableService = new ArrayList<>();
    }

    @Override
    public void cancel() {
        // shutdownNow interrupts running searches and returns the tasks never started; any that
        // are Futures are also cancelled, with interruption if running.
        for (Runnable queued : executorService.shutdownNow()) {
            if (queued instanceof Future) {
                ((Future<?>) queued).cancel(true);
            }
        }
    }

    public void enqueue(@NonNull OnNullableCompleteListener<MerchantDetection> listener, @NonNull StoreLookupRequest... input){
        // An empty request array skips the pool and reports null instead of a mapped empty result.
        if (input.length > 0) {
            GoogleAreaSearchLookupResult result = new GoogleAreaSearchLookupResult();
            for (StoreLookupRequest request : input) {
                Callable<NearbySearchResults> callable = new GoogleNearbySearchCallable(request);
                callableService.add(callable);
            }
            try {
                // invokeAll blocks the calling thread until every callable has finished, so the
                // listener is called before this method returns.
                List<Future<NearbySearchResults>> futures = executorService.invokeAll(callableService);
                executorService.shutdown();
                List<NearbySearchResults> nearbySearchResults = new ArrayList<>();
                for (Future<NearbySearchResults> future : futures) {
                    // get does not wait here, since invokeAll already completed each future; a
                    // callable that threw surfaces as an ExecutionException caught below.
                    NearbySearchResults results = future.get();
                    nearbySearchResults.add(results);
                }
                result.nearbySearchResults(nearbySearchResults);
                final MerchantDetection transform = mapper.transform(result);
                listener.onComplete(transform);
            } catch (Exception e) {
                executorService.shutdown();
                Timberland.e(e);
                // On failure the result may hold no list at all, since the list is set only after
                // every future succeeded; the mapper still runs and the listener is still
                // notified.
                final MerchantDetection transform = mapper.transform(result);
                listener.onComplete(transform);
            }
        } else {
            listener.onComplete(null);
        }
    }

    public MerchantDetection execute(StoreLookupRequest... input) {
        List<NearbySearchResults> searchResultsList = new ArrayList<>();
        GoogleNearbyServiceImpl nearbyService = new GoogleNearbyServiceImpl();
        for (StoreLookupRequest storeLookupRequest : input) {
            NearbySearchResults nearbySearchResults = nearbyService.execute(storeLookupRequest);
            searchResultsList.add(nearbySearchResults);
        }
        GoogleAreaSearchLookupResult googleAreaSearchLookupResult = new GoogleAreaSearchLookupResult();
        googleAreaSearchLookupResult.nearbySearchResults(searchResultsList);
        return mapper.transform(googleAreaSearchLookupResult);
    }
}
