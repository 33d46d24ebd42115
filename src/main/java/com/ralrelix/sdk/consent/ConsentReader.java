/*
 * Builds a RequestConsents from the consent states kept in app-wide storage. readConsents walks
 * every ConsentType, looks each one up through getConsentState, and copies only the places consent
 * into the result. getConsentState reads the value stored under the enum constant's name and falls
 * back to CONSENT_UNKNOWN.
 */
package com.ralrelix.sdk.consent;

import androidx.annotation.NonNull;

import com.ralrelix.android.PrivacyManager;
import com.ralrelix.internal.configuration.RequestConsents;
import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.storage.PreferenceStorage;

public final class ConsentReader
{
    @NonNull
    public final RequestConsents readConsents()
    {
        RequestConsents requestConsents = new RequestConsents();

        for( PrivacyManager.ConsentType consentType : PrivacyManager.ConsentType.values() )
        {
            PrivacyManager.ConsentState consentState = getConsentState( consentType );

            switch( consentType )
            {
                case PLACES_CONSENT:
                    // Starts as null so that any state other than granted or refused, such as
                    // CONSENT_UNKNOWN, leaves places unset rather than false.
                    Boolean placesConsent = null;

                    switch( consentState )
                    {
                        case CONSENT_GRANTED:
                            placesConsent = true;
                            break;

                        case CONSENT_REFUSED:
                            placesConsent = false;
                            break;
                    }

                    requestConsents.setPlaces( placesConsent );
                    break;

                default:
                    // do nothing
                    break;
            }
        }

        return requestConsents;
    }

    @NonNull
    public final PrivacyManager.ConsentState getConsentState( @NonNull /** I expect this not to be null. */ PrivacyManager.ConsentType consentType )
    {
        // The held storage must be a PreferenceStorage, or this cast throws ClassCastException.
        return ( (PreferenceStorage) AppConfig
            .getInstance()
            .storageHolder
            .storage )
            .getValue(
                consentType.name(),
                PrivacyManager.ConsentState.class,
                PrivacyManager.ConsentState.CONSENT_UNKNOWN
            );
    }
}
