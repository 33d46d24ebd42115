package unnamed

/**
 * Inline wrapper around an [Int]; [Start], [Center] and [End] are its predefined values.
 */
@JvmInline
internal value class FinalSnappingItem internal constructor(private val value: Int) {
  /**
   * Only these three values are declared; the wrapped Int stays private.
   */
  companion object {

    val Start = FinalSnappingItem(0)
    val Center = FinalSnappingItem(1)
    val End = FinalSnappingItem(2)
  }
}
