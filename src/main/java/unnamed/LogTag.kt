package unnamed

/**
 * The tag that a component's log lines carry.
 */
data class LogTag(val tag: String)
