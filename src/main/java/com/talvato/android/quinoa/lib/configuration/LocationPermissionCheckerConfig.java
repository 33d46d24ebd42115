/*
 * Produces the settings for the location-permission checker from a feature configuration. The
 * override JSON string takes precedence, and the default string is used only when the override is
 * null. The chosen string is parsed with the shared Gson instance. Without a configuration or
 * usable string, or after a parse exception, a local default built with the flag set to true is
 * returned.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class LocationPermissionCheckerConfig {

    private static final Tracer TRACER = new Tracer(LocationPermissionCheckerConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    public LocationPermissionCheckerConfig() {
    }

    public LocationPermissionCheckerConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    /**
     * Built anew on each call, so callers do not share one fallback instance.
     */
    private LocationPermissionCheckerSettings getLocalDefaultSettings() {
        return new LocationPermissionCheckerSettings(true);
    }

    public LocationPermissionCheckerSettings getSettings() {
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
                return GlobalGson.INSTANCE.fromJson(settings, LocationPermissionCheckerSettings.class);
            } catch (Exception e) {
                // Swallowed after tracing; control falls through to the local default.
                TRACER.traceError(e);
            }
        }

        return getLocalDefaultSettings();
    }
}
