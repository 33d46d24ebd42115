/*
 * Stores and reads user status records in one SQLite table through a Room RoomDatabase, and
 * implements UserDao. The constructor builds four reusable statements once: an insert-or-replace
 * that writes all 46 columns, two UPDATEs keyed by member_id, and a DELETE of every row. Each
 * write runs inside a database transaction that is marked successful only after the statement
 * finishes and is always ended in a finally block. retrieve returns a LiveData that runs its
 * SELECT again whenever Room's invalidation tracker reports the table changed, so writes made
 * through the other methods reach its observers.
 */
package com.teltelin.swagbucksmobile.model.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;

import java.util.Set;

/**
 * Its only state is the database handle and the four statement holders. All are created in the
 * constructor and shared by every call, so the same compiled statements are reused across calls.
 */
public final class UserDao_Impl implements UserDao {

    private final RoomDatabase db;
    /**
     * Holds the INSERT OR REPLACE SQL and the code that copies each bean field into its
     * placeholder. insert passes every bean through it.
     */
    private final EntityInsertionAdapter
            insertionAdapterOfUserStatusResponseBean;
    /**
     * A SharedSQLiteStatement hands out one compiled statement through acquire() and takes it back
     * through release(). Each method that uses one calls both, with release in a finally block, so
     * the statement is returned even when executing it throws.
     */
    private final SharedSQLiteStatement updateSbStatement;
    private final SharedSQLiteStatement updateStatement;
    private final SharedSQLiteStatement nukeStatement;

