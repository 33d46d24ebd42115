package unnamed

/**
 * A minimal representation of a flag exposure.
 */
public data class Exposure(
    val flagKey: String,
    val variant: String?,
    val experimentKey: String?,
    val metadata: Map<String, Any>? = null
)
