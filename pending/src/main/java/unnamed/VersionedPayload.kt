/*
 * Holds an Int value together with a zpi payload, and names versions 0 and 1 as constants.
 */
package unnamed

@aj8
internal class VersionedPayload(val value: Int, val payload: zpi) {
    companion object {
        val INITIAL_VERSION = 0
        val LATEST_VERSION = 1
    }
}
