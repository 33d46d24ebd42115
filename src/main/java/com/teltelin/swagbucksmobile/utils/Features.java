/*
 * Defines the app's fixed set of feature switches. Each enum constant stores one boolean, read
 * from FeatureFlagKt.isFeatureEnabled with a string key while the enum class initializes. Because
 * constructor arguments run only during that one-time initialization, every flag value is frozen
 * for the life of the loaded class, and later changes to whatever isFeatureEnabled reads are not
 * seen here. Callers check a single switch through isEnabled() or walk all switches in declaration
 * order through getEntries(). For almost every constant the key string is its own name, spelled
 * the same; the two exceptions are marked below.
 */
package com.teltelin.swagbucksmobile.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Features {
    /**
     * Constant arguments are evaluated one by one, in declaration order, while the class
     * initializes. The lookup uses only the string literal, so renaming a constant does not rename
     * its key. To keep reading the same flag after a rename, leave the string unchanged.
     */
    SHOP(FeatureFlagKt.isFeatureEnabled("SHOP")),
    SHOP_ONLINE_HOME_SCREEN(FeatureFlagKt.isFeatureEnabled("SHOP_ONLINE_HOME_SCREEN")),
    ALL_STORES_SCREEN(FeatureFlagKt.isFeatureEnabled("ALL_STORES_SCREEN")),
    MERCHANT_DETAIL_SCREEN(FeatureFlagKt.isFeatureEnabled("MERCHANT_DETAIL_SCREEN")),
    DINING_DEALS_WEBVIEW(FeatureFlagKt.isFeatureEnabled("DINING_DEALS_WEBVIEW")),
    GAMES_CARD_SURVEYS(FeatureFlagKt.isFeatureEnabled("GAMES_CARD_SURVEYS")),
    LOYALTY_CARD_LINKING(FeatureFlagKt.isFeatureEnabled("LOYALTY_CARD_LINKING")),
    SURVEY_LISTING_SCREEN(FeatureFlagKt.isFeatureEnabled("SURVEY_LISTING_SCREEN")),
    YOUR_SURVEY_PROFILE_ABOUT_ME(FeatureFlagKt.isFeatureEnabled("YOUR_SURVEY_PROFILE_ABOUT_ME")),
    SURVEYS_PROFILE_SURVEY_IN_WEBVIEW(FeatureFlagKt.isFeatureEnabled("SURVEYS_PROFILE_SURVEY_IN_WEBVIEW")),
    MISSIONS_FEATURE(FeatureFlagKt.isFeatureEnabled("MISSIONS_FEATURE")),
    DISCOVER_LISTING_SCREEN(FeatureFlagKt.isFeatureEnabled("DISCOVER_LISTING_SCREEN")),
    DISCOVER_MODULE_ON_HOMESCREEN(FeatureFlagKt.isFeatureEnabled("DISCOVER_MODULE_ON_HOMESCREEN")),
    OFFERWALLS_REVU(FeatureFlagKt.isFeatureEnabled("OFFERWALLS_REVU")),
    OFFERWALL_TAB_WEBVIEW(FeatureFlagKt.isFeatureEnabled("OFFERWALL_TAB_WEBVIEW")),
    PLAYTIME_REWARDS(FeatureFlagKt.isFeatureEnabled("PLAYTIME_REWARDS")),
    PLAY_INTEGRITY(FeatureFlagKt.isFeatureEnabled("PLAY_INTEGRITY")),
    OFFER_DETAIL_SCREEN(FeatureFlagKt.isFeatureEnabled("OFFER_DETAIL_SCREEN")),
    GAME_DETAIL_SCREEN(FeatureFlagKt.isFeatureEnabled("GAME_DETAIL_SCREEN")),
    GAME_ONBOARDING(FeatureFlagKt.isFeatureEnabled("GAME_ONBOARDING")),
    CONTINUE_PLAYING_INCLUDES_ZERO_STATE_VIEW_ALL(FeatureFlagKt.isFeatureEnabled("CONTINUE_PLAYING_INCLUDES_ZERO_STATE_VIEW_ALL")),
    MORE_GAMES_TO_PLAY(FeatureFlagKt.isFeatureEnabled("MORE_GAMES_TO_PLAY")),
    DAILY_POLL_LEARN_EARN(FeatureFlagKt.isFeatureEnabled("DAILY_POLL_LEARN_EARN")),
    SWAGO_BINGO(FeatureFlagKt.isFeatureEnabled("SWAGO_BINGO")),
    TEAM_CHALLENGE(FeatureFlagKt.isFeatureEnabled("TEAM_CHALLENGE")),
    TO_DO_LIST(FeatureFlagKt.isFeatureEnabled("TO_DO_LIST")),
    SWAG_UP_LIST_COMING_SOON(FeatureFlagKt.isFeatureEnabled("SWAG_UP_LIST_COMING_SOON")),
    SWAG_UP_5_SHOP_BONUS(FeatureFlagKt.isFeatureEnabled("SWAG_UP_5_SHOP_BONUS")),
    DAILY_GOAL_AND_STREAKS(FeatureFlagKt.isFeatureEnabled("DAILY_GOAL_AND_STREAKS")),
    MEMBER_RECOGNITION(FeatureFlagKt.isFeatureEnabled("MEMBER_RECOGNITION")),
    SWAGSTAKES_SWEEPSTAKES(FeatureFlagKt.isFeatureEnabled("SWAGSTAKES_SWEEPSTAKES")),
    REFER(FeatureFlagKt.isFeatureEnabled("REFER")),
    ARCADE(FeatureFlagKt.isFeatureEnabled("ARCADE")),
    SIGN_UP_LOGIN_EMAIL(FeatureFlagKt.isFeatureEnabled("SIGN_UP_LOGIN_EMAIL")),
    SIGN_UP_LOGIN_GOOGLE(FeatureFlagKt.isFeatureEnabled("SIGN_UP_LOGIN_GOOGLE")),
    FACEBOOK_LOGIN_SOURCE_CHANGE_FEATURE_FLAG(FeatureFlagKt.isFeatureEnabled("FACEBOOK_LOGIN_SOURCE_CHANGE_FEATURE_FLAG")),
    BYPASS_APM_31(FeatureFlagKt.isFeatureEnabled("BYPASS_APM_31")),
    APPSFLYER(FeatureFlagKt.isFeatureEnabled("APPSFLYER")),
    FIREBASE(FeatureFlagKt.isFeatureEnabled("FIREBASE")),
    VERIFIY_ACCOUNT_EMAIL(FeatureFlagKt.isFeatureEnabled("VERIFIY_ACCOUNT_EMAIL")),
    VERIFY_ACCOUNT_PHONE(FeatureFlagKt.isFeatureEnabled("VERIFY_ACCOUNT_PHONE")),
    REQUIRE_VERIFICATION_FOR_SURVEYS(FeatureFlagKt.isFeatureEnabled("REQUIRE_VERIFICATION_FOR_SURVEYS")),
    REVERIFICATION_SMS(FeatureFlagKt.isFeatureEnabled("REVERIFICATION_SMS")),
    MEMBER_PROFILE_WEBVIEW(FeatureFlagKt.isFeatureEnabled("MEMBER_PROFILE_WEBVIEW")),
    REDEEM(FeatureFlagKt.isFeatureEnabled("REDEEM")),
    LEDGER(FeatureFlagKt.isFeatureEnabled("LEDGER")),
    LEGAL_PAGES(FeatureFlagKt.isFeatureEnabled("LEGAL_PAGES")),
    HELP_CENTER(FeatureFlagKt.isFeatureEnabled("HELP_CENTER")),
    BLOG(FeatureFlagKt.isFeatureEnabled("BLOG")),
    NOTIFICATIONS(FeatureFlagKt.isFeatureEnabled("NOTIFICATIONS")),
    ONBOARDING(FeatureFlagKt.isFeatureEnabled("ONBOARDING")),
    MIGRATION_MODAL(FeatureFlagKt.isFeatureEnabled("MIGRATION_MODAL")),
    LOCALIZATION_FOR_INTERNATIONAL_APPS(FeatureFlagKt.isFeatureEnabled("LOCALIZATION_FOR_INTERNATIONAL_APPS")),
    LOCATION_INCLUDING_PRECISE(FeatureFlagKt.isFeatureEnabled("LOCATION_INCLUDING_PRECISE")),
    APPS_WITH_USAGE_ACCESS_PLAYTIME_REWARDS(FeatureFlagKt.isFeatureEnabled("APPS_WITH_USAGE_ACCESS_PLAYTIME_REWARDS")),
    CAMERA(FeatureFlagKt.isFeatureEnabled("CAMERA")),
    BUTTON(FeatureFlagKt.isFeatureEnabled("BUTTON")),
    CUSTOM_CURRENCY_IMAGE(FeatureFlagKt.isFeatureEnabled("CUSTOM_CURRENCY_IMAGE")),
    HEADER_LOGO(FeatureFlagKt.isFeatureEnabled("HEADER_LOGO")),
    NOTIFICATION_OPTION_LIVE(FeatureFlagKt.isFeatureEnabled("NOTIFICATION_OPTION_LIVE")),
    NOTIFICATION_OPTION_SALES(FeatureFlagKt.isFeatureEnabled("NOTIFICATION_OPTION_SALES")),
    PASSWORD_REQUIRE_MIN_8(FeatureFlagKt.isFeatureEnabled("PASSWORD_REQUIRE_MIN_8")),
    PASSWORD_REQUIRE_LETTER_AND_NUMBER(FeatureFlagKt.isFeatureEnabled("PASSWORD_REQUIRE_LETTER_AND_NUMBER")),
    USD_PAYOUT(FeatureFlagKt.isFeatureEnabled("USD_PAYOUT")),
    UPROMISE_MIGRATE_USER_SESSION_SOURCE_CHANGE_FEATURE_FLAG(FeatureFlagKt.isFeatureEnabled("UPROMISE_MIGRATE_USER_SESSION_SOURCE_CHANGE_FEATURE_FLAG")),
    GIMBAL_SOURCE_CHANGE_FEATURE_FLAG(FeatureFlagKt.isFeatureEnabled("GIMBAL_SOURCE_CHANGE_FEATURE_FLAG")),
    ONLY_ANSWER_TAB(FeatureFlagKt.isFeatureEnabled("ONLY_ANSWER_TAB")),
    TRACK_APM48_SURVEY_RESPONSE(FeatureFlagKt.isFeatureEnabled("TRACK_APM48_SURVEY_RESPONSE")),
    BITLABS(FeatureFlagKt.isFeatureEnabled("BITLABS")),
    MY_CHIPS(FeatureFlagKt.isFeatureEnabled("MY_CHIPS")),
    REVIEW_APP_DIALOG(FeatureFlagKt.isFeatureEnabled("REVIEW_APP_DIALOG")),
    DAILY_GOAL_CHANGES(FeatureFlagKt.isFeatureEnabled("DAILY_GOAL_CHANGES")),
    DAILY_GOAL_IN_HEADER(FeatureFlagKt.isFeatureEnabled("DAILY_GOAL_IN_HEADER")),
    FULL_USD_PAYOUT(FeatureFlagKt.isFeatureEnabled("FULL_USD_PAYOUT")),
    TAB_HOME(FeatureFlagKt.isFeatureEnabled("TAB_HOME")),
    TAB_SURVEYS(FeatureFlagKt.isFeatureEnabled("TAB_SURVEYS")),
    TAB_PLAY(FeatureFlagKt.isFeatureEnabled("TAB_PLAY")),
    TAB_DISCOVER(FeatureFlagKt.isFeatureEnabled("TAB_DISCOVER")),
    TAB_MAGIC_RECEIPTS(FeatureFlagKt.isFeatureEnabled("TAB_MAGIC_RECEIPTS")),
    SHOW_ONCE_ONBOARDING_LIST_ON_REGISTER(FeatureFlagKt.isFeatureEnabled("SHOW_ONCE_ONBOARDING_LIST_ON_REGISTER")),
    GLOBAL_SWAGUPS(FeatureFlagKt.isFeatureEnabled("GLOBAL_SWAGUPS")),
    NOTIF_SETTS_M7687(FeatureFlagKt.isFeatureEnabled("NOTIF_SETTS_M7687")),
    /**
     * This switch is true only when both keys are enabled. For example, GOOGLE_SSO_REAUTH on with
     * SIGN_UP_LOGIN_GOOGLE off gives false. The && short-circuits, so the second key is not looked
     * up when the first is false. It reads the SIGN_UP_LOGIN_GOOGLE key directly rather than the
     * stored value of that constant.
     */
    GOOGLE_SSO_REAUTH((FeatureFlagKt.isFeatureEnabled("GOOGLE_SSO_REAUTH")&& FeatureFlagKt.isFeatureEnabled("SIGN_UP_LOGIN_GOOGLE"))),
    TMP_SHOP_SCREEN_UPDATE_MOB_8270(FeatureFlagKt.isFeatureEnabled("TMP_SHOP_SCREEN_UPDATE_MOB_8270")),
    SCANSENSE(FeatureFlagKt.isFeatureEnabled("SCANSENSE")),
    MORE_WAYS_TO_SAVE_OVERLAY(FeatureFlagKt.isFeatureEnabled("MORE_WAYS_TO_SAVE_OVERLAY")),
    MYGIFTCARDS_PLUS_WEBVIEW(FeatureFlagKt.isFeatureEnabled("MYGIFTCARDS_PLUS_WEBVIEW")),
    TMP_TITLE_SCREEN_MOB_8458(FeatureFlagKt.isFeatureEnabled("TMP_TITLE_SCREEN_MOB_8458")),
    MAGIC_RECEIPTS_PATHS(FeatureFlagKt.isFeatureEnabled("MAGIC_RECEIPTS_PATHS")),
    HOME_ORDER_FLAG(FeatureFlagKt.isFeatureEnabled("HOME_ORDER_FLAG")),
    GAME_DETAILS_WEBVIEW_AND_NATIVE(FeatureFlagKt.isFeatureEnabled("GAME_DETAILS_WEBVIEW_AND_NATIVE")),
    PERMISSION_ON_FIRST_START(FeatureFlagKt.isFeatureEnabled("PERMISSION_ON_FIRST_START")),
    PROMOTIONS_SECTION(FeatureFlagKt.isFeatureEnabled("PROMOTIONS_SECTION")),
    SENT_APP_PERMISSIONS(FeatureFlagKt.isFeatureEnabled("SENT_APP_PERMISSIONS")),
    TAPJOY_SOURCE_CHANGE_FEATURE_FLAG(FeatureFlagKt.isFeatureEnabled("TAPJOY_SOURCE_CHANGE_FEATURE_FLAG")),
    APM_140_RANKING(FeatureFlagKt.isFeatureEnabled("APM_140_RANKING")),
    APPSFYLER_LOG_MEMBER_ID(FeatureFlagKt.isFeatureEnabled("APPSFYLER_LOG_MEMBER_ID")),
    /**
     * The key has a hyphen where the constant name has an underscore. The lookup uses
     * "VIEW_MORE_GAMES_MOB-9028", so a key built from name() would not match this flag.
     */
    VIEW_MORE_GAMES_MOB_9028(FeatureFlagKt.isFeatureEnabled("VIEW_MORE_GAMES_MOB-9028")),
    SOCIAL_PROOFING_MOB_9417(FeatureFlagKt.isFeatureEnabled("SOCIAL_PROOFING_MOB_9417")),
    NON_MOBILE_FLOW_ONBOARDING(FeatureFlagKt.isFeatureEnabled("NON_MOBILE_FLOW_ONBOARDING")),
    TEMP_CAPACITOR_REMOTE_CONFIG(FeatureFlagKt.isFeatureEnabled("TEMP_CAPACITOR_REMOTE_CONFIG")),
    GAME_USAGE_CHECK(FeatureFlagKt.isFeatureEnabled("GAME_USAGE_CHECK")),
    PROJECT_ELEVATE(FeatureFlagKt.isFeatureEnabled("PROJECT_ELEVATE")),
    SURVEYS_MORE_WAYS_TO_EARN(FeatureFlagKt.isFeatureEnabled("SURVEYS_MORE_WAYS_TO_EARN")),
    INBOXDOLLARDS_MIGRATE_USER_SESSION_SOURCE_CHANGE_FEATURE_FLAG(FeatureFlagKt.isFeatureEnabled("INBOXDOLLARDS_MIGRATE_USER_SESSION_SOURCE_CHANGE_FEATURE_FLAG")),
    ACCOUNT_MENU_V2(FeatureFlagKt.isFeatureEnabled("ACCOUNT_MENU_V2")),
    WINITS(FeatureFlagKt.isFeatureEnabled("WINITS")),
    SWAG_CODES_POINT_PERKS_WINIT(FeatureFlagKt.isFeatureEnabled("SWAG_CODES_POINT_PERKS_WINIT")),
    MAGIC_RECEIPTS_WEBVIEW_US_CANADA_ONLY(FeatureFlagKt.isFeatureEnabled("MAGIC_RECEIPTS_WEBVIEW_US_CANADA_ONLY")),
    /**
     * The semicolon ends the constant list. A new switch added after this line needs a comma here
     * and its own key string.
     */
    ACCESSIBILITY_SERVICE(FeatureFlagKt.isFeatureEnabled("ACCESSIBILITY_SERVICE"));

    /**
     * Static fields after the constants are initialized after every constant has been built, so
     * values() already holds the full list here. values() gives a fresh array each call; it is
     * wrapped once and the same entries object is kept.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant by the constructor and never changed afterwards, so it always holds
     * the value captured at initialization.
     */
    private final boolean isEnabled;

    /**
     * Enum constructors are implicitly private and run only for the constant declarations above,
     * one call per constant.
     */
    Features(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @NotNull
    public static EnumEntries<Features> getEntries() {
        // Returns the same shared entries object on every call, in the same order as the
        // declarations.
        return ENTRIES;
    }

    /**
     * Does not query the flag source again. It returns the boolean captured when the class
     * initialized.
     */
    public final boolean isEnabled() {
        return isEnabled;
    }
}
