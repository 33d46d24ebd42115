/*
 * Date helpers: whole days since a registration date string checked against a three-day threshold,
 * milliseconds until the next Pacific-zone midnight, and lenient parsing of a formatted date to
 * epoch milliseconds.
 */
package com.teltelin.core.shared.utils

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs
import timber.log.Timber
import unnamed.ServerClock

object TimeUtils {
    /**
     * Whole days come from integer division of the absolute difference, so future dates count too:
     * 259,200,000 ms gives 3, one millisecond less gives 2; an empty or unparsable date parses to
     * 0, so the difference becomes the full current epoch time, far above 3 days.
     */
    private fun daysPassedSince(registeredDate: String): Long {
        val registeredTimestamp = convertDateToMillis("MM/dd/yyyy", registeredDate)
        val currentTimestamp =
            try {
                ServerClock.now().time
            } catch (_: Exception) {
                System.currentTimeMillis()
            }
        val diff = abs(currentTimestamp - registeredTimestamp)

        return diff / (1000 * 60 * 60 * 24)
    }

    fun haveNotPassedThreeDays(registeredDate: String): Boolean = daysPassedSince(registeredDate) < 3

    fun haveThreeDaysPassed(registeredDate: String): Boolean = daysPassedSince(registeredDate) >= 3


    fun getTimeRemainingToMidnightPT(): Long {
        val nowPT = ZonedDateTime.now(ZoneId.of("America/Los_Angeles"))
        // The start of today in that zone plus one calendar day; at 22:30 there the result is
        // 5,400,000 ms.
        val startOfTomorrowPT = nowPT.truncatedTo(ChronoUnit.DAYS).plusDays(1)
        return ChronoUnit.MILLIS.between(nowPT, startOfTomorrowPT)
    }

    // Converts a date string in the given format to milliseconds; 0 when empty or unparsable
    fun convertDateToMillis(dateFormat: String, dateString: String?): Long {
        return if (!dateString.isNullOrEmpty()) {
            try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                val date = sdf.parse(dateString)
                date?.time ?: 0L
            } catch (e: Exception) {
                Timber.tag("SimpleDateFormatError").e(e,dateFormat)
                0L
            }
        } else {
            0L
        }
    }
}
