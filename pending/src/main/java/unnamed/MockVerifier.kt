/*
 * Runs one verify block. It checks that calls were recorded, sorts them, and asks a verifier built
 * from params to match the sorted calls. It throws AssertionError when the outcome disagrees with
 * the inverse flag. On success it marks the matched calls as verified, then fails if any stub
 * behind the sorter's calls still reports remaining calls. The recorder supplies every factory,
 * the stub repository and the verification tracker. execute ends by building a fresh recording
 * state from the same recorder.
 */
package unnamed

import io.mockk.MockKException

class MockVerifier(
    recorder: CallRecorder,
    val params: MockGateway.VerificationParams
) : BaseRecordingState(recorder) {

    companion object {
        val verifierClass: Logger = Logger.factory().invoke(MockVerifier::class) as Logger
    }

    override fun execute(): RecordingState {
        checkCallsRecorded()
        val verifier: MockGateway.CallVerifier = callRecorder().factories().verifierFactory().invoke(params) as MockGateway.CallVerifier
        val sorter: CallSorter = callRecorder().factories().sorterFactory().invoke() as CallSorter
        // Sorting must happen before verify, which reads sorter.sortedCalls(); the same sorter is
        // read again later through allCalls().
        sorter.sort(callRecorder().recordedCalls())

        // runSafely wraps the match itself, and onMatch fires only for a matched outcome, before
        // any assertion below can throw.
        val outcome: MockGateway.VerificationResult = callRecorder().runSafely { verifier.verify(sorter.sortedCalls(), params) }
        if (outcome.matched()) {
            verifier.onMatch()
        }

        logger().debug {
            "Done verification. Outcome: $outcome"
        }

        // Assertion runs before marking, so an inverse check that unexpectedly succeeds throws
        // before any call is marked verified.
        assertOutcome(outcome, params.inverse())

        markVerifiedCalls(outcome)

        // Targets of every sorted call are checked here, including those the verifier matched, by
        // looking up each target's stub.
        val unexpectedCalls: List<RecordedCall> = sorter.allCalls()
        assertNoUnexpectedCalls(unexpectedCalls.map { it.matcher().target() })

        return callRecorder().factories().recordingStateFactory().invoke(callRecorder()) as RecordingState
    }

    override fun shouldVerifyOrder(list: List<Any>) {
        registerCalls(list)
    }

    private fun checkCallsRecorded() {
        // An empty verify block is rejected before any factory is invoked.
        if (callRecorder().recordedCalls().isEmpty()) {
            throw MockKException("Missing calls inside verify { ... } block.")
        }
    }

    /**
     * Assert outcome.
     */
    private fun assertOutcome(outcome: MockGateway.VerificationResult, inverse: Boolean) {
        when (outcome) {
            is MockGateway.VerificationResult.Success -> {
                // allow a passing verification to be flipped.
                if (inverse) {
                    // The message lists the formatted verified calls, so the match that should not
                    // have happened is visible.
                    val verifiedCalls = outcome.verifiedCalls().let { VerificationFormatter.formatCalls(it) }
                    throw AssertionError("Inverse verification failed.\n\nVerified calls:\n$verifiedCalls")
                }
            }
            is MockGateway.VerificationResult.Failure -> {
                // allow verification to be flipped.
                if (!inverse) {
                    throw AssertionError("Verification failed: ${outcome.message()}")
                }
            }
        }
    }

    private fun assertNoUnexpectedCalls(unexpectedCalls: List<Any>) {
        val calledStubs = unexpectedCalls
            .map {
                callRecorder().stubRepository().stubFor(it)
            }
            .filter { it.remainingCalls().isNotEmpty() }

        // One offending stub gives a message naming it alone; with stubs A and B the names are
        // joined as "A, B" and their remaining calls are flattened, one per line.
        if (calledStubs.isNotEmpty()) {
            if (calledStubs.size == 1) {
                val calledStub = calledStubs[0]
                val message = callRecorder().runSafely {
                    "Verification failed: ${calledStub.displayName()} should not be called:\n" +
                            calledStub.remainingCalls().joinToString("\n")
                }
                throw AssertionError(message)
            } else {
                val message = callRecorder().runSafely {
                    val group = calledStubs.joinToString(", ") { it.displayName() }
                    val verifyInfo = calledStubs.flatMap(Stub::remainingCalls)
                    "Verification failed: $group should not be called:\n" + verifyInfo.joinToString("\n")
                }
                throw AssertionError(message)
            }
        }
    }

    /**
     * Mark calls verified.
     */
    private fun markVerifiedCalls(outcome: MockGateway.VerificationResult) {
        // Only Success carries verifiedCalls, so a Failure outcome returns without touching the
        // tracker.
        if (outcome !is MockGateway.VerificationResult.Success) return
        for (call in outcome.verifiedCalls()) {
            callRecorder().verificationTracker().markVerified(call)
        }
    }
}
