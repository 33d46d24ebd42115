/*
 * Sealed base holding a two-Int combiner, plus shared index and sentinel constants.
 */
package unnamed

sealed class BinaryIntOp(
    val combiner: (Int, Int) -> Int
)  {
    companion object {
        const val ZERO_INDEX = 0
        const val UNSET_INT = Int.MIN_VALUE
    }
}
