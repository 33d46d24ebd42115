/*
 * Collects the app's shared constants in one Kotlin object: intent and bundle keys, Firebase event
 * and screen names, Airship tags, time intervals, paging values and web addresses. The vars near
 * the top (CXSIGNUPP_ID, CMP_ID, IS_TOKEN_API_CALLED and the three nullable ids) are process-wide
 * state. Any caller may overwrite them, and every reader sees the last value written. Web
 * addresses come in two kinds. Getters rebuild the string from ApiDomains on each read. Plain vals
 * are computed once, when the object is first initialized. The nested objects only group related
 * keys, and no member calls another member.
 */
package com.teltelin.swagbucksmobile.model.constants

import unnamed.ApiDomains
import unnamed.PathChecker
import unnamed.UrlConfig
import unnamed.UrlStrings

/**
 * A Kotlin object is a single instance whose non-const vals are evaluated once, on first access.
 * Those vals include MERCHANT_DATA_CACHE_TIME_INTERVAL, SBTV_URL and US_PRIVACY_POLICY_NOTICE_URL,
 * and they stay fixed after that.
 */
object AppConstants {
    var CXSIGNUPP_ID = "Android.v1"
    var CMP_ID = "440"

    /** Whether the session-token call has run since the login screen opened (LoginActivity resets it). */
    @JvmField
    var IS_TOKEN_API_CALLED = false

    /** How long a store tray reads its merchants from the cached file instead of the network. */
    val MERCHANT_DATA_CACHE_TIME_INTERVAL: Long = UrlConfig.CACHE_DURATION

    /** How long the stored video channels, and a channel's videos, are shown before they are fetched again. */
    const val CHANNEL_REFRESH_INTERVAL: Long = 24 * 60 * 60 * 1000L
    /**
     * Values are in milliseconds: 60 × 60 × 1000 = 3,600,000, one hour, against the channel
     * interval's 24 × 60 × 60 × 1000 = 86,400,000, one day. The L on the last factor makes each
     * product a Long. The Int part before it, at most 4 × 24 × 60 × 60 = 345,600 for the
     * onboarding window, is far below Int overflow.
     */
    const val VIDEO_REFRESH_INTERVAL: Long = 60 * 60 * 1000L
    /** The legacy home tab's onboarding window: four days after the first visit. */
    const val ONBOARDING_TIME_DELAY: Long = 4 * 24 * 60 * 60 * 1000L

    /**
     * In standard Java date-pattern letters: four-digit year, month, day, a literal T, then
     * 24-hour hour and minute. There are no seconds and no zone, so the formatter's own time zone
     * decides which instant a parsed string means.
     */
    const val SWAGO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm"
    /**
     * Two-letter country codes, compared as exact strings, so lowercase "us" would not match.
     */
    const val USA_COUNTRY_ID = "US"
    const val CANADA_COUNTRY_ID = "CA"
    /** Country codes whose members see no games card on the Answer tab (none known: the card shows everywhere). */
    val excludedGamesCardCountries: List<String> = emptyList()

    /**
     * Merchant list types. TYPE_FAVORITE's value is the plural "favorites", so matching must use
     * the constant, not a string built from its name.
     */
    const val TYPE_FEATURED = "featured"
    const val TYPE_POPULAR = "popular"
    const val TYPE_RECOMMENDED = "recommended"
    const val TYPE_FAVORITE = "favorites"
    const val TYPE_ALL = "all"
    /**
     * A request code for the Google Play dialog. Activity results are matched by equality, so it
     * must differ from the other request codes the same screen handles, such as
     * WEB_MEMBER_ACTIVITY_RESULT.
     */
    const val GOOGLE_PLAY_DIALOG_REQUEST = 2342
    /**
     * Update modes held as text: a value compared against these must be the String "1" or "2". An
     * Int 1 is not equal to "1".
     */
    const val FORCE_UPDATE_TO_NEW = "1"
    const val FORCE_NO_LONGER_SUPPORTED_APP = "2"
    const val SWAGO_SB_MOBILE_APP = 4

    /**
     * Two-digit year with underscores. Strings sort in date order only within one century, and the
     * pattern cannot be parsed back by SWAGO_DATE_FORMAT.
     */
    const val SWAGO_UA_EVENT_DATE = "yy_MM_dd"


