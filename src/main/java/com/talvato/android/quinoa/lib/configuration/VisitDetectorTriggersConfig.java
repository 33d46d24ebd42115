/*
 * Reads the visit-detector trigger settings from an optional feature configuration. The override
 * JSON string is used when non-null, otherwise the default string, and the result is parsed with
 * the shared Gson instance. A missing configuration, two null strings or a parse exception all end
 * in a fresh default-constructed VisitDetectorTriggersSettings.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class VisitDetectorTriggersConfig {

    private static final Tracer TRACER = new Tracer(VisitDetectorTriggersConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    /**
     * With featureConfig left null, the getter returns the local default every time.
     */
    public VisitDetectorTriggersConfig() {
    }

    public VisitDetectorTriggersConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private VisitDetectorTriggersSettings getLocalDefaultSettings() {
        return new VisitDetectorTriggersSettings();
    }

    public VisitDetectorTriggersSettings getVisitDetectorTriggersSettings() {
        String settings = null;
        if (featureConfig != null) {
            settings = featureConfig.getOverrideSettings();
            if (settings != null) {
                TRACER.trace("Using override settings");
            } else {
                settings = featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
            }
        }

        if (settings != null) {
            try {
                // Parse exceptions are traced and dropped, so the caller gets the local default.
                return GlobalGson.INSTANCE.fromJson(settings, VisitDetectorTriggersSettings.class);
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }

        return getLocalDefaultSettings();
    }
}
