package unnamed

/**
 * Contains the possible values for transition events.
 */
@JvmInline
internal value class TransitionEvent(val raw: String) : TransitionState {
    override fun toString() = raw

    /**
     * Equality compares raw, so TransitionEvent("Enter") is equal to Enter.
     */
    companion object {
        val Enter = TransitionEvent("Enter")
        val Exit = TransitionEvent("Exit")
    }
}