    /**
     * Null until assigned at runtime, so every reader must handle null.
     */
    var APPSFLYER_ID: String? = null
    var AFFSID: String? = null
    var FIREBASE_INSTANCE_ID: String? = null

    const val BUNDLE_KEY_URL = "BUNDLE_KEY_URL"
    const val UUID_RANDOM_NUMBER_LENGTH: Int = 16

    /**
     * Status codes compared by equality. 0x0004 is hexadecimal for 4, so the three codes are 0,
     * 128 and 4.
     */
    const val SC_UNKNOWN = 0
    const val SC_INVALID_CODE: Int = 128
    const val SC_ALREADY_REDEEMED = 0x0004


    /**
     * The constant's spelling differs from its value; storage and lookup both use the value
     * "is_on_reverification".
     */
    const val IS_ON_REVIRIFICATION = "is_on_reverification"
    const val AFF_SUB3_KEY = "aff_sub3"
    /**
     * Paging starts at 1, not 0, with up to 50 items requested per page.
     */
    const val PAGE_NUMBER = 1
    const val PAGE_LIMIT = 50
    const val KEY_OPTIONAL_MARKETING = "optional_marketing"
    const val KEY_EMAIL = "email"
    const val KEY_CONTINUE_EASYBUCKS = "continue_to_easybucks"
    const val PLAYSTORE_URL = "market://details?id="
    const val PLAYSTORE_ALT_URL = "https://play.google.com/store/apps/details?id="
    const val PLAYSTORE_DEVELOPER_URL = "market://developer?id=SampleDeveloper"
    const val PLAYSTORE_DEVELOPER_ALT_URL = "https://play.google.com/store/apps/developer?id=SampleDeveloper"

    const val LAST_FOUR_DIGITS = "last_four_digits"

    const val AD_UNIT_ID= "YOUR_AD_UNIT_ID"
    /**
     * Starts with "&", so it can only be appended to a URL that already has a query string.
     */
    const val URL_APPID_APPVERSION = "&appid=6&appversion=89"
    /**
     * Fragments that URL handling can search for: the Play Store app scheme, the dial scheme and
     * the Play Store web host.
     */
    const val KEYWORD_MARKET_APP = "market://"
    const val KEYWORD_TEL = "tel:"
    const val KEYWORD_MARKET_URL = "play.google.com"
    const val KEYWORD_RANDOM_1 = "tpbow"
    const val HEADER_APP_ID = "_appid"

    const val BUTTON_SDK_APP_ID = "YOUR_BUTTON_SDK_APP_ID"
    const val WEB_MEMBER_ACTIVITY_RESULT = 10029
    const val MIN_PASSWORD_LENGTH = 6

