/*
 * Closed hierarchy of account revocation actions, whose one case is a singleton.
 */
package unnamed

internal sealed class RevokeAccountAction : StabilityHolder() {
    data object RevokeGoogleAccountAccess : RevokeAccountAction()
}
