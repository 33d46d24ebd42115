/*
 * Turns a feature config's JSON settings string into FCMSettings, preferring the override settings
 * over the defaults.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import androidx.annotation.Nullable;

public class FCMConfig {

    private FeatureConfig featureConfig;
    private static final Tracer TRACER = new Tracer(FCMConfig.class.getSimpleName());

    public FCMConfig(@Nullable FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    /**
     * Falls back to an empty FCMSettings, whose ids are null so validate() fails, when there is no
     * feature config, no settings string, or the JSON does not parse.
     */
    public @Nullable FCMSettings getSettings() {
        if (this.featureConfig != null) {
            String settings = this.featureConfig.getOverrideSettings();
            if (settings != null) {
                TRACER.trace("Using override settings");
            } else {
                settings = this.featureConfig.getDefaultSettings();
                TRACER.trace("Using default settings");
            }

            if (settings != null) {
                try {
                    // Parse errors are traced rather than thrown.
                    return GlobalGson.INSTANCE.fromJson(settings, FCMSettings.class);
                } catch (Exception e) {
                    TRACER.traceError(e);
                }
            }
        }
        return new FCMSettings();
    }
}
