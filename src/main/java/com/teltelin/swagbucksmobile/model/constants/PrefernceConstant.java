/*
 * Names the keys under which the app stores values in its preferences, plus a few intent and
 * bundle extra names and some shared static state. The string values are what end up on the
 * device, not the constant names. Renaming a constant is therefore harmless, but changing a string
 * leaves previously saved values unreachable. SwagoRepository shows typical use: it writes
 * SWAGO_DATA and PREF_LAST_SWAGO_TIMESTAMP together and reads both back to decide whether to
 * refetch.
 */
package com.teltelin.swagbucksmobile.model.constants;

public class PrefernceConstant {

    /**
     * Several stored strings do not match their constant names; PREF_KEY_CDN_ROOT, for instance,
     * is stored under CN_ROOT_URL. When inspecting saved data, look for the string value.
     */
    public static final String PREF_KEY_CDN_ROOT = "CN_ROOT_URL";
    public static final String PREF_KEY_API_ORIGIN = "API_ORIGIN_URL";
    public static final String PREF_KEY_SITE_ORIGIN = "SITE_ORIGIN_URL";
    public static final String PREF_KEY_APPM_ORIGIN = "APPM_ORIGIN_URL";
    public static final String MEMBER_JOINED = "memberJoined";
    public static final String USER_ENROLLED = "userEnrolled";
    public static final String SCORING_REQUIRED = "scoringRequired";

    /**
     * USER_SESSION, USER_CURRENT_SESSION and USER_SESSION_UPDATE_TIMESTAMP are three separate
     * keys, so writing one never changes the others.
     */
    public static final String USER_SESSION = "user_session";

    // GDPR
    public static final String IS_GDPR_MEMBER = "is_gdpr_member";
    /**
     * IS_GDPR_MEMBER and IS_GDPR_DONE are separate keys, so each has to be written and cleared on
     * its own.
     */
    public static final String IS_GDPR_DONE = "is_gdpr_done";

    public static final String HIT_DAILY_LIMIT = "hitDailyLimit";
    /**
     * First Time app install.
     */
    public final static String FIRST_TIME_APP_INSTALL = "pref_first_time";

    /**
     * App Member Id
     */

    public static final String PREF_MEMBER_ID = "member_id_key";

    /**
     * Preference keys are case-sensitive strings, so DIFF and TIMEDIFF must be read back with
     * exactly the spelling used to write them.
     */
    public static final String DIFF = "Diff";
    public static final String TIMEDIFF = "TimeDiff";
    /**
     * App Token
     */

    public static final String PREF_APP_TOKEN = "token";
    public static final String PREF_IP_ADDRESS = "pref_key_ip";

    /**
     * Regestered Date
     */

    public static final String PREF_REGESTED_DATE = "regesteredDate";
    /**
     * Adjust Call
     */
    public static final String PREF_ADJUST_CALL = "AdjustCall";

    /**
     * Unlike most keys here, FIRST_TIME_ON_BOARDING_CALL uses its own constant name as its stored
     * string.
     */
    public static final String FIRST_TIME_ON_BOARDING_CALL = "FIRST_TIME_ON_BOARDING_CALL";
    public static final String NOT_LOGGED_IN = "not_logged_in";
    /**
     * Several first-run flags live under different strings: this one, FIRST_TIME_APP_INSTALL and
     * PREF_WELCOME_SHOW. None of them shares storage with another, so each must be set and cleared
     * on its own.
     */
    public static final String PREF_APP_FIRST_LAUNCH = "welcome_first_time";

    /**
     * First time app login token.
     */
    public static final String PREF_APP_FIRST_TIME_LOGIN = "loggedin";

    /**
     * PREF_NEW_FIRST_TIME_LOGIN, PREF_APP_FIRST_TIME_LOGIN and PREF_KEY_FIRST_LOGIN map to three
     * different strings and never overwrite one another.
     */
    public static final String PREF_NEW_FIRST_TIME_LOGIN = "first_logged_in";

    /**
     * Account screen show
     */

    public static final String PREF_ACC_SHOW = "is_acc_show";

    /**
     * These permission keys and the NATIVE_ ones below use different strings, so the two sets keep
     * their state independently.
     */
    public static final String All_PERMISSION = "all_permission";
    public static final String LOCATION_PERMISSION_SHOW = "location_permission_show";
    public static final String BG_LOCATION_PERMISSION_SHOW = "bg_location_permission_show";
    public static final String CAMERA_PERMISSION_SHOW = "camera_permission_show";

    //Native Permission
    public static final String NATIVE_LOCATION_PERMISSION_SHOW = "NATIVE_LOCATION_PERMISSION_SHOW";
    public static final String NATIVE_BG_LOCATION_PERMISSION_SHOW = "NATIVE_BG_LOCATION_PERMISSION_SHOW";
    public static final String NATIVE_CAMERA_PERMISSION_SHOW = "NATIVE_CAMERA_PERMISSION_SHOW";

