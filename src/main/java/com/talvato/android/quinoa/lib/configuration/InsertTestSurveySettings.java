package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Whether test surveys may be inserted, and how many a day.
 */
public class InsertTestSurveySettings {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("num_per_day")
    private int numPerDay;

    public InsertTestSurveySettings() {
        this(false, 5);
    }

    public InsertTestSurveySettings(boolean enabled, int numPerDay) {
        this.enabled = enabled;
        this.numPerDay = numPerDay;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getNumPerDay() {
        return numPerDay;
    }
}
