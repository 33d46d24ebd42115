/*
 * Holds the factory functions a call recorder uses to create its helpers and its RecordingState
 * objects, with one lambda for each kind. The helper factories take no input, except the verifier,
 * which takes a Verification.Input; the state factories take the Invocation, and the verifying and
 * exclusion states also take the verification input or the exclusion.
 */
package unnamed

/**
 * Every property is a function, so a new helper or state comes from invoking it, and the class
 * keeps no other state.
 */
internal data class CallRecorderFactories(
    val signatureMatcherDetector: () -> SignatureMatcherDetector,
    val callRoundBuilder: () -> CallRoundBuilder,
    val childHinter: () -> ChildHinter,
    val verifier: (
        input: Verification.Input,
    ) -> Verification.Verifier,
    val permanentMocker: () -> PermanentMocker,
    val verificationCallSorter: () -> VerificationCallSorter,
    val answeringState: (
        invocation: Invocation,
    ) -> RecordingState,
    val stubbingState: (
        invocation: Invocation,
    ) -> RecordingState,
    val verifyingState: (
        invocation: Invocation,
        verificationDetails: Verification.Input,
    ) -> RecordingState,
    val exclusionState: (
        invocation: Invocation,
        exclusion: Verification.Exclusion,
    ) -> RecordingState,
    val stubbingAwaitingAnswerState: (
        invocation: Invocation,
    ) -> RecordingState,
    val safeLoggingState: (
        invocation: Invocation,
    ) -> RecordingState,
)
