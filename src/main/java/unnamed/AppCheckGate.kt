package unnamed

import javax.inject.Inject

/**
 * Gets the App Check token that goes with an email sign-in. Device attestation (Firebase App
 * Check) is not rebuilt here, so the sign-in goes without a token, as with enforcement off.
 */
class AppCheckGate @Inject constructor() {
    suspend fun fetchToken(): AppCheckResult = AppCheckResult.Success(null)
}
