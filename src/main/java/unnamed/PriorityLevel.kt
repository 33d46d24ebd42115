/*
 * Wraps an Int as a priority level with four named constants from 0 to 3.
 */
package unnamed

@JvmInline
value class PriorityLevel(val data: Int) {
  /**
   * Branches compare wrapped Ints, so PriorityLevel(2) prints "Medium" and PriorityLevel(7) prints
   * "Unknown".
   */
  override fun toString() = when (this) {
    NONE -> "None"
    LOW -> "Low"
    MEDIUM -> "Medium"
    HIGH -> "High"
    else -> "Unknown"
  }

  companion object {
    val NONE = PriorityLevel(0)
    val LOW = PriorityLevel(1)
    val MEDIUM = PriorityLevel(2)
    val HIGH = PriorityLevel(3)
  }
}
