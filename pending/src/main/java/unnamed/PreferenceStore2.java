/*
 * Room-style data access object for a Preference table that maps string keys to nullable long
 * values. Writes go through one insertion adapter inside a database transaction. Reads run the
 * same single-column select, either once on the calling thread or as LiveData that the
 * invalidation tracker re-runs whenever the Preference table changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;

public final class PreferenceStore2 implements PreferenceDao2 {
    public final RoomDatabase2 database;

    public final EntityInsertionAdapter<Preference2> insertAdapter;

    public PreferenceStore2(@NonNull final RoomDatabase2 database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<Preference2>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a unique constraint is replaced instead
                // of making the insert fail.
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull final SqlStatement statement, @NonNull final Preference2 entity) {
                statement.bindString(1, entity.getKeyString());
                // A null value is stored as SQL NULL, because passing null to bindLong would fail
                // when it is unboxed to a primitive.
                if (entity.getLongValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getLongValue());
                }
            }
        };
    }

    @Override
    public void insert(final Preference2 preference) {
        database.assertNotSuspendingTransaction();
        // The try/finally always ends the transaction; if insert throws, setTransactionSuccessful
        // is skipped, so the write is not committed.
        database.beginTransaction();
        try {
            insertAdapter.insert(preference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<Long> observeLongValue(final String key) {
        final String _sql = "SELECT long_value FROM Preference where `key`=?";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        // The statement is bound once and reused every time the tracker re-runs the callable after
        // the Preference table is invalidated.
        return database.getInvalidationTracker().createLiveData(new String[]{"Preference"}, false, new Callable<Long>() {
            @Override
            @Nullable
            public Long call() throws Exception {
                final Cursor _cursor = DbUtil.query(database, _statement, false, null);
                try {
                    final Long _result;
                    // A missing row and a row whose long_value is NULL both give null, so callers
                    // cannot tell the two cases apart.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getLong(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is released only when the callable is finalized, because the
            // LiveData may re-run the query at any time before then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Long getLongValue(final String key) {
        final String _sql = "SELECT long_value FROM Preference where `key`=?";
        final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(database, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even when
            // reading the cursor throws.
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
