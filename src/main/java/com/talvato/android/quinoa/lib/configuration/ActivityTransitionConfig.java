/*
 * Resolves the activity transition settings from a feature config. The override JSON string wins
 * over the default one, and Gson parses whichever is chosen. A missing config, a missing string or
 * a parse failure falls back to settings whose three transition lists are empty.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class ActivityTransitionConfig {

    private static final Tracer TRACER = new Tracer(ActivityTransitionConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    public ActivityTransitionConfig() {
    }

    public ActivityTransitionConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private ActivityTransitionSettings getLocalDefaultSettings() {
        return new ActivityTransitionSettings();
    }

    public ActivityTransitionSettings getSettings() {

        // Without a feature config the local default is returned, so every hasActivityTransition
        // check answers false.
        if (featureConfig != null) {
            String settings = featureConfig.getOverrideSettings();
            if (settings != null) {
                TRACER.trace("Using override settings");
            } else {
                settings = featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
            }

            if (settings != null) {
                try {
                    return GlobalGson.INSTANCE.fromJson(settings, ActivityTransitionSettings.class);
                } catch (Exception e) {
                    TRACER.traceError(e);
                }
            }
        }

        return getLocalDefaultSettings();
    }
}