    /**
     * Keys for intent extras and bundle arguments. Sender and receiver must use the same constant,
     * and a renamed value breaks every saved or in-flight bundle that used the old key.
     */
    object ExtraKeyConstant {
        const val KEY_EXIT_AFTER_UPDATE_CANCEL = "key_exit_after_update_cancel"
        const val KEY_APP_UPDATE_CODE = "app_update_code"
        const val KEY_OFFER_FILTER_ID = "key_offer_filter_id"
        const val KEY_GAME_ID = "key_game_id"
        const val KEY_FUNNEL_ID = "key_funnel_id"
        const val KEY_REVU = "key_revu"
        const val CURRENT_TAB = "currentTab"
        const val ANSWER_TAB = "answer_tab"
        const val KEY_OFFER_URL = "key_offer_url"
        /**
         * The "tab_*" ids here and the "tab_key_*" ids below are separate sets. SHOP_TAB
         * ("tab_shop") never equals KEY_TAB_SHOP ("tab_key_shop"), so a check must use the set its
         * sender used.
         */
        const val DISCOVER_TAB = "tab_discover"
        const val SHOP_TAB = "tab_shop"
        const val PRESCRIPTION_SHOP_TAB = "tab_shop_prescription"
        const val KEY_TAB_MAGIC_RECEIPTS = "tab_key_magic_receipts"
        const val KEY_TAB_SHOP = "tab_key_shop"
        const val KEY_TAB_DISCOVER = "tab_key_discover"
        const val KEY_TAB_PLAY = "tab_key_play"
        const val KEY_TAB_ANSWER = "tab_key_answer"
        const val KEY_IS_PLACEMENT_GROUP = "key_is_placement_group"
        const val IS_BACK = "is_back"
        /**
         * The value drops the KEY_ prefix; only the value "IS_FROM_SPLASH" is stored.
         */
        const val KEY_IS_FROM_SPLASH = "IS_FROM_SPLASH"
        const val KEY_MERCHANT_LIST = "key_merchant_list"
        const val KEY_MERCHANT_TYPE = "key_merchant_type"
        const val KEY_MERCHANT_ID = "key_merchant_id"
        const val KEY_OFFER_PLACEMENT_ID = "key_offer_placement_id"
        const val KEY_IS_FROM_VIEW_ALL_STORES = "is_from_view_all_stores"
        const val NAV_KEY = "nav_tab"
        /**
         * Three distinct navigation targets whose values equal their names.
         */
        const val NAVIGATE_NAVCONTROLLER_FRAGMENT = "NAVIGATE_NAVCONTROLLER_FRAGMENT"
        const val NAVIGATE_CAPACITOR_URL = "NAVIGATE_CAPACITOR_URL"
        const val NAVIGATE_CAPACITOR_DEEPLINK = "NAVIGATE_CAPACITOR_DEEPLINK"
        const val RECEIPT_SCAN_NAV = "RECEIPT_SCAN_NAV"
        const val NEED_TO_SHOW_SKIP_BUTTON = "NEED_TO_SHOW_SKIP_BUTTON"
        const val KEY_GAMING_VERIFICATION = "isGamingVerification"
        const val RS_MERCHANT_ID = "RS_MERCHANT_ID"
        const val RS_OFFER_ID = "RS_OFFER_ID"
        const val PERMISSION_TYPE_KEY = "permission_type"
        /**
         * The stored keys are "keyword" and "swagcode", not the constant names.
         */
        const val SEARCH_TEXT = "keyword"
        const val SWAGCODE_TEXT = "swagcode"
    }

