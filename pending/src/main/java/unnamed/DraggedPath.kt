/*
 * Pairs a Path2 with a width that defaults to 40 when omitted.
 */
package unnamed

data class DraggedPath(val path: Path2, val width: Float = 40f)                                         {
}
