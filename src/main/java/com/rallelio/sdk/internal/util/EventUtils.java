/*
 * Builds JSON property objects for deep-link events. concatOperationalMetrics merges fields from
 * the last deep link's operational metrics into a caller's properties object. propertiesForUrl
 * assembles a fresh object from a link's Uri, stripped to scheme, host and path, and its meta
 * info.
 */
package com.rallelio.sdk.internal.util;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.rallelio.sdk.internal.browser.metrics.OperationalMetrics;
import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.internal.purchasepath.CheckoutManager;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;

public final class EventUtils {

    private static final String TAG = "EventUtils";

    private EventUtils() {

    }

    /**
     * Mutates and returns the same object it was given; with null metrics it returns that object
     * untouched.
     */
    public static JSONObject concatOperationalMetrics(
            @NonNull JSONObject eventProperties,
            @Nullable OperationalMetrics lastDeepLinkOperationalMetrics,
            boolean getCurrentUrl
    ) {
        if (lastDeepLinkOperationalMetrics == null) {
            return eventProperties;
        }

        try {
            if (getCurrentUrl) {
                // An existing url key is kept and only filled from the metrics when absent.
                if (!eventProperties.has("url")) {
                    eventProperties.put("url", lastDeepLinkOperationalMetrics.getUrl());
                }
            } else {
                // The previous-link fields are written only when getCurrentUrl is false.
                eventProperties.put("prev_match_type", lastDeepLinkOperationalMetrics.getPreviousMatchType());
                eventProperties.put("prev_url", lastDeepLinkOperationalMetrics.getPreviousUrl());
                eventProperties.put("prev_touches", lastDeepLinkOperationalMetrics.getPreviousTouchCount());
            }

            eventProperties.put("match_type", lastDeepLinkOperationalMetrics.getCurrentMatchType());
            eventProperties.put("total_touches", lastDeepLinkOperationalMetrics.getTotalTouchCount());
        } catch (JSONException e) {
            ButtonLog.warn(TAG, "Error concatenating operational metrics", e);
        }

        return eventProperties;
    }

    /**
     * is_unsupported_partner_url is the negation of isPartnerUrl.
     */
    public static JSONObject propertiesForUrl(Uri deepLinkUri, MetaInfo linkMetaInfo) {
        return JsonBuilder.toJson(
                "promotion_source_token", linkMetaInfo.getSourceToken(),
                "url", BrowserUtils.stripParameters(deepLinkUri),
                "checkout_extension", CheckoutManager.getInstance().hasExtension(),
                "is_unsupported_partner_url", !linkMetaInfo.isPartnerUrl()
        );
    }
}