    /**
     * Firebase analytics events
     **/
    object FireBaseEvents {
        /**
         * Names reported to Firebase Analytics exactly as written. Firebase event names allow only
         * letters, digits and underscores, up to 40 characters. Values with spaces or "|", such as
         * "Legal|About", can therefore serve only as parameter values like a screen name. The
         * longest underscore-only value here, "Discover_viewall_games_continueplaying", has 38
         * characters.
         */
        const val OB_SCREEN_CLICK_HOME = "OB_screen_click_home"
        const val JOIN_NOW = "join_now"
        const val VERIFY_SMS_CONTINUE = "verify_sms_continue"
        const val PLAY_AGE_GENDER_CONTINUE = "play_age_gender_continue"
        const val OFFER_SELECT = "Offer_select"
        const val OFFER_SELECT_GAME = "Offer_select_game"
        const val OFFER_SELECT_PLAY_GAME = "Offer_select_play_game"
        const val DISCOVER_PUSH = "Discover_select_push"
        const val DISCOVER_TAB_PUSH = "Discover_tab_push"
        const val DISCOVER_SELECT = "Discover_select"
        const val DISCOVER_SELECT_PPS = "Discover_select_pps"
        const val DISCOVER_SELECT_MORE_GAMES = "Discover_select_moregames"
        const val DISCOVER_SELECT_HOME = "Discover_select_home"
        const val DISCOVER_GAMES_VIEW_ALL = "Discover_viewall_games_continueplaying"
        const val DISCOVER_GAMES_CONTINUE_PLAYING = "Discover_select_games_continueplaying"
        const val DISCOVER_GAMES_CONTINUE_PLAYING_ALL = "Discover_select_games_contplaying_all"
        const val PLAY_CONTINUE_PLAYING = "play_continue_playing"
        const val PLAY_APPLY = "play_apply"
        /**
         * Screen names shown in reports. A renamed value splits that screen's history into two
         * names.
         */
        const val SCREEN_VIEW_HOME = "Home"
        const val SCREEN_VIEW_PRESCRIPTIONS = "Prescriptions"
        const val SCREEN_VIEW_ABOUT_ME = "About Me"
        const val SCREEN_VIEW_ACCOUNT = "Account Menu"
        const val SCREEN_VIEW_EVENT_ACCOUNT_SETTINGS = "Settings"
        const val SCREEN_VIEW_EVENT_ACCOUNT_LEGAL = "Legal|About"
        const val SCREEN_VIEW_EVENT_AGE_GENDER = "Age Gender"
        const val SCREEN_VIEW_PLAYTIME_REWARDS = "Playtime Rewards"
        const val SCREEN_VIEW_SWAGO = "Swago"
        const val SCREEN_VIEW_MY_CHIPS = "My Chips"
        const val SCREEN_VIEW_TAPJOY = "Tapjoy"
        const val SCREEN_VIEW_EVENT_FINANCIAL_INCENTIVES = "Notice of Financial Incentives"
        const val SCREEN_VIEW_EVENT_PRIVACY = "Privacy Policy"
        const val SCREEN_VIEW_EVENT_PRIVACY_CHOICES = "Your Privacy Choices"
        const val SCREEN_VIEW_EVENT_PRIVACY_NOTICE = "US State Privacy Notice"
        const val SCREEN_VIEW_EVENT_TERMS_OF_USE = "Terms of Use"
        const val SCREEN_VIEW_EVENT_ACCESSIBILITY = "Accessibility Statement"
        const val SCREEN_VIEW_EVENT_HELP_CENTER = "Help Center"
        const val SCREEN_VIEW_MY_GIFT_CARD = "MyGiftCardsPlus"
        const val SCREEN_VIEW_SWAGO_CONGRATS = "Swago Complete"
        const val SCREEN_VIEW_PLAY = "Play"
        const val SCREEN_VIEW_EVENT_NATIVE_GAME_DETAIL = "Game Detail"
        const val SCREEN_VIEW_EVENT_WEBVIEW_GAME_DETAIL = "Game Detail Web"
        const val SCREEN_VIEW_EVENT_MERCHANT_DETAIL_SCREEN_WEB = "Merchant Web View"
        const val SCREEN_VIEW_REVU_OFFERS = "REVU"
        const val SCREEN_VIEW_SURVEY = "Survey"
        const val SCREEN_VIEW_EVENT_SWAG_CODE = "Swag Code"
        /**
         * Same value as SWAGO_JOIN_OVERLAY, so reports cannot tell these two apart.
         */
        const val SCREEN_VIEW_EVENT_SWAGO = "swago_join_overlay"
        const val SCREEN_VIEW_NOTIFICATIONS = "Notifications"
        const val SCREEN_VIEW_INVITE = "Invite"
        /**
         * Differs from SCREEN_VIEW_INVITE ("Invite"), so the invite screen can be reported under
         * two separate names.
         */
        const val SCREEN_VIEW_EVENT_INVITE_A_FRIEND = "firebase_screen_Invite"
        const val SCREEN_VIEW_ANY_RECEIPT = "Any Receipt"

        const val HOME_SELECT_CP = "play_select_cp_home"
        const val HOME_SELECT_MGP = "play_select_mgp_home"
        const val HOME_SELECT_RV = "play_select_rv_home"
        const val HOME_VIEW_ALL = "play_view_all_home"
        const val ANSWER_SURVEY_CLICK = "Survey_select"
        const val PROFILE_SURVEY_SELECT_HOME =  "Profile_Survey_select_home"
        const val SURVEY_SELECT_HOME = "Survey_select_home"
        const val PROFILE_SURVEY_ANSWER="Profile_survey_answer"
        const val PROFILE_SURVEY_CLICK = "Profile_survey_select"
        const val RECEIPT_SURVEY_CLICK = "Survey_receipt_select"
        const val ANSWER_MORE_SURVEYS = "Answer_more_surveys"
        const val ACTIVATE_10_BONUS = "activate_10_bonus"
        const val ACTIVATE_SWAGUP_HOME = "activate_swagup_home"
        const val ACTIVATE_SWAGUP_SHOP = "activate_swagup_shop"
        const val ACTIVATE_SWAGUP_DISCOVER = "activate_swagup_discover"
        const val ACTIVATE_SWAGUP_ANSWER = "activate_swagup_Answer"
        const val ACTIVATE_SWAGUP_MDS = "activate_swagup_MDS"
        const val ACTIVATE_SWAGUP_OFFER_DETAIL = "activate_swagup_offerdetail"
        const val ACTIVATE_SWAGUP_OFFER_DETAIL_SCREEN = "activate_swagup_offerdetailscreen"
        /**
         * The constant's spelling differs from its value; reports show "activate_dailygoal_home".
         */
        const val ACTIVATE_DAILY_GAOL = "activate_dailygoal_home"
        const val DAILY_POLL_VOTE = "Daily_Poll_Vote"
        const val POST_PROFILE_NO_THANKS = "PPS_no_thanks"
        const val ADD_FAVORITE = "Add_Favorite"

