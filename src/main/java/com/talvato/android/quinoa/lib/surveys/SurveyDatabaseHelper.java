package com.talvato.android.quinoa.lib.surveys;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvato.android.quinoa.lib.Tracer;

/**
 * The one SQLite database of downloaded surveys. Callers open a connection, run their statements
 * and close it again.
 */
public class SurveyDatabaseHelper extends SQLiteOpenHelper {

    private static final Tracer TRACER = new Tracer("SurveyDatabaseHelper");
    static final String DATABASE_NAME = "sense360_surveys.db";
    static final int DATABASE_VERSION = 1;

    private static SurveyDatabaseHelper instance;

    private SQLiteDatabase database;

    private SurveyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized SurveyDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SurveyDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SurveyDatabaseTable.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + SurveyDatabaseTable.TABLE_NAME);
        onCreate(db);
    }

    public synchronized boolean openForReading() {
        try {
            database = getReadableDatabase();
            return true;
        } catch (SQLiteException e) {
            TRACER.traceError(e);
            return false;
        }
    }

    public synchronized boolean openForWriting() {
        try {
            database = getWritableDatabase();
            return true;
        } catch (SQLiteException e) {
            TRACER.traceError(e);
            return false;
        }
    }

    public synchronized void closeConnection() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    public synchronized Cursor query(String selection, String[] selectionArgs, String groupBy,
                                     String having, String orderBy) {
        return database.query(SurveyDatabaseTable.TABLE_NAME, SurveyDatabaseTable.COLUMNS,
                selection, selectionArgs, groupBy, having, orderBy);
    }

    public synchronized long replace(ContentValues values) {
        return database.replace(SurveyDatabaseTable.TABLE_NAME, null, values);
    }

    public synchronized int update(ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(SurveyDatabaseTable.TABLE_NAME, values, whereClause, whereArgs);
    }

    public synchronized int delete(String whereClause, String[] whereArgs) {
        return database.delete(SurveyDatabaseTable.TABLE_NAME, whereClause, whereArgs);
    }
}
