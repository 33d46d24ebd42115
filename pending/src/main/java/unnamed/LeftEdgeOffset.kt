/*
 * Derives an endpoint's offset from its position and the given value through offsetBy.
 */
package unnamed

internal class LeftEdgeOffset : OffsetFunction {

    override fun offset(endpoint: Endpoint, value: Int): Long =
        offsetBy(endpoint.position, value)

    companion object {
        val instance: OffsetFunction = LeftEdgeOffset()
    }
}
