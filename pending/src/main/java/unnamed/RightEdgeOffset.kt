/*
 * Derives an endpoint's offset only from its bounds' dimension for the value, ignoring position.
 */
package unnamed

internal class RightEdgeOffset : OffsetFunction {

    override fun offset(endpoint: Endpoint, value: Int): Long =
        endpoint.bounds.dimension(value)

    companion object {
        val instance: OffsetFunction = RightEdgeOffset()
    }
}
