package com.talvato.android.quinoa.lib.surveys;

/**
 * The table of downloaded surveys. Columns are addressed by index in COLUMNS; survey_id is the key,
 * so a replace overwrites the row of the same survey.
 */
public final class SurveyDatabaseTable {

    public static final String TABLE_NAME = "surveys";

    public static final String[] COLUMNS = {
            "survey_id",
            "survey_title",
            "survey_description",
            "survey_url",
            "survey_available",
            "created_at",
            "project_id",
            "length_of_interview",
            "third_party_user_id",
            "state",
            "viewed_timestamp_utc",
            "invite_expiration_utc_ms",
            "priority"
    };

    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + COLUMNS[0] + " TEXT PRIMARY KEY, "
            + COLUMNS[1] + " TEXT, "
            + COLUMNS[2] + " TEXT, "
            + COLUMNS[3] + " TEXT, "
            + COLUMNS[4] + " INTEGER DEFAULT 1, "
            + COLUMNS[5] + " INTEGER DEFAULT (strftime('%s','now')), "
            + COLUMNS[6] + " TEXT, "
            + COLUMNS[7] + " INTEGER, "
            + COLUMNS[8] + " TEXT, "
            + COLUMNS[9] + " TEXT, "
            + COLUMNS[10] + " TEXT, "
            + COLUMNS[11] + " INTEGER, "
            + COLUMNS[12] + " INTEGER)";

    private SurveyDatabaseTable() {
    }

    /** Where a survey stands for the user. */
    public enum State {
        NEW,
        OLD
    }
}