        /**
         * One event name. The PROMOTION_CARD_* values below contain spaces, which Firebase allows
         * for parameter values but not for event names.
         */
        const val PROMOTION_CARD = "promotion_card"
        const val PROMOTION_CARD_DAILY_TRIVIA_CHALLENGE = "Daily Trivia Challenge"
        const val PROMOTION_CARD_DAILY_TRIVIA_LIVE = "Daily Trivia Live"
        const val PROMOTION_CARD_GAME_TOURNAMENT = "Game Tournaments"
        /**
         * "Swago" is also the value of SCREEN_VIEW_SWAGO, so the same text appears as a card name
         * and as a screen name.
         */
        const val PROMOTION_CARD_SWAGO = "Swago"
        const val PROMOTION_CARD_TEAM_CHALLENGE = "Team Challenge"
        const val PROMOTION_CARD_SWAGUPS = "Swag Ups"

        const val FIRST_GAME = "First Game"
        const val FIRST_GAME_CATEGORY = "First Game Category"
        const val PLAY_RECENTLY_VIEWED = "play_recently_viewed"
        const val OB_GAMES_SEE_ALL = "ob_games_see_all"
        const val OB_GAMES_CATEGORY_CONTINUE = "ob_games_category_continue"
        const val OB_GAMES_PLAY_EARN = "ob_games_play_earn"
        const val OB_GAMES_VIEWED = "ob_games_viewed"
        const val OB_GAMES_DETAILS = "ob_games_details"
        const val OB_TASK_CLICK = "OB_Task_Click"
        const val MONTHLY_BONUS= "monthly_bonus"

        /** Online Store events **/
        const val ONLINE_STORE_SELECT_HOME = "Online_Store_select_home"
        const val ONLINE_STORE_SELECT_TRAY = "Online_Store_select_all_stores_tray"
        const val ONLINE_STORE_SELECT_ALL = "Online_Store_select_all_stores_all"
        const val ONLINE_VIEW_ALL_STORES_TRAY = "Online_view_all_stores_tray"
        const val ONLINE_VIEW_ALL_STORES_ALL = "Online_view_all_stores_all"
        const val ONLINE_STORE_SELECT = "Online_Store_select"
        const val ONLINE_STORE_PUSH = "Online_Store_select_push"
        /**
         * These values contain spaces, so the Firebase naming rules above rule them out as event
         * names.
         */
        const val VIEW_ALL_FEATURED = "View all featured stores"
        const val VIEW_ALL_POPULAR = "View all popular stores"
        const val VIEW_ALL_RECOMMENDED = "View all recommended stores"
        const val VIEW_ALL_FAVORITE = "View all favorite stores"
        const val CLICK_EVENT_REFER_SHARE = "refer_share"
        const val CLICK_EVENT_REFER_COPY = "refer_copy"

        const val APP_UPDATE_REMINDER = "app_update_reminder"
        const val APP_UPDATE_FORCED_SCREEN = "app_update_forced_screen"
        const val APP_UPDATE_FORCED_CANCELLED = "app_update_forced_cancelled"
        const val APP_UPDATE_CLOSE_SHEET = "app_update_closesheet"

        /** Offer Events **/
        const val SCREEN_VIEW_OFFER_DETAIL_SCREEN = "GameOffer Detail Screen"
        const val SCREEN_VIEW_SHOP_VIEW_ALL = "shop_view_all_home"
        const val SCREEN_VIEW_DISCOVER_VIEW_ALL = "discover_view_all_home"
        const val SCREEN_VIEW_ANSWERS_VIEW_ALL = "answers_view_all_home"

        const val SCREEN_VIEW_EVENT_CLASS_PROMOTIONS = "PromotionsFragment"

        /** ScanSense Events **/
        const val SCANSENSE_STORE_SELECT = "Scansense_Store_Select"
        const val SCANSENSE_ITEM_SELECT = "Scansense_Item_Select"
        const val MWTE_PRESCRIPTIONS = "mwte_prescriptions"
        const val MWTE_MY_GIFT_CARD_PLUS = "mwte_mygiftcardsplus"

