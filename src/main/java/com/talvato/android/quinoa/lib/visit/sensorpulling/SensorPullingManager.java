/*
 * Builds sensor event producers from a SensorConfigSettings, starts them, and stops a
 * PostVisitSensorsController once none is still running. startSensors clears the producer list and
 * builds one producer per config section through the BuilderFactory. Each producer is wired to the
 * given event deliverer, then collect is called on each one with this manager as its finish
 * callback. Every onFinish checks all producers and stops the controller only when none reports
 * STARTED. The producer list is shared state: isInProgress reads it, and it is cleared only when
 * the next load begins.
 */
package com.talvato.android.quinoa.lib.visit.sensorpulling;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.BuilderFactory;
import com.talvato.android.quinoa.lib.components.EventComponentStatuses;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.IControlComponentSourceEventProducers;
import com.talvato.android.quinoa.lib.components.ISensorCallback;
import com.talvato.android.quinoa.lib.components.SensorComponentTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSection;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.components.UnableToBuildEventProducerException;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.IRecordEventItems;
import com.talvato.android.quinoa.lib.visit.PostVisitSensorsController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.annotation.VisibleForTesting;

public class SensorPullingManager implements ISensorCallback {
    /**
     * Two minutes, used as the default pull interval when the config gives none.
     */
    static final int DEFAULT_SHUTOFF_INTERVAL_MS =  (int) TimeConstants.MINUTE.numMs(2);
    /**
     * Thirty seconds, used instead of the configured interval during data-verification pulling.
     */
    static final int DATA_VERIFICATION_SENSOR_PULLING_INTERVAL = (int) TimeConstants.SECOND.numMs(30);

    /**
     * Filled by loadSensorProducers and cleared only when the next load begins.
     */
    private final List<IControlComponentSourceEventProducers> sensorEventProducers = new ArrayList<>();
    private PostVisitSensorsController postVisitSensorsController;

    private BuilderFactory builderFactory;
    private ConfigProvider configProvider;

    private static final Tracer TRACER = new Tracer("SensorPullingController");

    public SensorPullingManager(BuilderFactory builderFactory, ConfigProvider configProvider) {
        this.builderFactory = builderFactory;
        this.configProvider = configProvider;
    }

    private SparseArray<Set<SensorComponentTypes>> loadSensorProducers(QuinoaContext context,
                                                                       AppContext appContext,
                                                                       @NonNull SensorConfigSettings sensorConfigSettings,
                                                                       IRecordEventItems sensorEventDeliverer,
                                                                       boolean isDataVerificationSensorPulling) {
        // Producers from any earlier run are dropped from the list, so onFinish and isInProgress
        // then see only this run's producers.
        sensorEventProducers.clear();
        TRACER.trace("Loading components: " + sensorConfigSettings.toString());

        int sensorPullingInterval;
        if (isDataVerificationSensorPulling) {
            sensorPullingInterval = DATA_VERIFICATION_SENSOR_PULLING_INTERVAL;
        } else {
            // Reads the "interval" value of the SENSOR_PULL_INTERVAL config, falling back to the
            // two-minute default.
            sensorPullingInterval = configProvider.getGeneralConfigValue(sensorConfigSettings,
                    GeneralConfigType.SENSOR_PULL_INTERVAL, "interval", DEFAULT_SHUTOFF_INTERVAL_MS);
        }
        
        // Keyed by pull interval, but one interval is chosen per call, so every built producer's
        // type lands under a single key. For example, verification pulling gives {30000: {types of
        // all built producers}}.
        SparseArray<Set<SensorComponentTypes>> sensorCollectors = new SparseArray<>();
        for (SensorConfigSection sensorConfig : sensorConfigSettings.getSensorSections()) {
            try {
                IControlComponentSourceEventProducers sourceEventProducer = builderFactory.createBuilder(sensorConfig.getSectionType())
                        .build(sensorConfig, appContext, context);
                // A null producer is handled like a build failure: the section is skipped with a
                // warning.
                if (sourceEventProducer == null) {
                    throw new UnableToBuildEventProducerException("Producer is null");
                }
                // The deliverer callback is attached before the producer is listed, so no listed
                // producer is missing it.
                sourceEventProducer.addCallback(sensorEventDeliverer);
                sensorEventProducers.add(sourceEventProducer);
                // The default empty set covers the first producer; putting it back stores it when
                // it was newly created.
                Set<SensorComponentTypes> sensorCollectorsForInterval = sensorCollectors.get(sensorPullingInterval, new HashSet<SensorComponentTypes>());
                sensorCollectorsForInterval.add(sourceEventProducer.getType());
                sensorCollectors.put(sensorPullingInterval, sensorCollectorsForInterval);
                TRACER.trace("Built:" + sourceEventProducer);
            } catch (UnableToBuildEventProducerException e) {
                TRACER.traceWarning("Unable to build producer for '" + sensorConfig.getSectionType() + "': " + e.getMessage());
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return sensorCollectors;
    }

    private void startSensorProducers(QuinoaContext context) {
        // Passing this makes each producer report back through onFinish.
        for(IControlComponentSourceEventProducers sensorProducer : sensorEventProducers) {
            sensorProducer.collect(context, this);
        }
    }

    @VisibleForTesting
    public List<IControlComponentSourceEventProducers> getSensorEventProducers() {
        return sensorEventProducers;
    }

    /**
     * True after any load that built at least one producer, including after all of them have
     * finished, until the list is cleared.
     */
    public boolean isInProgress() {
        return !sensorEventProducers.isEmpty();
    }

    /**
     * Returns on the first producer still STARTED. setFinishCallback must have been called before
     * all producers finish, because the controller is used without a null check.
     */
    @Override
    public void onFinish() {
        for (IControlComponentSourceEventProducers collector : sensorEventProducers) {
            if (collector.getStatus() == EventComponentStatuses.STARTED) {
                return;
            }
        }
        postVisitSensorsController.stop();
    }

    public void setFinishCallback(PostVisitSensorsController postVisitSensorsController) {
        this.postVisitSensorsController = postVisitSensorsController;
    }

    /**
     * Loads and starts the producers in that order; collect runs only on producers that were built
     * successfully.
     */
    public void startSensors(QuinoaContext context, AppContext appContext, @NonNull SensorConfigSettings sensorConfigSettings,
                             IRecordEventItems sensorEventDeliverer, boolean isDataVerificationSensorPulling) {
        loadSensorProducers(context, appContext, sensorConfigSettings, sensorEventDeliverer, isDataVerificationSensorPulling);
        startSensorProducers(context);
        GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.DEBUG, getClass(), "startSensors");
    }
}
