package com.brameno.ad.sdk.util;

/** Why no ad could be shown; reported with the AdError event. */
public enum NoAdReason {
    NO_AD,
    AD_SERVER_ERROR,
    INVALID_AD_RESPONSE,
    NETWORK_ERROR,
    AD_LOADED_TIMEOUT_ERROR,
    AD_ERROR,
    AD_ALREADY_EXISTS,
    VPAID_TEMPLATE_TIMEOUT_ERROR,
    VPAID_TEMPLATE_LOAD_ERROR,
    ERROR_TIMEOUT
}
