// Stand-in for io.privonor.sdk.Playtime of the Playtime app-usage rewards SDK (not served). The
// SDK's offer server can't be had: init checks the SDK hash and the user id, as the SDK does, keeps
// them and reports the result to the listener; the catalog intent opens the SDK's catalog screen
// (a plain stand-in) for that user, and fails before a successful init.
package io.privonor.sdk;

import android.content.Context;
import android.content.Intent;
import io.privonor.sdk.internal.PrivonorActivity;

public final class Playtime {
    public static final String EXTRA_USER_ID = "io.privonor.sdk.USER_ID";

    private static String sdkHash;
    private static String userId;

    private Playtime() {}

    public static void init(Context context, String hash, PlaytimeOptions options, PlaytimeInitialisationListener listener) {
        Exception error = null;
        if (context == null) {
            error = new PlaytimeException("Context is null");
        } else if (hash == null || hash.trim().isEmpty()) {
            error = new PlaytimeException("SDK hash is missing");
        } else if (options == null || options.getUserId() == null || options.getUserId().trim().isEmpty()) {
            error = new PlaytimeException("User id is missing");
        }
        if (error != null) {
            if (listener != null) listener.onInitialisationError(error);
            return;
        }
        synchronized (Playtime.class) {
            sdkHash = hash;
            userId = options.getUserId();
        }
        if (listener != null) listener.onInitialisationFinished();
    }

    public static synchronized boolean isInitialized() {
        return sdkHash != null;
    }

    public static Intent getCatalogIntent(Context context) throws PlaytimeException {
        String user;
        synchronized (Playtime.class) {
            if (sdkHash == null) {
                throw new PlaytimeException("Playtime is not initialised: call Playtime.init first");
            }
            user = userId;
        }
        return new Intent(context, PrivonorActivity.class).putExtra(EXTRA_USER_ID, user);
    }
}
