package com.rallelio.sdk.internal.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.webkit.WebSettings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.annotation.Nullable;

public class BrowserUtils {

    private static final String TAG = "BrowserUtils";

    public static final String UNKNOWN_URL = "unknown";

    // Pattern that matches Chrome version on user agent string, e.g. Chrome/50.0.2661.89
    private static final Pattern PATTERN_WEBVIEW =
            Pattern.compile("Chrome/(\\d+.\\d+.\\d+.\\d+)");

    private static String[] socialSites = {
            "/auth/gigya/googleplus",
            "/facebook/authenticate.html",
            "/social/consent/google",
            "/social/consent/facebook",
            "/dialog/oauth",
            "/oauth2/auth",
            "accounts.sociallogin",
            "/signin/ggl/",
            "/signin/fb",
    };

    private BrowserUtils() { }

    @Nullable
    public static SemanticVersion getWebViewVersion(Context context) {
        // The default user agent carries the Chrome version the WebView is built on; null when no
        // "Chrome/a.b.c.d" token is found.
        String agent = WebSettings.getDefaultUserAgent(context);
        Matcher matcher = PATTERN_WEBVIEW.matcher(agent);
        if (matcher.find()) {
            return SemanticVersion.parseVersion(matcher.group(1));
        }
        return null;
    }

    public static boolean isInsecureTrafficStrictlyBlocked() {
        // Before API 28 this always reports false, even if the app's policy would block cleartext.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
        }
        return false;
    }

    /**
     * Verify if the page title contains indications of a sign in page
     * @param title title of the page
     * @return {@code true} if the title contain indications of facebook, google or twitter, otherwise {@code false}
     */
    public static boolean isSignInTitle(@Nullable String title) {
        if (title == null) return false;
        // Case-insensitive substring test, so "Googlebot" or "Google Maps" also count as sign-in
        // titles.
        return (title.toLowerCase().contains("facebook") ||
                title.toLowerCase().contains("google") ||
                title.toLowerCase().contains("twitter"));
    }

    // Matches known social sign-in paths anywhere in the url
    public static boolean isSignInUrl(String url) {
        for (String site : socialSites) {
            if (url.toLowerCase().contains(site)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isStoreUrl(@Nullable String url) {
        if (url == null) return false;

        Uri uri = Uri.parse(url);

        // If a Uri is "opaque", we should not apply any of the rules below.
        if (uri.isOpaque()) return false;

        String scheme = uri.getScheme();
        if ("market".equals(scheme) && "details".equals(uri.getHost())) {
            return true;
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            return "play.google.com".equals(uri.getHost());
        } else if ("intent".equals(scheme)) {
            // Intent urls count as store urls when they carry a market referrer
            return url.contains("S.market_referrer");
        }

        return false;
    }

    /**
     * Remove query parameters, URL hashes, and auth credentials from a {@link Uri}.
     *
     * @param uri Uri to use to construct stripped string
     * @return String representation of uri, without query parameters
     */
    public static String stripParameters(Uri uri) {
        // If the Uri is "opaque" then we can't extract any components other than the scheme
        if (uri.isOpaque()) {
            ButtonLog.warn(TAG, "Link is opaque for uri: " + uri.toString());
            return uri.toString();
        }

        String scheme = uri.getScheme();
        // A relative url has no scheme and yields an empty string rather than a partial url.
        if (scheme == null) {
            ButtonLog.warn(TAG, "LinkScheme missing for uri: " + uri.toString());
            return "";
        }

        StringBuilder builder = new StringBuilder(scheme);
        // Port, user info, query and fragment are dropped; a missing host is appended as "null".
        builder.append("://").append(uri.getHost());
        if (uri.getPath() != null) {
            builder.append(uri.getPath());
        }

        return builder.toString();
    }


    /**
     * Remove query parameters, URL hashes, and auth credentials from string representation of
     * url.
     *
     * @param url String representation of url to strip
     * @return Results of {@link #stripParameters(Uri)}.
     */
    public static String stripParameters(@Nullable String url) {
        // Null maps to "unknown", unlike the Uri overload, which returns "" when the scheme is
        // missing.
        if (url == null) return UNKNOWN_URL;

        return stripParameters(Uri.parse(url));
    }

}
