/*
 * Keeps app state in two Android SharedPreferences files: a main file that clear and
 * clearSharedPreference wipe, and a second file that no method here clears, reached through the
 * SharedPrefGlobal methods. Getters return fixed defaults (false, "", 0) for absent keys, and
 * every setter uses apply except saveCommit, which uses commit. clearSharedPreference reads a set
 * of keys, empties the main file and writes them back. saveGlobalSettings copies a ConfigData's
 * settings into both files and, under some feature flags, stores values derived from the stored
 * member id. getBitLabsUidFlow turns writes to one key into a Flow.
 */
package com.teltelin.swagbucksmobile.model.storage

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.text.TextUtils

import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import unnamed.ConfigData
import timber.log.Timber as Logger
import com.teltelin.swagbucksmobile.utils.TimeForViewMoreGamesKt.timeForViewMoreGames
import com.teltelin.swagbucksmobile.utils.onGroups.getGameGroup
import com.teltelin.swagbucksmobile.utils.onGroups.isOnGroupADefaultGroupA
import com.teltelin.swagbucksmobile.utils.onGroups.isUserInFomoGroupA
import com.teltelin.swagbucksmobile.utils.onGroups.isUserInFomoGroupB

/**
 * Holds only the Application, so every instance reads and writes the same two files.
 */
class AppPreferenceManager(val application: Application) : AppPreferenceManagerInterface {
    companion object{
        /**
         * Main file, emptied by clear and clearSharedPreference.
         */
        val SHARED_PREFERENCE = "swagbucks-shared-pref"
        /**
         * Second file; values written through the SharedPrefGlobal methods outlive
         * clearSharedPreference.
         */
        val SHARED_PREF_AFTER_LOGOUT = "swagbucks_shared_save_logout"
    }

    /**
     * Looked up on each access; Android returns the same cached instance per file name within a
     * process.
     */
    private val preferences: SharedPreferences
        get() = application.getSharedPreferences(SHARED_PREFERENCE, MODE_PRIVATE)
    private val preferencesAfterLogout: SharedPreferences
        get() = application.getSharedPreferences(SHARED_PREF_AFTER_LOGOUT, MODE_PRIVATE)

    /**
     * An absent key reads as false; a key holding another type throws ClassCastException.
     */
    override fun getBoolean(key: String?): Boolean {
        return preferences.getBoolean(key, false)
    }

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    /**
     * An absent key reads as "", so keys built from it, such as the onboarding-time key, become
     * "onboarding_time_" with no member id.
     */
    override fun getString(key: String?): String? {
        return preferences.getString(key, "")
    }

    override fun getInt(key: String?): Int {
        return preferences.getInt(key, 0)
    }

