/*
 * Accepts every filter target, returning true whatever the item.
 */
package unnamed

object AlwaysMatchingFilter : (FilterTarget) -> Boolean {
  override fun invoke(item: FilterTarget): Boolean = true
}
