/*
 * Calls the Google Places nearby search endpoint for a StoreLookupRequest, either asynchronously
 * with a listener or blocking on a worker thread. Both paths build the same query from the
 * request's flattened location, API key, optional radius and optional rank and type options. They
 * register the Retrofit call in calls so cancel can reach it, and remove it when it ends. Failures
 * are logged and answered with the shared EMPTY result rather than null.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;
import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.WorkerThread;

public final class GoogleNearbyServiceImpl implements GoogleNearbyService {

    private static final String LOOKUP_NEARBY_HOST_API =
            "https://maps.googleapis.com/maps/api/place/nearbysearch/json";

    /**
     * One object shared by all instances; a null body, an error status and a failed request all
     * return this same object, so the caller cannot tell them apart.
     */
    private static final NearbySearchResults EMPTY = new NearbySearchResults();

    /**
     * Collects every call in flight, so cancel reaches all in-flight requests of this instance;
     * entries are removed once a call finishes.
     */
    private final List<Call<?>> calls = new CopyOnWriteArrayList<>();

    @Override
    public void cancel() {
        ServiceUtils.cancel(calls);
    }

    @Override
    public void enqueue(@NonNull final StoreLookupRequest request,
            @NonNull final OnCompleteListener<NearbySearchResults> listener) {
        try {
            final String location = GoogleServiceUtils.flattenLocationResultCoordinates(request.location());
            final String apiKey = request.apiKey();
            // A radius that is not positive is passed as null instead of the number; for example
            // radius 0 gives null and radius 50 gives 50.
            Integer radius = request.radius() > 0 ? (Integer) request.radius() : null;
            final Map<String, String> options = new HashMap<>();
            // rankby and type are added only when non-empty, so a blank value never reaches the
            // options map.
            if (!StringUtils.isNullOrEmpty(request.rank())) {
                options.put("rankby", request.rank());
            }
            if (!StringUtils.isNullOrEmpty(request.type())) {
                options.put("type", request.type());
            }
            final GoogleRemoteService remoteService =
                    ServiceGenerator.getInstance().createService(GoogleRemoteService.class);
            Call<NearbySearchResults> call = remoteService.lookupByLocation(LOOKUP_NEARBY_HOST_API, apiKey, location, radius, options);
            // Registered before enqueue, so a cancel issued right after this line still reaches
            // the call.
            calls.add(call);
            call.enqueue(new Callback<NearbySearchResults>() {
                @Override
                public void onFailure(@NonNull Call<NearbySearchResults> call,
                        @NonNull Throwable t) {
                    // Removed first on every path, so the list does not keep finished calls.
                    calls.remove(call);
                    // A cancelled call ends here without notifying the listener, so a cancelled
                    // lookup gets no completion.
                    if (call.isCanceled()) return;
                    Timberland.e(t);
                    listener.onComplete(EMPTY);
                }

                @Override
                public void onResponse(@NonNull Call<NearbySearchResults> call, @NonNull Response<NearbySearchResults> response) {
                    calls.remove(call);
                    if (response.isSuccessful()) {
                        try {
                            NearbySearchResults results = response.body();
                            if (results == null) {
                                // A successful reply with no body is reported as EMPTY, so the
                                // listener never receives null.
                                results = EMPTY;
                            }
                            listener.onComplete(results);
                        } catch (Exception e) {
                            Timberland.e(e);
                            listener.onComplete(EMPTY);
                        }
                    } else {
                        // A non-success reply is logged with the error body's message and reported
                        // as EMPTY.
                        final String errorMessage = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                        Timberland.e(errorMessage);
                        listener.onComplete(EMPTY);
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building or enqueuing the call and still notifies the
            // listener once.
            Timberland.e(e);
            listener.onComplete(EMPTY);
        }
    }

    @WorkerThread
    @NonNull
    @Override
    public NearbySearchResults execute(@NonNull StoreLookupRequest request) {
        try {
            final String location = GoogleServiceUtils.flattenLocationResultCoordinates(request.location());
            final String apiKey = request.apiKey();
            Integer radius = request.radius() > 0 ? (Integer) request.radius() : null;
            final Map<String, String> options = new HashMap<>();
            if (!StringUtils.isNullOrEmpty(request.rank())) {
                options.put("rankby", request.rank());
            }
            if (!StringUtils.isNullOrEmpty(request.type())) {
                options.put("type", request.type());
            }
            final GoogleRemoteService remoteService = ServiceGenerator.getInstance().createService(GoogleRemoteService.class);
            Call<NearbySearchResults> call = remoteService.lookupByLocation(LOOKUP_NEARBY_HOST_API, apiKey, location, radius, options);
            calls.add(call);
            Response<NearbySearchResults> response;
            try {
                // Blocks until the reply arrives; the finally removes the call even when execute
                // throws.
                response = call.execute();
            } finally {
                calls.remove(call);
            }
            if (response.isSuccessful()) {
                final NearbySearchResults nearbySearchResults = response.body();
                // A successful reply with a null body falls through to EMPTY below.
                if (nearbySearchResults != null) return nearbySearchResults;
            } else {
                final String errorMessage = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                Timberland.e(errorMessage);
            }
            return EMPTY;
        } catch (IOException e) {
            Timberland.e(e);
            return EMPTY;
        }
    }
}
