/*
 * Maps survey objects to and from rows of the survey table through a shared database helper
 * instance. Each public method opens the connection, runs one query, replace, update or delete,
 * and then closes the connection, even when opening failed. Reads go through addToList, which
 * rebuilds each row, restores its state and keeps only the surveys the injected validator accepts.
 * Columns are addressed by position in SurveyDatabaseTable.COLUMNS, so the write mapping here, the
 * read positions in addToList and that array must stay in step.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;

import java.util.ArrayList;
import java.util.List;

public class SurveyStore {

    private static final Tracer TRACER = new Tracer(SurveyStore.class.getSimpleName());

    private SurveyDatabaseHelper databaseHelper;
    private SurveyValidator surveyValidator;

    public SurveyStore(@NonNull QuinoaContext quinoaContext, @NonNull SurveyValidator surveyValidator) {
        this.surveyValidator = surveyValidator;
        this.databaseHelper = SurveyDatabaseHelper.getInstance(quinoaContext.getContext());
    }

    /**
     * Fills columns 0 to 3 and 6 to 12; columns 4 and 5 get no value from here. The state is
     * stored as its toString text.
     */
    private ContentValues toContentValues(Sense360Survey survey) {

        ContentValues values = new ContentValues();
        values.put(SurveyDatabaseTable.COLUMNS[0], survey.getSurveyId());
        values.put(SurveyDatabaseTable.COLUMNS[1], survey.getSurveyTitle());
        values.put(SurveyDatabaseTable.COLUMNS[2], survey.getSurveyDescription());
        values.put(SurveyDatabaseTable.COLUMNS[3], survey.getSurveyUrl());

        values.put(SurveyDatabaseTable.COLUMNS[6], survey.getProjectId());
        values.put(SurveyDatabaseTable.COLUMNS[7], survey.getLengthOfInterview());
        values.put(SurveyDatabaseTable.COLUMNS[8], survey.getThirdPartyUserId());
        values.put(SurveyDatabaseTable.COLUMNS[9], survey.getState().toString());
        values.put(SurveyDatabaseTable.COLUMNS[10], survey.getViewedTimestamp());
        values.put(SurveyDatabaseTable.COLUMNS[11], survey.getInviteExpirationMs());
        values.put(SurveyDatabaseTable.COLUMNS[12], survey.getPriority());

        return values;
    }

    /**
     * Reads by column position and assumes that the cursor's columns follow COLUMNS order.
     */
    private void addToList(List<Sense360Survey> surveys, Cursor cursor) {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // The constructor's argument order differs from column order: the column-3
                    // value comes first and the column-6 value third, and the second argument is
                    // always true.
                    Sense360Survey survey = new Sense360Survey(
                            cursor.getString(3),
                            true,
                            cursor.getString(6),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getInt(7),
                            cursor.getString(8),
                            cursor.getString(0),
                            cursor.getString(10),
                            cursor.getLong(11),
                            cursor.getInt(12)
                    );
                    // valueOf throws IllegalArgumentException if the stored text is not a State
                    // constant name. It pairs with toString in toContentValues, which for an enum
                    // that does not override it returns the name.
                    survey.setState(SurveyDatabaseTable.State.valueOf(cursor.getString(9)));

                    // Rows the validator rejects are only skipped here, not deleted, so they stay
                    // in the table.
                    if (surveyValidator.isValid(survey)) {
                        surveys.add(survey);
                    }

                } while (cursor.moveToNext());
            }
        }

        // Closes the cursor whether or not it had rows; a cursor that is already closed is left
        // alone.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public List<Sense360Survey> getNewSurveys() {

        List<Sense360Survey> surveys = new ArrayList<>();
        if (databaseHelper.openForReading()) {
            // LIKE with the literal "NEW" and no wildcard matches exactly that state text,
            // case-insensitively for ASCII in SQLite.
            String where = SurveyDatabaseTable.COLUMNS[9] + " LIKE ?";
            String[] values = new String[] {SurveyDatabaseTable.State.NEW.name()};

            Cursor cursor = databaseHelper.query(where, values, null, null, null);
            addToList(surveys, cursor);
        }

        // Called whether or not opening succeeded; a failed open yields an empty list.
        databaseHelper.closeConnection();
        return surveys;
    }

    public List<Sense360Survey> getSurveys() {

        List<Sense360Survey> surveys = new ArrayList<>();
        if (databaseHelper.openForReading()) {
            Cursor cursor = databaseHelper.query(null, null, null, null, null);
            addToList(surveys, cursor);
        }

        databaseHelper.closeConnection();
        return surveys;
    }

    public void save(@NonNull Sense360Survey survey) {
        TRACER.trace("Inserting survey: " + survey);
        // Writes through the helper's replace with the full value set built by toContentValues.
        if (databaseHelper.openForReading()) {
            ContentValues values = toContentValues(survey);
            databaseHelper.replace(values);
        }

        databaseHelper.closeConnection();
    }

    /**
     * The null where clause targets every row, so all surveys, new or not, become OLD. Returns the
     * count the helper reports, or 0 if opening failed.
     */
    public long markSurveysAsOld() {
        long rowsCount = 0;
        if (databaseHelper.openForReading()) {
            ContentValues values = new ContentValues();
            values.put(SurveyDatabaseTable.COLUMNS[9], SurveyDatabaseTable.State.OLD.toString());
            rowsCount = databaseHelper.update(values, null, null);
        }
        databaseHelper.closeConnection();
        TRACER.trace("Updated surveys: " + rowsCount);
        return rowsCount;
    }

    /**
     * Returns the number of deleted rows, or 0 when the database could not be opened for writing.
     */
    public int clear() {
        int rows = 0;
        if (databaseHelper.openForWriting()) {
            // Delete all the items from the table
            rows = databaseHelper.delete(null, null);
        }
        databaseHelper.closeConnection();
        TRACER.trace("Removed surveys: " + rows);
        return rows;
    }

}
