package com.ralrelix.android;

/**
 * The user's consents the SDK asks for; here their kinds and states.
 */
public final class PrivacyManager {

    private PrivacyManager() {
    }

    public enum ConsentType {
        PLACES_CONSENT
    }

    public enum ConsentState {
        CONSENT_UNKNOWN,
        CONSENT_GRANTED,
        CONSENT_REFUSED
    }
}
