package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.internal.zzam;

/**
 * Util class for TOTP second factors: generates {@link wlo} secrets and {@link ulo} instances.
 */
public final class TotpFactors {

    /**
     * Factor ID identifying TOTP second factors.
     */
    @NonNull
    public static final String FACTOR_ID = "totp";

    /**
     * Creates a {@link Task} which generates a {@link wlo} for the given session.
     *
     * @param session  MultiFactor session.
     */
    @NonNull
    public static Task<wlo> getAssertionTask(@NonNull MultiFactorSession session) {

        // The cast that follows requires a non-null session built by the platform.
        Preconditions.checkNotNull(session);
        // Every MultiFactorSession handed in must be this internal type, or a ClassCastException
        // is thrown.
        zzam zzamVar = (zzam) session;
        // The auth instance is taken from the app that owns the session, not the default app, so
        // multi-app setups stay consistent.
        return FirebaseAuth.getInstance(zzamVar.H().T2()).e0(zzamVar);
    }

    /**
     * Creates {@link ulo} instance from a generated {@link wlo}.
     *
     * @param phoneAuthCredential  The generated secret.
     * @param displayName          Value passed as the first argument of the assertion.
     */
    @NonNull
    public static ulo createAssertionFromInfo(@NonNull wlo phoneAuthCredential,
                                                      @NonNull String displayName) {
        // Exactly one of the second and third arguments is non-null; this variant carries the
        // generated secret object.
        return new ulo(
                Preconditions.checkNotNull(displayName),
                Preconditions.checkNotNull(phoneAuthCredential),
                null);
    }

    /**
     * Creates {@link ulo} instance without a {@link wlo}.
     *
     * @param sharedSecretKey  Value passed as the third argument of the assertion.
     * @param displayName      Value passed as the first argument of the assertion.
     */
    @NonNull
    public static ulo createAssertionFromSecret(@NonNull String sharedSecretKey,
                                                        @NonNull String displayName) {
        // The secret-key variant leaves the generated object null and passes the key string
        // instead.
        return new ulo(
                Preconditions.checkNotNull(displayName),
                null,
                Preconditions.checkNotNull(sharedSecretKey));
    }
}
