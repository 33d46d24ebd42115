/*
 * Groups string constants on a singleton holder: JSON asset paths, URL fragments, deep-link URIs
 * and key names, plus two parallel language arrays. Nearly all are compile-time literals, except
 * REMOVE_SURVEY_LINK, which is computed in the static initializer.
 */
package com.teltelin.swagbucksmobile.utils;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StringConstants {
    @NotNull
    public static final StringConstants INSTANCE = new StringConstants();
    @NotNull
    public static final String Feature_temp = "/apm-19.feature.json";
    @NotNull
    public static final String TOP_DEALS_TEMP = "/apm-132.feature.json";
    @NotNull
    public static final String MostShop_temp = "/apm-19.most.json";
    @NotNull
    public static final String AllShop_temp = "/apm-19.all.json";
    @NotNull
    public static final String FavShop_temp = "/apm-19.fav.json";
    @NotNull
    public static final String Recommended_temp = "/apm-19.recommended.json";
    @NotNull
    public static final String Not_Loggin = "Not Logged In";
    @NotNull
    public static final String HTTPS = "https:";
    @NotNull
    public static final String HTTP = "http:";
    @NotNull
    public static final String WWW = "www.";
    @NotNull
    public static final String ADD_URL = "&url=";
    @NotNull
    public static final String SURVEY_DEEP_LINK = "com.teltelin.swagbucksmobile://SurveyDetail";
    @NotNull
    public static final String SURVEY_OTHER_DEEP_LINK = "com.teltelin.swagbucksmobile://externalURL/";
    /**
     * This is not a literal, so it is not inlined. Its value is assigned in the static block and
     * read through getREMOVE_SURVEY_LINK().
     */
    @NotNull
    private static final String REMOVE_SURVEY_LINK;
    @NotNull
    public static final String DEEP_LINK_KEY = "deeplink";
    @NotNull
    public static final String DEEP_LINK_DESTINATION_KEY = "deeplink_destination";
    @NotNull
    public static final String DEEP_LINK_ARGUMENTS_KEY = "deeplink_arguments";
    @NotNull
    public static final String DEEP_LINK_WEB_URL_KEY = "deeplink_web_url";
    @NotNull
    public static final String MESS_KEY = "mess";
    @NotNull
    public static final String DEEP_LINK_DISCOVER_TAB_KEY_REVU = "RevU";
    @NotNull
    public static final String DEEP_LINK_DISCOVER_TAB_KEY_GAMES = "GAMES";
    @NotNull
    public static final String DEEP_LINK_DISCOVER_TAB_KEY_ADGEM = "adgem";
    @NotNull
    public static final String DEEP_LINK_DISCOVER_TAB_KEY_PRIVONOR = "Privonor";
    @NotNull
    public static final String DEEP_LINK_DISCOVER_TAB_KEY_TAPJOY = "TAPJOY";
    /**
     * Parallel to langItems: the display name at index i matches the code at the same index. For
     * example, index 1 pairs "Français" with "fr". Both arrays must keep the same length and
     * order.
     */
    @NotNull
    private static final String[] langListItems = new String[]{"English", "Français", "Deutsch", "Español"};
    @NotNull
    private static final String[] langItems = new String[]{"en", "fr", "de", "es"};
    public static final int $stable;

    private StringConstants() {
    }

    @NotNull
    public final String getREMOVE_SURVEY_LINK() {
        return REMOVE_SURVEY_LINK;
    }

    /**
     * Returns the backing array itself, so writes by a caller change the shared list for everyone.
     */
    @NotNull
    public final String[] getLangListItems() {
        return langListItems;
    }

    @NotNull
    public final String[] getLangItems() {
        return langItems;
    }

    static {
        REMOVE_SURVEY_LINK = StringsKt.replace("https://www.rewards-app.example", "https://", "", false);
        $stable = 8;
    }
}
