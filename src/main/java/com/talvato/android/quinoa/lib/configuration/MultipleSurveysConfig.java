/*
 * Reads the multiple-surveys settings out of an optional feature configuration. A non-null
 * override string is preferred over the default string, and the chosen text is deserialised with
 * the shared Gson instance. If there is no configuration, no string, or parsing throws, a
 * default-constructed MultipleSurveysSettings is returned.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class MultipleSurveysConfig {

    private static final Tracer TRACER = new Tracer(MultipleSurveysConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    /**
     * Without a feature configuration the getter skips both strings and returns the local default.
     */
    public MultipleSurveysConfig() {
    }

    public MultipleSurveysConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private MultipleSurveysSettings getLocalDefaultSettings() {
        return new MultipleSurveysSettings();
    }

    public MultipleSurveysSettings getMultipleSurveysSettings() {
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
                // Any parse exception is handled below and replaced by the local default.
                return GlobalGson.INSTANCE.fromJson(settings, MultipleSurveysSettings.class);
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }

        return getLocalDefaultSettings();
    }
}
