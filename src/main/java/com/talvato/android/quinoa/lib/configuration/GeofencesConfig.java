/*
 * Resolves geofence settings from an optional feature configuration. A non-null override JSON
 * string wins over the default string, and the chosen string is parsed into GeofencesSettings with
 * the shared Gson instance. With no configuration, both strings null, or a parse exception, a
 * locally built default is returned instead.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class GeofencesConfig {

    private static final Tracer TRACER = new Tracer(GeofencesConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    /**
     * Leaves featureConfig null, so every settings request returns the local default.
     */
    public GeofencesConfig() {
    }

    public GeofencesConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private GeofencesSettings getLocalDefaultSettings() {
        return new GeofencesSettings(0);
    }

    public GeofencesSettings getGeofencesSettings() {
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
                return GlobalGson.INSTANCE.fromJson(settings, GeofencesSettings.class);
            } catch (Exception e) {
                // The exception goes only to the tracer and is not rethrown, so a malformed string
                // falls back to the local default below.
                TRACER.traceError(e);
            }
        }

        return getLocalDefaultSettings();
    }
}