        const val MWTE_SCANSENSE = "mwte_scansense"
        const val DAILY_GOAL = "daily_goal"
        /** SwagCode Events **/
        const val SWAGCODE_MDS_REDEEMED = "Swagcode_MDS_redeemed"

        /*ScanSense Swago Events*/
        const val SCREEN_VIEW_SCANSENSE = "Scan & Earn"
        const val SCREEN_VIEW_MAGIC_RECEIPTS = "Magic Receipts"
        const val SCREEN_VIEW_MAGIC_VIEW_ALL = "magic_receipts_view_all_home"
        const val USAGE_GRANT_ACCESS = "OBPermission_UsageAccess_Clicked"
        const val USAGE_SKIP = "OBPermission_UsageAccess_Skip"
        const val USAGE_SNACKBAR_LEARN_MORE = "OBPermission_UsageAccess_LearnMore"
        const val USAGE_SNACKBAR_CLOSE = "OBPermission_UsageAccess_CloseBanner"
        /**
         * Location-permission states as readable text, distinct from the snake-case Airship tags
         * in UAirshipConstant.
         */
        const val ALWAYS = "Always"
        const val WHEN_IN_USE = "When In Use"
        const val DENIED = "Denied"
        const val RESTRICTED = "Restricted"

        /**
         * The leading space lets it follow a name directly: "Game" + " Offers" gives "Game
         * Offers".
         */
        const val SCREEN_VIEW_X_OFFERS = " Offers"

        /** Email Login Flow **/
        const val ENTRY_CLICK_CONTINUE_WITH_EMAIL = "entry_click_continue_with_email"
        const val ENTRY_CLICK_CONTINUE_WITH_FACEBOOK = "entry_click_continue_with_facebook"
        const val ENTRY_CLICK_CONTINUE_WITH_GOOGLE = "entry_click_continue_with_google"
        const val LOGGED_IN = "Logged_in"
        const val SCREEN_VIEW_EVENT_SEARCH_INPUT = "Search"
        const val SHOP_NOW = "Shop_Now"

        /** Best Buy GiftCards Events **/
        const val BEST_BUY_TOP_DEALS_MODULE_SHOP_TAB = "bb_impression_shoptab"

        const val BEST_BUY_TOP_DEALS_MODULE_MDS = "bb_impression_mds"
        const val BB_TOP_DEALS_ITEM = "bb_top_deals_item"
        const val BANNER_IMPRESSION_MDS = "banner_impression_mds"
        const val BANNER_CLICK_MDS = "banner_click_mds"

        const val BEST_BUY_TOP_DEALS_MODULE_WEBVIEW = "bb_impression_wvo"
        const val BB_TOP_DEALS_VIEW_ALL ="bb_top_deals_view_all"
        const val RATE_APP_SURVEY_SUCCESS = "rate_app_survey_success"

        /** Coupons Events **/
        const val COUPON_CLICK = "Coupon_Clicked"
        const val COUPON_CLICKED_WEBVIEW = "Coupon_Clicked_webview"
        const val ONLINE_DEAL_CLICKED = "Online_Deal_Clicked"

        const val ONLINE_DEAL_CLICKED_WEBVIEW = "Online_Deal_Clicked_webview"
        const val SCREEN_VIEW_MERCHANT_DETAIL_SCREEN = "Merchant Detail Screen"

        const val VIEW_ALL_COUPONS = "View_All_coupons"
        const val VIEW_ALL_DEALS = "View_All_deals"
        const val SCREEN_VIEW_VIEW_ALL_STORES = "View All Stores"
        const val SCREEN_VIEW_VIEW_ALL_DEALS = "View All Deals"
        /**
         * The event pairs with the dimension key and group values in FirebaseKeys.
         */
        const val SURVEY_AB_TEST = "survey_ab_test"
        const val MAGIC_HOME_ADD_TO_LIST = "magic_home_addtolist"
        const val SWAGO_JOIN_OVERLAY = "swago_join_overlay"
        const val SWAGO_JOIN_HOME = "swago_join_home"
        const val TODO_LIST_ACTIVITY_CLICKED = "To_Do_List"
        const val TODO_LIST_BOTTOM_SHEET_ACTIVITY_CLICKED = "To_Do_List_sheet"
        const val SCRATCH_AND_WIN_ACTIVATE = "scratchwin_activateswagup"