    public static final String ALL_TASK_DONE = "task_done";
    /**
     * The misspelling is part of the stored string as well, so it must stay as is for values
     * already saved to be found.
     */
    public static final String PREF_FIRST_TIME_ONBOARINDSHOW = "PREF_FIRST_TIME_ONBOARINDSHOW";
    /**
     * Welcome screen show
     */
    public static final String PREF_WELCOME_SHOW = "is_welcome_show";
    /**
     * PREF_ACC_KEY and PREF_ACC_SHOW are distinct keys, despite their similar names.
     */
    public static final String PREF_ACC_KEY = "pref_key_acc";
    /**
     * ADDED Categories Id
     */
    public static final String ADDED_CAT_IDS = "categories_id";
    /**
     * By their names these four are intent or bundle extras rather than preference keys. Sender
     * and receiver must use the same constant.
     */
    public static final String INTENT_FLAG = "flag";
    public static final String BUNDLE_EMAIL_KEY = "email";
    public static final String BUNDLE_PASSWORD_KEY = "password";
    public static final String BUNDLE_SIGNUP_FRAGMENT = "signup_fragment";
    /**
     * menu tab
     */

    public static final String PREF_KEY_HOME_PAGE = "default_tab_id";
    public static final String PREF_KEY_DISCOVER_TAB = "discoverTab";
    /**
     * Some constants here are declared final static and others static final; the modifier order
     * has no effect.
     */
    public final static String PREF_KEY_FIRST_MD_VISIT = "FirstMdVisit";
    public final static String PREF_KEY_FORCE_UPDATE = "force_update";
    public final static String PREF_KEY_VIDEO_SUPPORTED_COUNTRIES = "video_supported_countries";
    public final static String PREF_KEY_DEVICE_LOCALE_RESTRICTION = "device_locale_restriction";
    public final static String PREF_KEY_FIRST_LOGIN = "pref_key_first_login";
    /**
     * Stored as email_id, which is distinct from BUNDLE_EMAIL_KEY's string, so the extra and the
     * saved value never collide.
     */
    public static final String PREF_KEY_EMAIL = "email_id";
    public static final String PREF_KEY_FAV_ID = "favMerchantIds";
    public static final String PREF_KEY_USERNAME = "username";
    public static final String PREF_KEY_ZIP = "pref_key_zip";
    public static final String PREF_KEY_DOB = "pref_key_dob";
    public static final String PREF_KEY_GENDER = "pref_key_gender";
    public static final String PREF_KEY_ACC_SERVICE_ENABLE = "pref_key_acc_service_enable";
    public static final String PREF_KEY_COUNTRY_CODE = "country_code";
    public static final String PREF_KEY_FIRST_NAME = "first_name";
    public static final String PREF_KEY_LAST_NAME = "last_name";
    public static final String PREF_KEY_UA_NOTIFICATION = "pref_key_ua_notification";
    public static final String PREF_KEY_CELLULAR_DATA = "cellular_data";
    public static final String PREF_KEY_COACH_MARKS_DISPLAYED = "coach_marks_displayed";
    public static final String PREF_KEY_SWAGBUCKS = "swagbucks";
    public static final String USER_SESSION_UPDATE_TIMESTAMP = "user_session_timestamp";
    public static final String Cache_Time = "cache_Time";
    public static final String PREF_KEY_PROFILE_IMAGE = "profile";
    public static final String PREF_KEY_PREROLLS_GOAL = "prerolls_goal";
    public static final String DAILY_GOAL_USER_SB = "daily_sb";
    /**
     * The stored string, isSheepExpanded, differs from the constant name and has to be kept
     * exactly to read older values.
     */
    public static final String IS_SHEET_EXPANDED = "isSheepExpanded";
    public static final String PREF_KEY_NEW_USER = "new_user";
    public static final String PREF_KEY_MAX_AD_REQUESTS = "max_ad_requests";
    public static final String PREF_KEY_IS_BONUS = "key_is_bonus";
    public static final String PREF_KEY_TO_WIN = "key_to_win";
    public static final String PREF_KEY_RESET_NOTIFICATIONS_SETTINGS = "pref_key_reset_noti_settings";
    /**
     * APP_INTRACT_TIME and INACTIVITY_TIMER are stored under different strings, so they hold
     * separate values.
     */
    public static final String APP_INTRACT_TIME = "intractTimer";
    public static final String USER_AGENT = "user_agent";
    public static final String CASH_BACK = "cashback";
    public final static String USER_CURRENT_SESSION = "USER_CURRENT_SESSION";
    public static final String TO_PROGRESS = "todoProgress";
    public static final String CHOOSE_SWAGNAME = "swagname";
    public static final String PREF_KEY_WATCH_COACH_MARK = "watch_coach_marks";
    public static final String TRAFFIC_URL = "traffic_url";
    public static final String TRAFFIC_S = "traffic_s";
    public static final String COOKIES = "cookies";
    public static final String ADDED_ACTIVITY_BITS = "activity_bits";
    public static final String ADDED_SUPPORTED_ACTIVITY_FLAGS = "supported_activity_flags";
    public static final String INACTIVITY_TIMER = "activityTimer";
    public static final String INTENT_SB_AWARD = "sb_awards";
    public static final String SCANSENSE_AWARD_SB = "SCANSENSE_AWARD_SB";
    public static final String PREF_KEY_FROM_SIGNUP = "fromSignUp";

