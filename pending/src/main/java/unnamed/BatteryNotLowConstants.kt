/*
 * Holds a threshold constant and a prefixed logger tag for battery tracking.
 */
package unnamed

const val NOT_LOW_THRESHOLD = 0.15f

val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