        const val OB_PERMISSION_CAMERA_ALLOW ="OBPermission_Camera_Allow"
        const val OB_PERMISSIONS_LOCATION_ALLOW ="OBPermissions_Location_Allow"
        const val OB_PERMISSION_CAMERA_DONT_ALLOW ="OBPermission_Camera_Dont_Allow"
    }

    /**
     * Firebase customs Dimension Keys
     **/
    object FirebaseKeys{
        /**
         * "testgroup" is the key; the two group values are what it may hold.
         */
        const val SURVEY_AB_TEST_DIMENSION_KEY = "testgroup"
        const val SURVEY_AB_TEST_DIMENSION_GROUP_A = "shop_group_a"
        const val SURVEY_AB_TEST_DIMENSION_GROUP_B = "shop_group_b"
    }

    /** The Airship channel tags of the push channels a member subscribes to. */
    object NotificationSegmentation {
        /**
         * Tags are matched by exact string, so changing a value moves members to a different tag
         * rather than renaming one.
         */
        const val offers = "offers"
        const val offersSimple = "offers_simple"
        const val swagCodes = "swag_codes"
        const val winits = "winits"
        const val swagbucksLive = "swagbucks_live"
        const val sales = "sales"
        const val promotionalLaunches = "promotional_launches"
        const val welcomeSeries = "welcome_series"
    }

    /**
     * Amounts for streak milestones, rising from 25 at day 7 through 100 and 200 to 300 at end of
     * month.
     */
    object StreakBonus{
        const val BONUS_DAY_7 = 25
        const val BONUS_DAY_14 = 100
        const val BONUS_DAY_21 = 200
        const val BONUS_DAY_EOM = 300
    }

    /** The tasks of the new member's onboarding checklist, in the order the home card lists them. */
    enum class OnBoardingTask {
        /**
         * values() returns these in declaration order, with ordinals 0 for DAILY_POLL through 9
         * for COMPLETE_OFFER. Reordering or inserting an entry changes both the listed order and
         * any stored ordinal.
         */
        DAILY_POLL, VERIFY_ACCOUNT, CHOOSE_SWAGNAME, COMPLETE_PROFILER, DAILY_GOAL, ACTIVATE_BONUS,
        VISIT_STORE, ATTEMPT_SURVEY, COMPLETE_SURVEY, COMPLETE_OFFER
    }

    object NavigationConstants {
        /**
         * Keys in two styles: the first value equals its name, the second is camel case. Each must
         * match exactly where it is read.
         */
        const val SHOULD_NAVIGATE_USER_TO_GAME_DATA_KEY =
            "SHOULD_NAVIGATE_USER_TO_GAME_DATA_KEY"

        const val HAS_USER_PROCEEDED_WITH_PHONE_VERIFICATION_REQUEST_KEY =
            "hasUserProceededWithPhoneVerificationRequestKey"
    }

    /**
     * In-app web view extras. All share the "inapp-webview-" prefix, which keeps them apart from
     * the keys in ExtraKeyConstant.
     */
    const val KEY_URL = "inapp-webview-url"
    const val KEY_TITLE = "inapp-webview-title"
    const val KEY_SHOW_TITLE = "inapp-webview-show-title"
    const val KEY_SKIP_DEEPLINKS = "inapp-webview-skip-deeplinks"
    const val KEY_SOURCE = "inapp-webview-source"
    const val KEY_SCREEN_ID = "inapp-webview-screen-id"
    const val KEY_HIDE_TOOLBAR = "inapp-webview-hide-toolbar"

    // URLs below are rebuilt on every read so they follow the current domain
    val APPM_REDIRECT_URL: String get() = "${ApiDomains.webBaseUrl()}/?cmd=ac-redirect-app"

    /** Swagbucks TV, the watch tab's page when no videos play in the app (a field: the Java page reads it so; the site domain at first use). */
    @JvmField
    val SBTV_URL: String = "${ApiDomains.webBaseUrl()}/watch"

    /**
     * Reads UrlStrings on every access instead of copying it once.
     */
    val ACCOUNT_CLOSURE_URL: String get() = UrlStrings.ACCOUNT_CLOSURE_URL

