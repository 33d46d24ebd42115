/*
 * Holds a swago response as Gson fills it: status, join state, start and end date strings, flags,
 * board styling, activities and patterns. Property names serve as JSON keys unless @SerializedName
 * maps a different key. Several getters reshape stored values on every read, while the stored
 * field stays unchanged: board colors gain a '#', an empty activity URL falls back to the app URL,
 * and "NULL" disclaimers read as empty.
 */
package com.teltelin.core.networking.model.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.util.Locale

class NetworkSwagoInfoResponse {

    var message: String? = null
    var status = 0

    /**
     * Reads the JSON key "userIsJoining", which is separate from isUserJoined below; that one is
     * matched by its own property name.
     */
    @SerializedName("userIsJoining")
    var isUserIsJoining = false
    var swagoStartDate: String? = null
    var swagoStartDateHours: String? = null
    var swagoStartDateMonthDay: String? = null
    var swagoStartDateMonth: String? = null
    var swagoEndDate: String? = null
    var swagoEndDateMonthDay: String? = null
    var swagoEndDateTime: String? = null
    var swagoInfo: SwagoInfo? = null
    var bingoMemberCardID = 0
    var swagoClaimedFlag = 0
    var swagoBlogLink: String? = null
    var fulfilledActivityBits = 0
    var isUserJoined = false
    var isPreview = false
    var isSwagoAvailable = false
    var isSwagoActive = false
    var isSwagoEnabledForMember = false
    var supportedActivity: MutableList<SupportedActivity>? = null
    var supportedPatterns: MutableList<SupportedPatterns>? = null

    /**
     * Being a nested class, SwagoInfo holds no reference to its enclosing response and can be
     * built without an outer instance.
     */
    class SwagoInfo {
        var swagoCopy: String? = null
        var logoUrl: String? = null
        /**
         * Stays 5 when the response carries no gridSize.
         */
        var gridSize = 5

        // Color getters return the stored hex value prefixed with '#'
        var boardColor: String? = null
            get() {
                // The '#' is added on each read and never stored, so a stored "1A2B3C" reads as
                // "#1A2B3C".
                return java.lang.String.format("#%s", field)
            }
        var squareOnColor: String? = null
            get() {
                return java.lang.String.format("#%s", field)
            }
        var squareOffColor: String? = null
            get() {
                return java.lang.String.format("#%s", field)
            }
        var squareColorDefault: String? = null
            get() {
                return java.lang.String.format("#%s", field)
            }
        var boardLinkColor: String? = null
            get() {
                return java.lang.String.format("#%s", field)
            }
        var boardSubmitColor: String? = null
            get() {
                return java.lang.String.format("#%s", field)
            }
    }

    class SupportedActivity {
        var label: String? = null
        var indexValue = 0
        var activityPlacements = 0
        var activityPlacementsArray: List<String>? = null

        /**
         * These fields take the JSON keys "animated" and "complete" rather than their is-prefixed
         * property names.
         */
        @SerializedName("animated")
        var isAnimated = false

        @SerializedName("complete")
        var isComplete = false

        // Falls back to the app URL when no web URL is set
        var activityURL: String? = null
            get() {
                // TextUtils.isEmpty counts both null and "" as empty, so either one returns
                // activityAppURL, which can itself be null.
                return if (TextUtils.isEmpty(field)) activityAppURL else field
            }
        var activityAppURL: String? = null
        var isDotEnable = false
        var flag = 0
        var bingoGridID = 0

        // Adds a leading '#' unless the value already has one
        var activityHexColor: String? = null
            get() {
                // The stored value must be set before reading, since field!! throws
                // NullPointerException on null; "FF0000" reads "#FF0000", and "#FF0000" comes back
                // unchanged.
                return if (field!!.startsWith("#")) field else String.format(Locale.ENGLISH, "#%s", field)
            }

        // A literal "NULL" (any case) is treated as no disclaimer
        var activityDisclaimer: String? = null
            get() {
                // The ignore-case match turns "null" or "Null" into "", but a real null field is
                // returned as null.
                return if ("NULL".equals(field, true)) "" else field
            }
    }

    class SupportedPatterns {
        var isSubmitted = false
        var patterImage = 0
        var sbAmount = 0
        var flags = 0
        var isCompleted = false
        var winnerText: String? = null
    }
}
