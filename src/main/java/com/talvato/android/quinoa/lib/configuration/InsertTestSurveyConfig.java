/*
 * Picks the JSON settings for the insert-test-survey feature and turns them into
 * InsertTestSurveySettings. The override string is tried first, then the default string, and the
 * first non-null one is parsed with the shared Gson instance. A missing configuration, two null
 * strings or any parse exception yields a fresh default-constructed settings object.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

public class InsertTestSurveyConfig {

    private static final Tracer TRACER = new Tracer(InsertTestSurveyConfig.class.getSimpleName());

    private FeatureConfig featureConfig;

    public InsertTestSurveyConfig() {
    }

    public InsertTestSurveyConfig(FeatureConfig featureConfig) {
        this.featureConfig = featureConfig;
    }

    private InsertTestSurveySettings getLocalDefaultSettings() {
        return new InsertTestSurveySettings();
    }

    public InsertTestSurveySettings getInsertTestSurveySettings() {
        String settings = null;
        if (featureConfig != null) {
            // A non-null override is used even when a default is also set; the default string is
            // read only when the override is null.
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
                // Any exception thrown while parsing is caught below, so a bad string never
                // reaches the caller.
                return GlobalGson.INSTANCE.fromJson(settings, InsertTestSurveySettings.class);
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }

        return getLocalDefaultSettings();
    }
}
