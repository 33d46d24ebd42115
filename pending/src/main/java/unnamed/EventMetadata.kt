package unnamed

/**
 * Metadata of an event
 *
 * @property sessionId session identifier
 * @property timestamp event timestamp
 * @property additionalCustomKeys additional custom key-value pairs
 */
internal data class EventMetadata @JvmOverloads constructor(
    private val sessionId: String,
    private val timestamp: Long,
    private val additionalCustomKeys: Map<String, String> = mapOf()
) {
    /**
     * session identifier
     */
    fun getSession(): String = sessionId
    /**
     * additional custom key-value pairs
     */
    fun getCustomKeysMap(): Map<String, String> = additionalCustomKeys
    /**
     * event timestamp
     */
    fun getTimestampValue(): Long = timestamp
}
