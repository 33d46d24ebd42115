/*
 * Represents a password credential request whose allowed user ids are serialised into Bundles
 * passed to the CredentialOption base under a fixed password type string. The public constructor
 * derives both the request and candidate-query Bundles from the id set. createFrom goes the other
 * way, rebuilding an option from a received Bundle and keeping that Bundle as the request data.
 * toBundle is the shared encoder and createFrom the matching decoder, both keyed by
 * BUNDLE_KEY_ALLOWED_USER_IDS.
 */
package unnamed

import android.content.ComponentName
import android.os.Bundle

/** A request to retrieve the user's saved application password from their credential provider. */
class PasswordCredentialOption
/**
 * Private, so instances come only from the id-based constructor or createFrom, keeping the ids and
 * Bundles in step.
 */
private constructor(
    val allowedUserIds: Set<String>,
    isAutoSelectAllowed: Boolean,
    allowedProviders: Set<ComponentName>,
    requestData: Bundle,
    candidateQueryData: Bundle,
) :
    CredentialOption(
        "android.credentials.TYPE_PASSWORD_CREDENTIAL",
        requestData,
        candidateQueryData,
        false,
        isAutoSelectAllowed,
        allowedProviders
    ) {

    // @JvmOverloads emits Java overloads for the defaults; toBundle runs twice, so request and
    // candidate data are separate Bundle instances with equal content.
    @JvmOverloads
    constructor(
        allowedUserIds: Set<String> = emptySet(),
        isAutoSelectAllowed: Boolean = false,
        allowedProviders: Set<ComponentName> = emptySet(),
    ) : this(
        allowedUserIds,
        isAutoSelectAllowed,
        allowedProviders,
        toBundle(allowedUserIds),
        toBundle(allowedUserIds),
    )

    companion object {
        const val BUNDLE_KEY_ALLOWED_USER_IDS = "androidx.credentials.BUNDLE_KEY_ALLOWED_USER_IDS"

        /** Returns an instance of [PasswordCredentialOption] from a [Bundle]. */
        @JvmStatic
        fun createFrom(
            data: Bundle,
            allowedProviders: Set<ComponentName>,
            candidateQueryData: Bundle,
        ): PasswordCredentialOption {
            // A missing key yields an empty set, and duplicate ids collapse, e.g. ["a","a"]
            // becomes {"a"}.
            val allowedUserIds = data.getStringArrayList(BUNDLE_KEY_ALLOWED_USER_IDS)?.toSet() ?: emptySet()
            // Read from data itself, defaulting to false when the key is absent.
            val isAutoSelectAllowed: Boolean =
                data.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
            return PasswordCredentialOption(
                allowedUserIds = allowedUserIds,
                isAutoSelectAllowed = isAutoSelectAllowed,
                allowedProviders = allowedProviders,
                requestData = data,
                candidateQueryData = candidateQueryData,
            )
        }

        @JvmStatic
        fun toBundle(allowUserIds: Set<String>): Bundle {
            val bundle = Bundle()
            // Bundle stores string lists rather than sets, so the set is copied into an ArrayList;
            // an empty set still writes an empty list.
            bundle.putStringArrayList(
                BUNDLE_KEY_ALLOWED_USER_IDS,
                ArrayList<String>(allowUserIds),
            )
            return bundle
        }
    }
}
