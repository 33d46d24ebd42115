/*
 * Keeps only UserLocation entries newer than four hours before now, in a new list.
 */
package com.nortafen

import com.nortafen.m2m.internal.data.UserLocation
import java.util.Calendar

class LocationUtils {
    companion object {
        private const val MAX_LOCATION_AGE_MILLIS = 4*60*60*1000 // 4 HOURS

        fun filterRecentLocations(originalLocations: List<UserLocation>): ArrayList<UserLocation>{
            val now = Calendar.getInstance()
            val minDate = now.timeInMillis - MAX_LOCATION_AGE_MILLIS
            return ArrayList(originalLocations.filter {
                // Strictly greater: an entry exactly 14,400,000 ms old is dropped.
                it.timestamp > minDate
            })
        }
    }
}
