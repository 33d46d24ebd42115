/*
 * Runs post-visit sensor collection for a visit. start asks DataCollectionManager whether to
 * collect; tryToStartSensors then either launches SensorPullingManager with a recorder created for
 * the visit or records a skip event. If nothing started, start calls stop at once. stop closes the
 * recorder file and calls finish on each registered callback. Callbacks only accumulate through
 * addFinishCallback, so a stop notifies every callback added so far. SensorPullingManager is given
 * this controller as its finish callback.
 */
package com.talvato.android.quinoa.lib.visit;

import android.os.Build;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.DataCollectionConfigType;
import com.talvato.android.quinoa.lib.events.GenericEventData;
import com.talvato.android.quinoa.lib.events.GenericEventItemSource;
import com.talvato.android.quinoa.lib.events.IRecordEventItems;
import com.talvato.android.quinoa.lib.events.ISourceEventData;
import com.talvato.android.quinoa.lib.events.PostVisitRecorderBuilder;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerificationBuilder;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.sensorpulling.SensorPullingManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.RequiresApi;

public class PostVisitSensorsController {

    private static final Tracer TRACER = new Tracer(PostVisitSensorsController.class.getSimpleName());

    private final SensorPullingManager sensorPullingManager;
    private final QuinoaContext quinoaContext;
    private final PostVisitRecorderBuilder postVisitRecorderBuilder;
    private final UserDataManager userDataManager;
    private final DataCollectionManager dataCollectionManager;

    /**
     * Replaced each time tryToStartSensors builds an AppContext; stop closes its file when it is
     * non-null.
     */
    private IRecordEventItems regularEventDataRecorder;
    private List<IRequestVisitLocations> finishCallbacks;

    public PostVisitSensorsController(SensorPullingManager sensorPullingManager,
                                      QuinoaContext quinoaContext,
                                      PostVisitRecorderBuilder postVisitRecorderBuilder,
                                      UserDataManager userDataManager,
                                      DataCollectionManager dataCollectionManager) {

        this.sensorPullingManager = sensorPullingManager;
        this.quinoaContext = quinoaContext;
        this.postVisitRecorderBuilder = postVisitRecorderBuilder;
        this.userDataManager = userDataManager;
        this.dataCollectionManager = dataCollectionManager;
        this.finishCallbacks = new ArrayList<>();

    }

    /**
     * The status description is stored under the "reason" attribute of a SKIP_DATA_COLLECTION
     * event.
     */
    private void recordSkipDataCollectionEvent(ISourceEventData sourceEventData, DataCollectionStatus status) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("reason", status.getDescription());
        regularEventDataRecorder.onEventOccured(sourceEventData,
                new GenericEventData(new Date(), EventTypes.SKIP_DATA_COLLECTION, attributes));
    }

    private void recordSkipDepartureDataCollectionEvent(ISourceEventData sourceEventData) {
        regularEventDataRecorder.onEventOccured(sourceEventData, new GenericEventData(new Date(), EventTypes.SKIP_DEPARTURE_DATA_COLLECTION));
    }

    /**
     * Returns true only when config settings and the AppContext both exist and the status is
     * COLLECT. The recorder is created even when collection is skipped, so the skip event has
     * somewhere to be written. Missing config or AppContext is traced as an error, and nothing is
     * recorded.
     */
    private boolean tryToStartSensors(Visit visit, SensorConfigSettings sensorConfigSettings, DataCollectionStatus dataCollectionStatus) {
        TRACER.trace("Try to starting sensor pulling.");

        if (sensorConfigSettings != null) {
            AppContext postVisitSessionAppContext = AppContext.buildPostVisitAppContext(quinoaContext, this.userDataManager, sensorConfigSettings.getConfigId(), visit);
            if (postVisitSessionAppContext != null) {
                regularEventDataRecorder = postVisitRecorderBuilder.createRecorder(visit);
                GenericEventItemSource sourceEventData = new GenericEventItemSource(postVisitSessionAppContext, PostVisitSensorsController.class.getSimpleName());
                if (dataCollectionStatus == DataCollectionStatus.COLLECT) {
                    TRACER.trace("Starting sensors.");
                    boolean isFakeVisit = false;
                    // True only for a non-null visit whose type is FAKE; a null visit or null type
                    // counts as real.
                    if (visit != null &&  visit.getVisitType() != null && visit.getVisitType().equals(VisitType.FAKE)) isFakeVisit = true;
                    // Registered before startSensors, so the pulling manager can report back to
                    // this controller.
                    sensorPullingManager.setFinishCallback(this);
                    sensorPullingManager.startSensors(quinoaContext, postVisitSessionAppContext, sensorConfigSettings, regularEventDataRecorder, isFakeVisit);
                    return true;
                } else if (dataCollectionStatus == DataCollectionStatus.SKIP_ON_DEPARTURE) {
                    // Departure skips get their own event type with no reason attribute; every
                    // other non-COLLECT status records its description.
                    recordSkipDepartureDataCollectionEvent(sourceEventData);
                } else {
                    recordSkipDataCollectionEvent(sourceEventData, dataCollectionStatus);
                }
                TRACER.trace("Skip visit sensor data collection with status: " + dataCollectionStatus);
            } else {
                TRACER.traceError(new RuntimeException("Failed to build AppContext"));
            }
        } else {
            TRACER.traceError(new RuntimeException("Failed to load config settings"));
        }
        return false;
    }

    public void addFinishCallback(IRequestVisitLocations finishCallback) {
        TRACER.trace("addFinishCallback: " + finishCallback);
        this.finishCallbacks.add(finishCallback);
    }

    @VisibleForTesting
    public DataCollectionVerification getDataCollectionVerification() {
        // Builds a new verification on each call; tests can override it.
        return DataCollectionVerificationBuilder.build(quinoaContext);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void start(Visit visit, SensorConfigSettings sensorConfigSettings) {
        TRACER.trace("start: " + visit);

        // visit must be non-null here, because the FAKE check below dereferences it, even though
        // tryToStartSensors itself tolerates null.
        DataCollectionStatus shouldCollectVisitData = dataCollectionManager.shouldCollectData(visit, DataCollectionConfigType.VISIT_SENSOR_DATA);
        boolean started = tryToStartSensors(visit, sensorConfigSettings, shouldCollectVisitData);

        // For FAKE visits a notification reports whether sensors started, with message and flag
        // taken from the same boolean.
        if (visit.getVisitType() == VisitType.FAKE) {
            String message = started ? "Pulling sensors..." : "Failed to start sensors";
            DataCollectionVerification dataCollectionVerification = getDataCollectionVerification();
            dataCollectionVerification.showNotification(message, started);
        }
        // When sensors did not start, stopping at once closes any recorder and sends finish to the
        // registered requesters, so they learn that the session ended.
        if (!started) {
            stop();
        }
    }

    /**
     * Can run more than once, and each run notifies the whole callback list again.
     */
    public void stop() {
        TRACER.trace("stop");

        if (regularEventDataRecorder != null) {
            regularEventDataRecorder.closeFile();
        }

        for (IRequestVisitLocations finishCallback : finishCallbacks) {
            finishCallback.finish();
        }
    }

}