    /**
     * Same path as APPM_REDIRECT_URL; the two differ only in host, the auth domain here and the
     * web domain there.
     */
    val TOKEN_REDIRECT_URL: String get() = "${ApiDomains.authBaseUrl()}/?cmd=ac-redirect-app"

    /** The member-recognition join page that the older onboarding list opens. */
    val MEMBER_JOIN_URL: String get() = "${ApiDomains.webBaseUrl()}/memberrecognition"

    /**
     * A plain val, so it is computed once when the object first initializes. A later domain change
     * does not reach it, unlike the getters around it.
     */
    val US_PRIVACY_POLICY_NOTICE_URL = "${ApiDomains.webBaseUrl()}/us-state-privacy/"

    /**
     * A fixed absolute address that does not follow ApiDomains.
     */
    val APP_TRACKING_HELP_URL = "https://help.rewards.example/hc/en-us/articles/32113460142612-How-Does-Tracking-Work-for-Game-App-Offers"

    val SCRATCH_AND_WIN_URL = ""

    /**
     * Getters: every read builds the address from the current web domain, so a switched domain
     * shows up on the next read.
     */
    val TERMS_URL: String get() = "${ApiDomains.webBaseUrl()}/terms-of-use/"
    /**
     * The "-intl" pages sit beside the US ones on the same domain. Choosing between them is left
     * to callers.
     */
    val TERMS_OF_USE_INTL: String get() = "${ApiDomains.webBaseUrl()}/terms-of-use-intl/"
    val PRIVACY_POLICY_URL: String get() = "${ApiDomains.webBaseUrl()}/privacy-policy/"
    val INCENTIVES_URL: String get() = "${ApiDomains.webBaseUrl()}/financial-incentives-notice/"
    /**
     * Returns the relative "/help", with no host, when PathChecker.contains("/help") is true.
     * Otherwise it returns the web domain followed by "/help".
     */
    val HELP_CENTER: String get() = if (PathChecker.contains("/help"))  "/help" else "${ApiDomains.webBaseUrl()}/help"
    val PRIVACY_POLICY_INTL: String get() = "${ApiDomains.webBaseUrl()}/privacy-policy-intl/"
    val DO_NOT_SELL_URL: String get() = "${ApiDomains.webBaseUrl()}/do-not-sell/"
    val ACCESSIBILITY_URL: String get() = "${ApiDomains.webBaseUrl()}/accessibility-statement"
    /** The member's web pages that the older home's menu opens in the in-app web view. */
    val SWAG_NAME_ACTIVITY: String get() = "${ApiDomains.webBaseUrl()}/account/swagname"
    /**
     * Same pattern as SWAG_NAME_ACTIVITY: built on each read from the web domain.
     */
    val SWAG_UP_ACTIVITY: String get() = "${ApiDomains.webBaseUrl()}/swagup"
    val RECENT_ACTIVITY: String get() = "${ApiDomains.webBaseUrl()}/account/recent-activity"
    /**
     * Declared var, unlike the other keys, so code elsewhere can reassign it. Senders and
     * receivers then see whatever value was written last.
     */
    var IS_FROM_ONBOARDING = "IS_FROM_ONBOARDING"
    /**
     * Shares the "inapp-webview-" prefix with the web view keys above.
     */
    const val KEY_GAME_DETAILS_WEBVIEW = "inapp-webview-from-game-details"


    /**
     * Differs from KEY_HIDE_TOOLBAR ("inapp-webview-hide-toolbar"), so a flag stored under one key
     * is not read under the other.
     */
    const val KEY_HIDE_TOOLBAR_NAVGRAPH = "hideToolbar"
    const val BUNDLE_MIGRATION_KEY = "bundle_migration_modal"

    /** Airship channel tags of the member's location permission state. */
    object UAirshipConstant {
        /**
         * Five distinct location tags, matched by exact string like the notification tags.
         */
        const val locationAlwaysAllow = "location_always_allow"
        const val locationWhenInUse = "location_when_in_use"
        const val locationAllow = "location_allow"
        const val locationDontAllow = "location_dont_allow"
        const val locationNotSet = "location_not_set"

        /** Airship custom events of the legacy login and sign-up screens. */
        const val loggedIn = "logged_in"
        /**
         * The constant's name starts with a capital R, but the value is the lowercase
         * "registered_account".
         */
        const val RegisteredAccount = "registered_account"
    }
}
