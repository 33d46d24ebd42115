/*
 * Immutable pair of optional user and device IDs, both null by default.
 */
package unnamed

data class Identity(val userId: String? = null, val deviceId: String? = null)
