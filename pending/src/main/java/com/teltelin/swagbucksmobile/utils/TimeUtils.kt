/*
 * Measures time to the next Pacific-time midnight, parses date strings to epoch milliseconds, and
 * checks whether three whole days separate a MM/dd/yyyy date from now.
 */
package com.teltelin.swagbucksmobile.utils

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs
import timber.log.Timber
import unnamed.w8l

object TimeUtils {
    /**
     * Days follow the zone's calendar, so daylight-saving change days last 23 or 25 hours; at
     * 22:30 PT this returns 5,400,000.
     */
    fun getTimeRemainingToMidnightPT() : Long{
        val zonedDateTime = ZonedDateTime.now(ZoneId.of("America/Los_Angeles"))
        val todayStart = zonedDateTime.truncatedTo(ChronoUnit.DAYS)
        val deadline = todayStart.plusDays(1)

        return ChronoUnit.MILLIS.between(zonedDateTime, deadline)


    }


    /**
     * Convert date string to milliseconds
     */
    fun convertDateToMillis(dateFormat: String, dateToConvert: String?): Long {
        // Null, empty or unparsable input returns 0, which callers cannot tell apart from the
        // epoch itself.
        dateToConvert?.let {
            if (it.isNotEmpty()) {
                try {
                    val date = SimpleDateFormat(dateFormat, Locale.getDefault())
                        .parse(dateToConvert)
                    return date?.time ?: 0
                } catch (e: Exception) {
                    Timber.tag("SimpleDateFormatError").e(e, dateFormat)
                }
            }
        }
        return 0
    }

    private fun daysPassedSince(dateTimeLong : String) : Long {
        val longFromDate = convertDateToMillis("MM/dd/yyyy", dateTimeLong)
        // Prefers the time from w8l.i() and falls back to the device clock if that call throws.
        val currentTime = try {
            val ntpDate = w8l.i()
            ntpDate.time
        } catch (e: Exception) {
            System.currentTimeMillis()
        }

        // abs also counts future dates, and integer division floors, so a 71-hour span gives 2
        // days.
        val extensionPeriod = abs(currentTime - longFromDate)
        val millisecondsPerDay = 24 * 60 * 60 * 1000 //1day
        return (extensionPeriod / millisecondsPerDay)

    }

    fun haveThreeDaysPassed(registeredDate : String) : Boolean {
        return daysPassedSince(registeredDate) >= 3
    }

    fun haveNotPassedThreeDays(registeredDate: String) = daysPassedSince(registeredDate) < 3

}
