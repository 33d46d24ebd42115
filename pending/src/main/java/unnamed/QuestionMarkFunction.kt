/*
 * A singleton function that ignores its input string and always returns "?".
 */
package unnamed

object QuestionMarkFunction : (String) -> String {
  override fun invoke(prop: String) = "?"
}
