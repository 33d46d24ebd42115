/*
 * Gathers the values for a GameCategoryEntity one at a time in mutable properties, then passes
 * them all on in a single build() call.
 */
package unnamed

/**
 * Each property starts as Unset or null, so a draft built with no assignments still yields an
 * entity with those defaults.
 */
internal class CallDraft(
    var invocationId: SequenceValue = SequenceValue.Unset,
    var threadId: StampValue = StampValue.Unset,
    var mockHandle: FontWeight? = null,
    var methodRef: MethodRef? = null,
    var argumentMatchers: ArgumentMatchers? = null,
    var location: FontFamilyHolder? = null,
    var name: String? = null,
    var timestamp: StampValue = StampValue.Unset,
    var answer: Answer? = null,
    var callSite: CallSite? = null,
    var stack: Stack? = null,
    var sequence: SequenceValue = SequenceValue.Unset,
    var context: Context? = null,
    var mockSettings: MockSettings? = null,
) {
    /**
     * Passes every property by name with its current value, and the draft is not cleared
     * afterwards, so a later call after more assignments gives an entity with the changed values.
     */
    fun build() = GameCategoryEntity(
        invocationId = invocationId,
        threadId = threadId,
        mockHandle = mockHandle,
        methodRef = methodRef,
        argumentMatchers = argumentMatchers,
        location = location,
        name = name,
        timestamp = timestamp,
        answer = answer,
        callSite = callSite,
        stack = stack,
        sequence = sequence,
        context = context,
        mockSettings = mockSettings,
    )
}
