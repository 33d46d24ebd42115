/*
 * Mirrors a few sniff-and-tell values in public fields, backed by a private SharedPreferences
 * file. The constructor loads every value and falls back to the same defaults as the field
 * initializers. Callers change fields through setters or directly, and nothing is persisted until
 * save or reset runs.
 */
package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists the sniff &amp; tell ranges, sleep, and survey id/timestamp in shared preferences.
 *
 */
public class SniffAndTellConfig {
    public static final String SHARED_PREFS = "inmarket.sniffandtell";

    public Context context;

    public long range_for_next_notify_wild = 0l;
    public long sleep_for_next_notify_wild = 0l;
    public long range_for_survey = 1l;
    public String survey_id;
    public long survey_timestamp = 0l;

    /**
     * The fallback values here equal the initializers and reset, so a missing key reads the same
     * as a reset value.
     */
    public SniffAndTellConfig(Context context) {
        this.context = context;
        SharedPreferences shared = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);

        setRange_for_next_notify_wild(shared.getLong("range_for_next_notify_wild", 0l));
        setSleep_for_next_notify_wild(shared.getLong("sleep_for_next_notify_wild", 0l));
        setRange_for_survey(shared.getLong("range_for_survey", 1l));
        setSurvey_id(shared.getString("survey_id", null));
        setSurveyTimesatamp(shared.getLong("survey_timestamp", 0l));
    }

    public long getRange_for_next_notify_wild() {
        return range_for_next_notify_wild;
    }

    public long getRange_for_survey() {
        return range_for_survey;
    }

    public long getSleep_for_next_notify_wild() {
        return sleep_for_next_notify_wild;
    }

    public long getSurveyTimesatamp() {
        return survey_timestamp;
    }

    public String getSurvey_id() {
        return survey_id;
    }


    /**
     * Restores the initializer defaults and writes them at once. Because survey_id becomes null,
     * the survey keys are removed from storage too.
     */
    public void reset() {
        range_for_next_notify_wild = 0l;
        sleep_for_next_notify_wild = 0l;
        range_for_survey = 1l;
        survey_id = null;
        survey_timestamp = 0l;

        save();
    }

    public void save() {
        SharedPreferences shared = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = shared.edit();

        edit.putLong("range_for_next_notify_wild", getRange_for_next_notify_wild());
        edit.putLong("sleep_for_next_notify_wild", getSleep_for_next_notify_wild());
        edit.putLong("range_for_survey", getRange_for_survey());
        // The survey id and timestamp are written or removed as a pair. A null id also drops the
        // timestamp, so a later load reads it as 0.
        if(getSurvey_id() != null) {
            edit.putString("survey_id", getSurvey_id());
            edit.putLong("survey_timestamp", getSurveyTimesatamp());
        } else {
            edit.remove("survey_id");
            edit.remove("survey_timestamp");
        }

        // commit writes synchronously, so the values are stored by the time save returns.
        edit.commit();
    }

    public void setRange_for_next_notify_wild(long range_for_next_notify_wild) {
        this.range_for_next_notify_wild = range_for_next_notify_wild;
    }

    public void setRange_for_survey(long range_for_survey) {
        this.range_for_survey = range_for_survey;
    }


    public void setSleep_for_next_notify_wild(long sleep_for_next_notify_wild) {
        this.sleep_for_next_notify_wild = sleep_for_next_notify_wild;
    }

    public void setSurveyTimesatamp(long survey_timestamp) {
        this.survey_timestamp = survey_timestamp;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }
}
