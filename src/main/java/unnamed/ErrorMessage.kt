package unnamed

/** Wrapper around text, which can either directly come from a string, or a string resource. */
sealed class ErrorMessage {
  /** Text given directly as a string. */
  data class PlainText(val contentText: String) : ErrorMessage()

  /**
   * Text given as a string resource.
   *
   * @param resId the id of the string resource
   * @param formatArgs the format arguments that will be used for substitution, defaults to empty.
   */
  data class StringResourceText(
    val resId: Int,
    val formatArgs: List<Any> = emptyList(),
  ) : ErrorMessage()
}