    public UserDao_Impl(RoomDatabase db) {
        this.db = db;
        // With OR REPLACE, a new row that clashes with an existing row on a primary key or unique
        // constraint deletes that row and takes its place instead of failing. Inserting a user
        // again therefore overwrites the old record, as long as such a constraint covers it.
        this.insertionAdapterOfUserStatusResponseBean = new EntityInsertionAdapter<UserStatusResponseBean>(db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UserStatusResponseBean`(`httpStatus`,`success`,`member_id`,`user_name`,`password`,`first_name`,`last_name`,`gender`,`current_count`,`zip`,`dob`,`age`,`race`,`education`,`income_range`,`marital_status`,`rate_app_sb`,`email_address`,`city`,`state`,`country`,`hispanic_origin`,`hobbies`,`dma`,`profile`,`fav_video_count`,`daily_video_limit`,`delta_daily_video_limit`,`bonus`,`rate_app_date`,`us_income_range`,`swagbucks`,`to_win`,`token`,`rate_app`,`sb_today`,`was_in_bonus`,`award_amount`,`logged_in`,`upgrade`,`new_user`,`registered_date`,`needs_gdpr_consent`,`is_gdpr_member`,`country_code`,`member_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            // Placeholder numbers start at 1 and must follow the column order in createQuery: 3 is
            // member_id, 32 is swagbucks, 46 is member_status. Adding or moving a column means
            // changing the SQL, these indexes and the reads in retrieve together. Android's
            // bindString rejects null, so each String is checked first and a null is written as
            // SQL NULL.
            public void bind(SupportSQLiteStatement stmt, UserStatusResponseBean value) {
                stmt.bindLong(1, value.httpStatus);
                // SQLite has no boolean type, so every boolean is stored as 1 or 0. retrieve reads
                // any nonzero value back as true.
                stmt.bindLong(2, (value.success ? 1 : 0));
                if (value.getMember_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMember_id());
                }
                if (value.getUser_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUser_name());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPassword());
                }
                if (value.getFirst_name() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFirst_name());
                }
                if (value.getLast_name() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLast_name());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getGender());
                }
                // int getters go through bindLong, which widens them to long. No null check is
                // needed because a primitive cannot be null.
                stmt.bindLong(9, value.getCurrent_count());
                if (value.getZip() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getZip());
                }
                if (value.getDob() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDob());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAge());
                }
                if (value.getRace() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRace());
                }
                if (value.getEducation() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEducation());
                }
                if (value.getIncome_range() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getIncome_range());
                }
                if (value.getMarital_status() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getMarital_status());
                }
                stmt.bindLong(17, value.getRate_app_sb());
                if (value.getEmail_address() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getEmail_address());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCity());
                }
                if (value.getState() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getState());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCountry());
                }
                if (value.getHispanic_origin() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getHispanic_origin());
                }
                if (value.getHobbies() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getHobbies());
                }
                if (value.getDma() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getDma());
                }
                if (value.getProfile() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getProfile());
                }
                stmt.bindLong(26, value.getFav_video_count());
                stmt.bindLong(27, value.getDaily_video_limit());
                stmt.bindLong(28, value.getDelta_daily_video_limit());
                stmt.bindLong(29, (value.isBonus() ? 1 : 0));
                if (value.getRate_app_date() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getRate_app_date());
                }
                if (value.getUs_income_range() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getUs_income_range());
                }
                stmt.bindLong(32, value.getSwagbucks());
                stmt.bindLong(33, value.getTo_win());
                if (value.getToken() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getToken());
                }
                stmt.bindLong(35, (value.isRate_app() ? 1 : 0));
                stmt.bindLong(36, value.getSb_today());
                stmt.bindLong(37, (value.isWas_in_bonus() ? 1 : 0));
                stmt.bindLong(38, value.getAward_amount());
                stmt.bindLong(39, (value.isLogged_in() ? 1 : 0));
                stmt.bindLong(40, (value.isUpgrade() ? 1 : 0));
                stmt.bindLong(41, (value.isNew_user() ? 1 : 0));
                if (value.getRegistered_date() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getRegistered_date());
                }
                stmt.bindLong(43, (value.isNeeds_gdpr_consent() ? 1 : 0));
                stmt.bindLong(44, (value.isIs_gdpr_member() ? 1 : 0));
                if (value.getCountry_code() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getCountry_code());
                }
                if (value.getMember_status() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getMember_status());
                }
            }
        };
        // Changes only the swagbucks column. Only rows whose member_id equals the bound id are
        // updated. If no row matches, nothing changes and no error is raised.
        this.updateSbStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE UserStatusResponseBean SET swagbucks = ? WHERE member_id = ?";
            }
        };
        // Sets twelve columns, bound at positions 1 to 12 in the order written here. Position 13
        // is the member_id in the WHERE clause. All other columns, such as token and
        // email_address, keep their stored values.
        this.updateStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "UPDATE UserStatusResponseBean SET swagbucks = ?,current_count = ?, to_win = ?, bonus = ?, daily_video_limit = ?, rate_app = ?, rate_app_sb = ?, rate_app_date = ?,new_user = ?,logged_in = ?,needs_gdpr_consent = ?,is_gdpr_member = ? WHERE member_id = ?";
            }
        };
        // Has no WHERE clause, so it removes every row in the table, not just the current
        // member's.
        this.nukeStatement = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM UserStatusResponseBean";
            }
        };
    }

    /**
     * If the adapter's insert throws, setTransactionSuccessful is skipped and endTransaction rolls
     * the insert back. After a commit, Room's invalidation tracker sees the table change, and any
     * LiveData from retrieve computes again.
     */
    public void insert(UserStatusResponseBean user) {
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfUserStatusResponseBean.insert(user);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction begins. It is released only after
     * endTransaction, so it goes back to its holder whether the delete commits or rolls back.
     * Afterwards a live retrieve LiveData recomputes and emits null, because its SELECT then finds
     * no row.
     */
    public void nuke() {
        SupportSQLiteStatement _stmt = nukeStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            nukeStatement.release(_stmt);
        }
    }

    /**
     * The query object is bound once, here. Every later recompute of the LiveData runs the same
     * bound statement, so one LiveData always follows the memberId it was created with. If
     * memberId is null, the placeholder becomes NULL. In SQL, member_id = NULL is never true, so
     * the SELECT returns no row and the LiveData value is null. LIMIT 1 caps the result at one row
     * even if several rows share an id.
     */
    public LiveData<UserStatusResponseBean> retrieve(String memberId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM UserStatusResponseBean WHERE member_id = ? LIMIT 1", 1);
        if (memberId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, memberId);
        }
        // ComputableLiveData runs compute() on the database's query executor, not on the calling
        // thread. It runs compute() again each time invalidate() is called.
        return (new ComputableLiveData<UserStatusResponseBean>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            // The observer is created and registered on the first compute rather than in retrieve.
            // Registration therefore happens only once the LiveData is computed. The null check
            // keeps later recomputes from registering it a second time.
            protected UserStatusResponseBean compute() {
                if (_observer == null) {
                    // Watches only the UserStatusResponseBean table. When a committed write
                    // touches that table, onInvalidated calls invalidate(), which schedules
                    // compute() again and pushes the fresh row to observers.
                    _observer = new InvalidationTracker.Observer("UserStatusResponseBean") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The tracker holds this observer weakly. The _observer field is what keeps it
                    // reachable, and it stays registered only as long as this ComputableLiveData
                    // object is alive.
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The cursor is closed in the finally block below whether the row is read
                // successfully or a column lookup throws.
                final Cursor _cursor = db.query(_statement);
                try {
                    // Columns are found by name rather than by position, so the column order of
                    // SELECT * does not matter. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a named column is missing from the table. That
                    // exception leaves compute() after the cursor is closed.
                    final int _cursorIndexOfHttpStatus = _cursor.getColumnIndexOrThrow("httpStatus");
                    final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
                    final int _cursorIndexOfMemberId = _cursor.getColumnIndexOrThrow("member_id");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
                    final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
                    final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
                    final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
                    final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
                    final int _cursorIndexOfCurrentCount = _cursor.getColumnIndexOrThrow("current_count");
                    final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
                    final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
                    final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
                    final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race");
                    final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
                    final int _cursorIndexOfIncomeRange = _cursor.getColumnIndexOrThrow("income_range");
                    final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("marital_status");
                    final int _cursorIndexOfRateAppSb = _cursor.getColumnIndexOrThrow("rate_app_sb");
                    final int _cursorIndexOfEmailAddress = _cursor.getColumnIndexOrThrow("email_address");
                    final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
                    final int _cursorIndexOfHispanicOrigin = _cursor.getColumnIndexOrThrow("hispanic_origin");
                    final int _cursorIndexOfHobbies = _cursor.getColumnIndexOrThrow("hobbies");
                    final int _cursorIndexOfDma = _cursor.getColumnIndexOrThrow("dma");
                    final int _cursorIndexOfProfile = _cursor.getColumnIndexOrThrow("profile");
                    final int _cursorIndexOfFavVideoCount = _cursor.getColumnIndexOrThrow("fav_video_count");
                    final int _cursorIndexOfDailyVideoLimit = _cursor.getColumnIndexOrThrow("daily_video_limit");
                    final int _cursorIndexOfDeltaDailyVideoLimit = _cursor.getColumnIndexOrThrow("delta_daily_video_limit");
                    final int _cursorIndexOfBonus = _cursor.getColumnIndexOrThrow("bonus");
                    final int _cursorIndexOfRateAppDate = _cursor.getColumnIndexOrThrow("rate_app_date");
                    final int _cursorIndexOfUsIncomeRange = _cursor.getColumnIndexOrThrow("us_income_range");
                    final int _cursorIndexOfSwagbucks = _cursor.getColumnIndexOrThrow("swagbucks");
                    final int _cursorIndexOfToWin = _cursor.getColumnIndexOrThrow("to_win");
                    final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
                    final int _cursorIndexOfRateApp = _cursor.getColumnIndexOrThrow("rate_app");
                    final int _cursorIndexOfSbToday = _cursor.getColumnIndexOrThrow("sb_today");
                    final int _cursorIndexOfWasInBonus = _cursor.getColumnIndexOrThrow("was_in_bonus");
                    final int _cursorIndexOfAwardAmount = _cursor.getColumnIndexOrThrow("award_amount");
                    final int _cursorIndexOfLoggedIn = _cursor.getColumnIndexOrThrow("logged_in");
                    final int _cursorIndexOfUpgrade = _cursor.getColumnIndexOrThrow("upgrade");
                    final int _cursorIndexOfNewUser = _cursor.getColumnIndexOrThrow("new_user");
                    final int _cursorIndexOfRegisteredDate = _cursor.getColumnIndexOrThrow("registered_date");
                    final int _cursorIndexOfNeedsGdprConsent = _cursor.getColumnIndexOrThrow("needs_gdpr_consent");
                    final int _cursorIndexOfIsGdprMember = _cursor.getColumnIndexOrThrow("is_gdpr_member");
                    final int _cursorIndexOfCountryCode = _cursor.getColumnIndexOrThrow("country_code");
                    final int _cursorIndexOfMemberStatus = _cursor.getColumnIndexOrThrow("member_status");
                    final UserStatusResponseBean _result;
                    // moveToFirst returns false when the query matched no row. In that case the
                    // LiveData is given null rather than an empty bean. Observers must handle
                    // null, for example before the first insert or after nuke.
                    if (_cursor.moveToFirst()) {
                        _result = new UserStatusResponseBean();
                        // httpStatus and success are assigned directly as fields. The other
                        // columns go through setters, matching how bind reads them.
                        _result.httpStatus = _cursor.getInt(_cursorIndexOfHttpStatus);
                        final int _tmp;
                        // Any nonzero value reads as true: a stored 1 gives true and a stored 0
                        // gives false. This reverses the 1/0 encoding used in bind.
                        _tmp = _cursor.getInt(_cursorIndexOfSuccess);
                        _result.success = _tmp != 0;
                        // getString returns null for a NULL column, so a String field stored as
                        // null by bind comes back as null here.
                        _result.setMember_id(_cursor.getString(_cursorIndexOfMemberId));
                        _result.setUser_name(_cursor.getString(_cursorIndexOfUserName));
                        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
                        _result.setFirst_name(_cursor.getString(_cursorIndexOfFirstName));
                        _result.setLast_name(_cursor.getString(_cursorIndexOfLastName));
                        _result.setGender(_cursor.getString(_cursorIndexOfGender));
                        _result.setCurrent_count(_cursor.getInt(_cursorIndexOfCurrentCount));
                        _result.setZip(_cursor.getString(_cursorIndexOfZip));
                        _result.setDob(_cursor.getString(_cursorIndexOfDob));
                        _result.setAge(_cursor.getString(_cursorIndexOfAge));
                        _result.setRace(_cursor.getString(_cursorIndexOfRace));
                        _result.setEducation(_cursor.getString(_cursorIndexOfEducation));
                        _result.setIncome_range(_cursor.getString(_cursorIndexOfIncomeRange));
                        _result.setMarital_status(_cursor.getString(_cursorIndexOfMaritalStatus));
                        _result.setRate_app_sb(_cursor.getInt(_cursorIndexOfRateAppSb));
                        _result.setEmail_address(_cursor.getString(_cursorIndexOfEmailAddress));
                        _result.setCity(_cursor.getString(_cursorIndexOfCity));
                        _result.setState(_cursor.getString(_cursorIndexOfState));
                        _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
                        _result.setHispanic_origin(_cursor.getString(_cursorIndexOfHispanicOrigin));
                        _result.setHobbies(_cursor.getString(_cursorIndexOfHobbies));
                        _result.setDma(_cursor.getString(_cursorIndexOfDma));
                        _result.setProfile(_cursor.getString(_cursorIndexOfProfile));
                        _result.setFav_video_count(_cursor.getInt(_cursorIndexOfFavVideoCount));
                        _result.setDaily_video_limit(_cursor.getInt(_cursorIndexOfDailyVideoLimit));
                        _result.setDelta_daily_video_limit(_cursor.getInt(_cursorIndexOfDeltaDailyVideoLimit));
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBonus);
                        _result.setBonus(_tmp_1 != 0);
                        _result.setRate_app_date(_cursor.getString(_cursorIndexOfRateAppDate));
                        _result.setUs_income_range(_cursor.getString(_cursorIndexOfUsIncomeRange));
                        _result.setSwagbucks(_cursor.getInt(_cursorIndexOfSwagbucks));
                        _result.setTo_win(_cursor.getInt(_cursorIndexOfToWin));
                        _result.setToken(_cursor.getString(_cursorIndexOfToken));
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRateApp);
                        _result.setRate_app(_tmp_2 != 0);
                        _result.setSb_today(_cursor.getInt(_cursorIndexOfSbToday));
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfWasInBonus);
                        _result.setWas_in_bonus(_tmp_3 != 0);
                        _result.setAward_amount(_cursor.getInt(_cursorIndexOfAwardAmount));
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfLoggedIn);
                        _result.setLogged_in(_tmp_4 != 0);
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfUpgrade);
                        _result.setUpgrade(_tmp_5 != 0);
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfNewUser);
                        _result.setNew_user(_tmp_6 != 0);
                        _result.setRegistered_date(_cursor.getString(_cursorIndexOfRegisteredDate));
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfNeedsGdprConsent);
                        _result.setNeeds_gdpr_consent(_tmp_7 != 0);
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsGdprMember);
                        _result.setIs_gdpr_member(_tmp_8 != 0);
                        _result.setCountry_code(_cursor.getString(_cursorIndexOfCountryCode));
                        _result.setMember_status(_cursor.getString(_cursorIndexOfMemberStatus));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled RoomSQLiteQuery is released only when this ComputableLiveData is
            // finalized by the garbage collector. The bound statement therefore stays in use for
            // as long as the LiveData exists, and every recompute can reuse it.
            protected void finalize() {
                _statement.release();
            }
        }).getLiveData();
    }

    /**
     * Writes a partial update for one member. For example, update("42", 100, 3, ...) sets
     * swagbucks to 100 and current_count to 3 on the row whose member_id is '42' and leaves every
     * other row alone. The argument order differs from the SQL: sb comes after memberId here but
     * binds to position 1, and memberId binds last, to position 13.
     */
    public void update(String memberId, int sb, int current_count, int to_win,
                       boolean bonus, int daily_video_limit, boolean rate_app,
                       int rate_app_sb, String rate_app_date, boolean new_user,
                       boolean logged_in, boolean needs_gdpr_consent, boolean
                               is_gdpr_member) {
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.bindLong(1, sb);
            _stmt.bindLong(2, current_count);
            _stmt.bindLong(3, to_win);
            _stmt.bindLong(4, (bonus ? 1 : 0));
            _stmt.bindLong(5, daily_video_limit);
            _stmt.bindLong(6, (rate_app ? 1 : 0));
            _stmt.bindLong(7, rate_app_sb);
            // A null rate_app_date is written as NULL, which clears the stored date rather than
            // keeping the old one.
            if (rate_app_date == null) {
                _stmt.bindNull(8);
            } else {
                _stmt.bindString(8, rate_app_date);
            }
            _stmt.bindLong(9, (new_user ? 1 : 0));
            _stmt.bindLong(10, (logged_in ? 1 : 0));
            _stmt.bindLong(11, (needs_gdpr_consent ? 1 : 0));
            _stmt.bindLong(12, (is_gdpr_member ? 1 : 0));
            // A null memberId is bound as NULL. member_id = NULL matches no row, so the call then
            // changes nothing.
            if (memberId == null) {
                _stmt.bindNull(13);
            } else {
                _stmt.bindString(13, memberId);
            }
            // The number of affected rows is returned by executeUpdateDelete but discarded. A
            // caller cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement is released. A failure before
            // setTransactionSuccessful rolls back all twelve column changes together.
            this.db.endTransaction();
            updateStatement.release(_stmt);
        }
    }

    /**
     * Changes only swagbucks for one member. For example, updateSb("42", 250) sets swagbucks to
     * 250 on the row whose member_id is '42'. The commit invalidates the table, so a LiveData from
     * retrieve("42") then emits a bean with swagbucks 250.
     */
    public void updateSb(String memberId, int sb) {
        final SupportSQLiteStatement _stmt = updateSbStatement.acquire();
        this.db.beginTransaction();
        try {
            _stmt.bindLong(1, sb);
            if (memberId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, memberId);
            }
            // If no row matches memberId, this updates zero rows without any error, and the method
            // still commits the empty transaction.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            updateSbStatement.release(_stmt);
        }
    }
}
