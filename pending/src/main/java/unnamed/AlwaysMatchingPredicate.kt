package unnamed

/**
 * This predicate always matches.
 */
object AlwaysMatchingPredicate : (MatchTarget) -> Boolean {
  /**
   * The item is never read, so the result never varies.
   */
  override fun invoke(item: MatchTarget): Boolean {
    return true
  }
}
