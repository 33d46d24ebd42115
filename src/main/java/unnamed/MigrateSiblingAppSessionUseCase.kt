package unnamed

import javax.inject.Inject

/**
 * Takes over a signed-in session left by a sibling app of the same member account. That app's
 * session store is not on this device, so there is nothing to take over and the current session
 * is kept as it is.
 */
class MigrateSiblingAppSessionUseCase @Inject constructor() {
    suspend operator fun invoke() {
    }
}
