/*
 * Builds real-time survey settings from a feature configuration that may be null. An override JSON
 * string takes precedence over the default string. The chosen string is parsed with the shared
 * Gson instance, and only a non-null result is returned. Unlike the similar config readers, there
 * is no separate default helper: the fallback is constructed inline.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import androidx.annotation.Nullable;

public class RealTimeSurveysConfig {

    private static final Tracer TRACER = new Tracer(RealTimeSurveysConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    public RealTimeSurveysConfig(@Nullable FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    public RealTimeSurveysSettings getSettings() {
        String settings = null;
        if (featureConfig != null) {
            settings = featureConfig.getOverrideSettings();
            if (settings != null) {
                TRACER.trace("Using override settings");
            } else {
                // Only in this branch is the settings text itself written to the trace.
                settings = featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
                TRACER.trace("Default settings: " + settings);
            }
        }

        if (settings != null) {
            try {
                RealTimeSurveysSettings parsed = GlobalGson.INSTANCE.fromJson(settings, RealTimeSurveysSettings.class);
                // A null parse result is not returned; it falls through to the fallback instead.
                if (parsed != null) {
                    return parsed;
                }
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }

        // Fresh instance on every fallback path: no config, both strings null, an empty or "null"
        // settings string, or a parse failure.
        return new RealTimeSurveysSettings();
    }
}
