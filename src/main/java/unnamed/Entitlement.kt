package unnamed

/**
 * One feature that the account is entitled to, as an entitlement provider lists them.
 */
interface Entitlement
