/*
 * Fetches the pickup place that an InternalPickup points to, then stores the place and the pickup
 * locally and announces the pickup. buildRequest packs the pickup into the work input and requires
 * a network connection. doWork reads the pickup back from that input, asks the server for the
 * place and saves the place before the pickup, then emits the pickup. Failures become WorkManager
 * results through the inherited resultForException overloads. This class overrides the HTTP
 * overload so that a 404 ends the job instead of being handled as a generic error.
 */
package com.ralrelix.internal.orders;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.http.Http4xxException;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.pickup.PickupPlaceStore;
import com.ralrelix.sdk.pickup.PickupRepository;
import com.ralrelix.sdk.rest.HttpResponseException;
import com.ralrelix.sdk.rest.RestGetWorker;
import com.ralrelix.sdk.rest.ServerUrlBuilder;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.text.Strings;

import java.io.IOException;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

public class FetchPickupPlaceWorker extends AbstractPickupWorker {
    private static final Logger privateLogger = new Logger(FetchPickupPlaceWorker.class.getName());
    /**
     * Added as a tag to every request built by buildRequest, so WorkManager queries or
     * cancellations by tag match every queued place fetch.
     */
    public static String WORKER_TAG = "FETCH_PLACE";
    private final RestGetWorker<PickupPlace> getWorker;
    private final PickupPlaceStore pickupPlaceRepository;
    private final PickupRepository pickupRepository;
    private final UrlBuilder urlBuilder;

    /**
     * Every collaborator comes from the AppConfig singleton, so it must be set up before
     * WorkManager creates this worker.
     */
    public FetchPickupPlaceWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.getWorker = new RestGetWorker<>(AppConfig.getInstance().getRestModule().getRestClient());
        this.pickupPlaceRepository = AppConfig.getInstance().getPickupModule().getPickupPlaceStore();
        this.pickupRepository = AppConfig.getInstance().getPickupModule().getPickupStore();
        this.urlBuilder = AppConfig.getInstance().getUrlBuilder();
    }

    @Override
    @NonNull
    public Result doWork() {
        Logger logger = privateLogger;
        getId();
        logger.getClass();
        // Input was written by InternalPickup.asData; fromData gives null when the JSON cannot be
        // read.
        InternalPickup pickup = InternalPickup.fromData(getInputData());
        // Unreadable input would be unreadable on every rerun, so the job fails instead of
        // retrying, and the error event carries no pickup.
        if (pickup == null) {
            emitError(null, "Unable to fetch place for pickup");
            return failure(Strings.builder("No input pickup found in job ").append(getId()).toString());
        }
        try {
            try {
                // The cast requires AppConfig's UrlBuilder to be a ServerUrlBuilder; any other
                // type throws ClassCastException, which the outer catch rethrows.
                String serverUrl = ((ServerUrlBuilder) this.urlBuilder).buildUrl(new String[]{"v1/pickups/places", pickup.getPlaceUuid()});
                PickupPlace pickupPlace = this.getWorker.get(serverUrl, null, PickupPlace.class);
                // A null body ends the job as a failure, not a retry, after an error event for
                // this pickup.
                if (pickupPlace != null) {
                    // The place is stored before the pickup, and the pickup is emitted only after
                    // both saves return.
                    this.pickupPlaceRepository.save(pickupPlace);
                    this.pickupRepository.save(pickup);
                    emitPickup(pickup);
                    Result result = success(pickup);
                    getId();
                    return result;
                }
                emitError(pickup, "Unable to fetch place for pickup");
                Result result = failure("Received invalid response for pickup place");
                getId();
                return result;
            } catch (Http4xxException ex4xx) {
                Result result = resultForException(pickup, new HttpResponseException(ex4xx.statusCode, ex4xx.errorMessage));
                Logger logger3 = privateLogger;
                getId();
                logger3.getClass();
                return result;
            } catch (HttpResponseException exHttp) {
                Result result = resultForException(pickup, exHttp);
                Logger logger4 = privateLogger;
                getId();
                logger4.getClass();
                return result;
            } catch (IOException exIO) {
                Result result = resultForException(pickup, exIO);
                Logger logger5 = privateLogger;
                getId();
                logger5.getClass();
                return result;
            }
        } catch (Throwable th) {
            Logger logger6 = privateLogger;
            getId();
            logger6.getClass();
            throw th;
        }
    }

    /**
     * A 404 means the server has no place with this pickup's placeUuid, so the job fails with a
     * message naming it; for placeUuid "abc" the cause reads "Pickup Place not found: abc". Every
     * other status goes to the base rules.
     */
    @Override
    public Result resultForException(InternalPickup pickup, HttpResponseException ex) {
        if (ex.statusCode != 404) {
            return super.resultForException(pickup, ex);
        }
        emitError(pickup, Strings.builder("Pickup requested with invalid UUID: '").append(pickup.getPlaceUuid()).append("'").toString());
        return failure(Strings.builder("Pickup Place not found: ").append(pickup.getPlaceUuid()).toString());
    }

    /**
     * The CONNECTED constraint keeps WorkManager from starting the fetch until some network is
     * available.
     */
    public static OneTimeWorkRequest buildRequest(InternalPickup pickup) {
        return new OneTimeWorkRequest.Builder(FetchPickupPlaceWorker.class).setInputData(pickup.asData()).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).addTag(WORKER_TAG).build();
    }
}