    override fun getLong(key: String?): Long {
        return preferences.getLong(key, 0L)
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background; saveCommit is
     * the variant that reports success.
     */
    override fun save(key: String?, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun save(key: String?, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    override fun save(key: String?, value: Long) {
        val editor = preferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * On Android a null value removes the key, so a later getString returns "".
     */
    override fun save(key: String?, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun remove(key: String?) {
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * The key is per member: with member_id_key "42" the value goes under "onboarding_time_42".
     */
    override fun saveOnBoardingTime(value: Long) {
        save("onboarding_time_" + getString("member_id_key"), value)
    }

    /**
     * Reads the current member's key, so it returns 0 if nothing was saved under that member id.
     */
    fun getOnBoardingTime(): Long {
        return getLong("onboarding_time_" + getString("member_id_key"))
    }

    /**
     * This function is used to clear shared preference
     */
    override fun clear() {
        // Leaves the second file untouched.
        val editor = preferences.edit()
        editor.clear().apply()
    }

    /**
     * This function is used to clear onboarding time
     */
    override fun clearBoardingTime() {
        // Stops at the first key containing "onboarding_time" and writes 0 there rather than
        // removing it. The order of preferences.all is not defined, so when several members' keys
        // exist, which one is reset is not fixed. Any exception is swallowed.
        try {
            val allEntries = preferences.all
            for (key in allEntries.keys) {
                if (!TextUtils.isEmpty(key)) {
                    if (key!!.contains("onboarding_time")) {
                        save(key, 0L)
                        return
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * This function is used to clear shared preferences while retaining some of the values
     */
    override fun clearSharedPreference() {
        // Every kept value is read before the clear. Absent keys come back as their defaults, so
        // after the restore they exist as false, 0 or "" instead of being absent.
        val firstLoggedIn = getSharedPrefGlobalBooleanData(
            "first_logged_in"
        )
        val isWelcomeShow = getSharedPrefGlobalBooleanData(
            "is_welcome_show"
        )
        val isPlayTime = getBoolean("playtime_screen")
        val advertiser_id = getString("google_advertiser_id")
        val user_session_timestamp = getLong("user_session_timestamp")
        // Read now because its key uses "member_id_key", which is not among the values restored
        // and is gone after the clear; the key is kept to write the value back under it.
        val onboardingTime = getOnBoardingTime()
        val onboardingTimeKey = "onboarding_time_" + getString("member_id_key")
        val user_session = getInt("user_session")
        val regesteredDate = getString("regesteredDate")
        val menuAccountLedgerPath =
            getString("MENU_ACCOUNT_LEDGER_PATH")
        val menuAccountPayoutPath =
            getString("MENU_ACCOUNT_PAYOUT_PATH")
        val moreTab = getString(
            "MORE_TAB"
        )
        val MGCP = getString("MGCP")
        val prescriptions = getString("PRESCRIPTIONS")
        val lastLoggedInEmail = getString("last_logged_in_email")
        val userAgent = getString("pref_key_user_agent")
        val regIntroVariant = getString("reg_intro_variant")
        val hasSeenPreRegIntro = getBoolean("has_seen_pre_reg_intro")
        // apply empties the in-memory map before returning, so the saves that follow land in the
        // emptied file and are not undone by this clear.
        preferences.edit().clear().apply()
        save("google_advertiser_id", advertiser_id)
        save("first_logged_in", firstLoggedIn)
        save("user_session_timestamp", user_session_timestamp)
        save("user_session", user_session)
        save("playtime_screen", isPlayTime)
        save("regesteredDate", regesteredDate)
        save(
            "RECENT_ACTIVITY",
            menuAccountLedgerPath
        )
        save(
            "REDEEM_SB",
            menuAccountPayoutPath
        )
        save("MORE_TAB", moreTab)
        save("MGCP", MGCP)
        save("PRESCRIPTIONS", prescriptions)
        save("last_logged_in_email", lastLoggedInEmail)
        save("pref_key_user_agent", userAgent)
        save("reg_intro_variant", regIntroVariant)
        save("has_seen_pre_reg_intro", hasSeenPreRegIntro)
        // Written under the member's own key, so the member finds it again after logging back in.
        save(onboardingTimeKey, onboardingTime)
        setSharedPrefGlobalBooleanData("is_welcome_show", isWelcomeShow)
    }






    /**
     * Counts sessions: a stored 4 becomes 5, and the timestamp is in epoch milliseconds. The three
     * permission flags in the second file are reset to false on every call.
     */
    override fun updateUserSession() {
        save("user_session", getUserSession() + 1)
        save("user_session_timestamp", System.currentTimeMillis())
        setSharedPrefGlobalBooleanData("NATIVE_LOCATION_PERMISSION_SHOW", false)
        setSharedPrefGlobalBooleanData("NATIVE_CAMERA_PERMISSION_SHOW", false)
        setSharedPrefGlobalBooleanData("user_asked_notifications_permission", false)
    }

    /**
     * Group values below come from the member_id_key stored at call time; if none is stored, the
     * helpers receive "".
     */
    override fun saveGlobalSettings(data: ConfigData) {
        save("pref_key_ip", GlobalUtility.getIPAddress(true))
        // Values sent to the second file survive clearSharedPreference.
        setSharedPrefGlobalStringData(
            "video_supported_countries",
            data.getSettings().videoSupportedCountries()
        )
        setSharedPrefGlobalStringData(
            "ads_title_text",
            data.getSettings().adsTitleText()
        )
        setSharedPrefGlobalStringData(
            "exit_timeout",
            data.getSettings().exitTimeout()
        )
        setSharedPrefGlobalStringData(
            "device_locale_restriction",
            data.getSettings().deviceLocaleRestriction()
        )
        setSharedPrefGlobalStringData(
            "max_ad_requests",
            data.getSettings().maxAdRequests()
        )
        setSharedPrefGlobalStringData(
            "prerolls_goal",
            data.getSettings().prerollsGoal()
        )
        setSharedPrefGlobalStringData("discoverTab", data.getSettings().discoverTab())
        // Stored as a Long, so it must be read with getSharedPrefGlobalLongData.
        setSharedPrefGlobalLongData("likeDislikeTimer", data.getSettings().likeDislikeTimer().toLong())

        // storing timer data
        save("max_ad_requests", data.getSettings().maxAdRequests())
        // max_ad_requests and prerolls_goal go to both files, so each file's getter finds them;
        // only the second file's copy remains after clearSharedPreference.
        save("prerolls_goal", data.getSettings().prerollsGoal())
        save("activityTimer", data.getSettings().activityTimer())
        save("needtofillAds", data.getSettings().needToFillAds())
        setSharedPrefGlobalStringData("SCANSENSE_AWARD_SB", data.getSettings().scansenseAwardSb())
        // RECENT_ACTIVITY, REDEEM_SB, PRESCRIPTIONS, MGCP and MORE_TAB are among the keys
        // clearSharedPreference writes back. The other main-file keys in this method are not
        // restored under their own keys.
        save(
            "RECENT_ACTIVITY",
            data.getSettings().recentActivity()
        )
        save(
            "REDEEM_SB",
            data.getSettings().redeemSb()
        )
        save(
            "PRESCRIPTIONS",
            data.getSettings().prescriptions()
        )
        save(
            "MGCP",
            data.getSettings().mgcp()
        )
        save(
            "DINING_DEALS",
            data.getSettings().diningDeals()
        )
        save(
            "MORE_TAB",
            data.getSettings().moreTab()
        )
        save(
            "HIDE_POST_PROFILE_SCREEN",
            data.getSettings().hidePostProfileScreen()
        )
        save(
            "SHOP_GROUP_A",
            data.getSettings().shopGroupA()
        )
        save(
            "SHOP_GROUP_B",
            data.getSettings().shopGroupB()
        )
        save(
            "SHOP_GROUP_C",
            data.getSettings().shopGroupC()
        )
        save(
            "RECEIPTS",
            data.getSettings().receipts()
        )
        save(
            "BITLABS_TOKEN",
            data.getSettings().bitlabsToken()
        )

        // Menu data
        save(
            "MENU_ACCOUNT_LEDGER_TITLE",
            data.getSettings().menuAccountLedgerTitle()
        )
        save(
            "MENU_ACCOUNT_LEDGER_ICON",
            data.getSettings().menuAccountLedgerIcon()
        )
        save(
            "MENU_ACCOUNT_LEDGER_PATH",
            data.getSettings().menuAccountLedgerPath()
        )
        save(
            "MENU_ACCOUNT_PAYOUT_TITLE",
            data.getSettings().menuAccountPayoutTitle()
        )
        save(
            "MENU_ACCOUNT_PAYOUT_ICON",
            data.getSettings().menuAccountPayoutIcon()
        )
        save(
            "MENU_ACCOUNT_PAYOUT_PATH",
            data.getSettings().menuAccountPayoutPath()
        )
        save(
            "MENU_ACCOUNT_REWARDS_TITLE",
            data.getSettings().menuAccountRewardsTitle()
        )
        save(
            "MENU_ACCOUNT_REWARDS_ICON",
            data.getSettings().menuAccountRewardsIcon()
        )
        save(
            "MENU_ACCOUNT_REWARDS_PATH",
            data.getSettings().menuAccountRewardsPath()
        )
        save(
            "MENU_MWTE_DATA",
            data.getSettings().menuMwteData()
        )
        save(
            "PROMOTIONS_DATA",
            data.getSettings().promotionsData(),
        )

        // Test group for the web/native game details page
        if(FeatureFlag.hasFeature(Features.GAME_DETAILS_WEBVIEW_AND_NATIVE)) {
            // Written only while the flag is on. With the flag off, the key keeps whatever an
            // earlier call stored, and the same holds for each flag-guarded key below.
            save(
                "IS_WEB_NATIVE_GROUP_A",
                isOnGroupADefaultGroupA(
                    data.getSettings().webNativeGroupA().toString(),
                    data.getSettings().webNativeGroupB().toString(),
                    this.getString("member_id_key").toString()
                )
            )
        }

        // Unlike the guarded blocks around it, this group value is written on every call.
        save(
            "game_detail_test_group",
            getGameGroup(
                data.getSettings().gameDetailA(),
                data.getSettings().gameDetailB(),
                data.getSettings().gameDetailC(),
                data.getSettings().gameDetailD(),
                this.getString("member_id_key").toString()
            )
        )

        if(FeatureFlag.hasFeature(Features.TAPJOY_SOURCE_CHANGE_FEATURE_FLAG)) {
            save(
                "tapjoy_enabled",
                data.getSettings().tapjoyEnabled()
            )
        }
        if(FeatureFlag.hasFeature(Features.VIEW_MORE_GAMES_MOB_9028)) {
            save(
                "VIEW_MORE_GAMES", timeForViewMoreGames(
                    data.getSettings().viewMoreGames()
                )
            )
        }
        // Each FOMO value is computed from its own setting and the stored member id.
        if(FeatureFlag.hasFeature(Features.SOCIAL_PROOFING_MOB_9417)) {
            save(
                "FOMO_A",
                isUserInFomoGroupA(data.getSettings().fomoA(), this.getString("member_id_key").toString())
            )
        }
        if(FeatureFlag.hasFeature(Features.SOCIAL_PROOFING_MOB_9417)) {
            save(
                "FOMO_B",
                isUserInFomoGroupB(data.getSettings().fomoB(), this.getString("member_id_key").toString())
            )
        }

        // Kept in the second file, so it survives clearSharedPreference.
        setSharedPrefGlobalStringData(
            "IMPLICIT_TERMS_CAMPAIGN_IDS",
            data.getSettings().implicitTermsCampaignIds()
        )
    }

    /**
     * Logs the value through Timber before saving it to the main file.
     */
    override fun setIsLanguageSelected(isLanguageSelectedByUser: Boolean) {
        Logger.d("IS_LANGUAGE_SELECTED $isLanguageSelectedByUser")
        save("is_language_selected", isLanguageSelectedByUser)
    }

    /**
     * The global getters default like the main ones: false, "" and 0 for absent keys.
     */
    override fun getSharedPrefGlobalBooleanData(key: String?): Boolean {
        return preferencesAfterLogout.getBoolean(key, false)
    }

    override fun setSharedPrefGlobalBooleanData(key: String?, value: Boolean) {
        val editor = preferencesAfterLogout.edit()
        editor.putBoolean(key, value).apply()
    }

    override fun getSharedPrefGlobalStringData(key: String?): String? {
        return preferencesAfterLogout.getString(key, "")
    }

    override fun getSharedPrefGlobalLongData(key: String?): Long {
        return preferencesAfterLogout.getLong(key, 0L)
    }

    override fun setSharedPrefGlobalStringData(key: String?, value: String?) {
        val editor = preferencesAfterLogout.edit()
        editor.putString(key, value).apply()
    }

    /**
     * value!! throws NullPointerException on null before anything is written.
     */
    override fun setSharedPrefGlobalLongData(key: String?, value: Long?) {
        val editor = preferencesAfterLogout.edit()
        editor.putLong(key, value!!)
        editor.apply()
    }

    /**
     * Advanced by updateUserSession; it reads 0 until that has run once.
     */
    fun getUserSession(): Int {
        return getInt("user_session")
    }

    /**
     * commit writes to disk synchronously and returns whether the write succeeded, unlike save,
     * which uses apply.
     */
    fun saveCommit(key: String?, value: String?): Boolean {
        val editor = preferences.edit()
        editor.putString(key, value)
        return editor.commit()
    }

    /**
     * Independent of user_session: only setUserCurrentSession changes it, and
     * clearSharedPreference does not restore it.
     */
    fun getUserCurrentSession(): Int {
        return getInt("USER_CURRENT_SESSION")
    }

    fun setUserCurrentSession(value: Int) {
        save("USER_CURRENT_SESSION", value)
    }

    /**
     * This function is to return bitlabs uid flow which provide bitlabs uid value, and
     * listener on its value.
     */
    fun getBitLabsUidFlow(): Flow<String> {
        // Cold flow: each collector registers its own listener, first receives the stored value,
        // then receives each later change to pref_key_bitlabs_uid. A missing or null value is sent
        // as "".
        return callbackFlow {
            //Start listening shared preference for uid value changes
            val listener =
                SharedPreferences.OnSharedPreferenceChangeListener { pref, key ->
                    //Uid value changed
                    if (key == "pref_key_bitlabs_uid") {
                        // Only this exact key matches, so clearing the main file sends nothing.
                        val value = pref.getString("pref_key_bitlabs_uid", "")
                        trySend(value ?: "")
                    }
                }
            // Registered before the current value is read, so a write between the read and the
            // registration still reaches the collector. The platform holds listeners weakly; the
            // awaitClose block keeps this one referenced while the flow is collected.
            preferences.registerOnSharedPreferenceChangeListener(listener)
            //Getting current value or empty string for bitlabs uid and emit it to collector
            val value = preferences.getString("pref_key_bitlabs_uid", "")
            // trySend does not suspend. With callbackFlow's default buffer it fails only when the
            // buffer is full, and its result is ignored here.
            trySend(value ?: "")
            // Suspends until the collector cancels or the flow closes, then unregisters the
            // listener so it stops receiving changes.
            awaitClose {
                //Collector closed
                //Stop listen to shared preference for uid value changes
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }


    /** Keeps the ad SDK's last nCrave answer (reward and limit state) for the result screens, as JSON. */
    fun saveNCraveModel(model: com.teltelin.adsdk.repository.ncrave.NCraveAdResponse?, preferences: AppPreferenceManager) {
        // Uses the preferences argument, which shadows the private property, not this instance.
        // Gson writes a null model as the string "null".
        preferences.save("ncrave_model", com.google.gson.Gson().toJson(model))
    }

    /** The nCrave answer kept by [saveNCraveModel], or null when none was kept. */
    fun getNCraveModel(preferences: AppPreferenceManager): com.teltelin.adsdk.repository.ncrave.NCraveAdResponse? =
        preferences.getString("ncrave_model")?.let {
            // A missing key reads as "", for which Gson returns null, and a stored "null" also
            // parses to null. Text that is not valid JSON for the type makes Gson throw
            // JsonSyntaxException.
            com.google.gson.Gson().fromJson(it, com.teltelin.adsdk.repository.ncrave.NCraveAdResponse::class.java)
        }
}
