/*
 * Resolves the approximate location settings from a feature config, preferring the override JSON
 * string over the default one and parsing the chosen string with the shared Gson instance.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class ApproximateLocationsConfig {

    private static final Tracer TRACER = new Tracer(ApproximateLocationsConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    public ApproximateLocationsConfig() {
    }

    public ApproximateLocationsConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private ApproximateLocationsSettings getLocalDefaultSettings() {
        return new ApproximateLocationsSettings();
    }

    public ApproximateLocationsSettings getApproximateLocationsSettings() {

        if (featureConfig != null) {
            String settings = featureConfig.getOverrideSettings();
            if (settings != null) {
                TRACER.trace("Using override settings");
            } else {
                settings = featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
            }

            // This is null only when both strings are null. That case, a missing feature config
            // and any exception from parsing all end in the locally built settings below.
            if (settings != null) {
                try {
                    return GlobalGson.INSTANCE.fromJson(settings, ApproximateLocationsSettings.class);
                } catch (Exception e) {
                    TRACER.traceError(e);
                }
            }
        }

        return getLocalDefaultSettings();
    }
}
