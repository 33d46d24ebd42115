/*
 * Holds permission states: location is a string defaulting to "off", and the rest are nullable
 * flags defaulting to null.
 */
package unnamed

data class PermissionValues(
    val location: String? = "off",
    val preciseLocation: Boolean? = null,
    val camera: Boolean? = null,
    val notifications: Boolean? = null,
    val accessibility: Boolean? = null,
    val drawOver: Boolean? = null,
    val appUsage: Boolean? = null,
)
