package unnamed

/**
 * The text of the first group of the first match of this pattern in [input], or null when the
 * pattern does not match there.
 */
fun Regex.extractFirstGroup(input: String): String? = find(input)?.groupValues?.getOrNull(1)