    public static final String NEED_TO_FILL_ADS = "needtofillAds";
    /**
     * PREF_LAST_SETTINGS_TIMESTAMP is stored under user_status_limit. It is distinct from
     * PREF_LAST_USER_STATUS_TIMESTAMP, which is stored under user_status_timestamp.
     */
    public static final String PREF_LAST_SETTINGS_TIMESTAMP = "user_status_limit";
    public static final String PREF_KEY_EXIT_TIMEOUT = "exit_timeout";
    public static final String PREF_LAST_USER_STATUS_TIMESTAMP = "user_status_timestamp";
    public static final String PREF_LAST_DAILY_POLL_TIMESTAMP = "PREF_LAST_DAILY_POLL_TIMESTAMP";
    /**
     * Holds a System.currentTimeMillis value written by SwagoRepository's saveCallResult.
     * shouldFetch subtracts it from the current time to decide whether to refetch.
     */
    public static final String PREF_LAST_SWAGO_TIMESTAMP = "PREF_LAST_SWAGO_TIMESTAMP";
    public static final String PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP = "PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP";
    /**
     * Holds the last SwagoResponse as Gson JSON. It is written right after the timestamp above and
     * parsed back by loadFromDb.
     */
    public static final String SWAGO_DATA = "SWAGO_DATA";

    public static final String EARNED_SB = "earnedSB";
    public static final String IS_FIRST_TIME_CALL = "isFirstTimeCall";
    public static final String IS_SURVEY_DISABLE = "is_survey";
    public static final String RATE_APP_DATE = "rate_app_date";
    public static final String RATE_APP_SB_COUNT = "rate_app_sb_count";
    public static final String RATE_APP = "rate_app";
    public static final String IS_OPNE_SWAG_UP = "swag_up_open";
    public static final String IS_VISITED_STORE = "isVisitedStore";
    public static final String PREF_KEY_LIKE_TIMER = "likeDislikeTimer";
    public static final String AD_DATA = "adsData";
    public static final String IS_TIMER_ENABLE = "timerEnable";
    public static final String IS_DENY_LOCATION = "isdenyLocation";
    public static final String IS_PLAYTIME_SCREEN = "playtime_screen";
    public static final String IS_WINNER = "isWinner";
    public static final String PREF_IS_SWAGCODE_INFO_CLOSED = "is_swagcode_info_closed";
    public static final String PREF_GOOGLE_ADVERTISER_ID = "google_advertiser_id";
    public final static String PREF_KEY_CURRENT_COUNT = "key_current_count";
    /**
     * The stored string is onboarding_time, spelled differently from the constant name.
     */
    public final static String PREF_ONBORADING_TIME = "onboarding_time";
    public static final String PREF_KEY_WELCOME_BOARD_DISPLAYED = "welcome_board_displayed";

    public static final String PREF_KEY_ADS_TITLE_TEXT = "ads_title_text";

    public static final String PREF_HAS_OFFERS_ID = "hasOffersId";
    /**
     * From here on the fields are not final. Any code can reassign them, every reader in the
     * process sees the change, and they revert to these initial values on restart because nothing
     * saves them.
     */
    public static String VIEWS_PER_REWARD = "ads_view_per_reward";
    /**
     * This is runtime state shared across the process, not a preference key, and it starts as
     * false on every launch.
     */
    public static boolean SWAGO_DISMIS = false;
    /**
     * Not being final, these are not compile-time constants, so readers get the field's current
     * value each time instead of an inlined copy.
     */
    public static String ADS_DATA_NEW = "ADS_DATA_NEW";
    public static String HOME_INSTORE_OFFER_DATA = "HOME_INSTORE_OFFER_DATA";
    public static String DAILY_POLL_DATA = "DAILY_POLL_DATA";


    /**
     * The push channels a member can switch on or off in the notification settings, each stored
     * under its own key (a switch's state, read back when the screen starts).
     */
    public enum NOTIFICATION_CHANNELS {
        OFFERS("pref_key_notification_offers"),
        OFFERS_SIMPLE("pref_key_notification_offers_simple"),
        SWAG_CODES("pref_key_notification_swag_codes"),
        WINIT("pref_key_notification_winit"),
        SWAGBUCKS_LIVE("pref_key_notification_swagbucks_live"),
        SALES("pref_key_notification_sales"),
        PROMOTIONAL_LAUNCHES("pref_key_notification_promotional_launches"),
        WELCOME_SERIES("pref_key_notification_welcome_series");

        /**
         * The stored key is this string, not the constant's name or ordinal, so constants can be
         * reordered or renamed without losing saved switch states.
         */
        public final String key;

        NOTIFICATION_CHANNELS(String key) {
            this.key = key;
        }
    }
}
