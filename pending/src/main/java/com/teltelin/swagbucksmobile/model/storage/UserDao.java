package com.teltelin.swagbucksmobile.model.storage;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;

/**
 * An interface with Room annotations for basic CRUD operations on "UserStatusResponseBean" table
 */
@Dao
public interface UserDao {

    /**
     * Inserts the whole object in table. An existing row with the same key is replaced.
     * @param usrResp
     */
    @Insert(onConflict = REPLACE)
    void insert(UserStatusResponseBean usrResp);


    /**
     * Get the LiveData Object for this for change registration
     *
     * @return {@link LiveData<UserStatusResponseBean>}
     */
    @Query("SELECT DISTINCT * FROM UserStatusResponseBean WHERE member_id = :memberId LIMIT 1")
    LiveData<UserStatusResponseBean> retrieve(String memberId);

    /**
     * Update pure swagBuck level
     *
     */
    @Query("UPDATE UserStatusResponseBean SET swagbucks = :sb WHERE member_id = :memberId")
    void updateSb(String memberId, int sb);

    /**
     * Deletes every user row regardless of member_id, which also clears the only place the user's
     * stored fields are kept.
     */
    @Query("DELETE FROM UserStatusResponseBean")
    void nuke();

    /**
     * Update user vital stats for user
     * @param memberId memberId == primary_key
     * @param sb       Total number of swagbucks
     * @param current_count       Total number of swagbucks on current level
     * @param to_win   account_to_win_value
     * @param bonus    Bonus Object available or not: true/false
     * @param rate_app rate_app value total
     */
    @Query("UPDATE UserStatusResponseBean SET swagbucks = :sb," +
            "current_count = :current_count, " +
            "to_win = :to_win, " +
            "bonus = :bonus, " +
            "daily_video_limit = :daily_video_limit, " +
            "rate_app = :rate_app, " +
            "rate_app_sb = :rate_app_sb, " +
            "rate_app_date = :rate_app_date," +
            "new_user = :new_user," +
            "logged_in = :logged_in," +
            "needs_gdpr_consent = :needs_gdpr_consent," +
            "is_gdpr_member = :is_gdpr_member " +
            "WHERE member_id = :memberId")
    void update(String memberId, int sb, int current_count, int to_win, boolean bonus, int daily_video_limit,
                boolean rate_app, int rate_app_sb, String rate_app_date,boolean new_user ,
                boolean logged_in,boolean needs_gdpr_consent, boolean is_gdpr_member);
}
