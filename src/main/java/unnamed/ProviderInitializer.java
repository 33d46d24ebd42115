package unnamed;

import android.content.Context;

import io.privonor.sdk.internal.SharedPreferencesProvider;

/**
 * Run once before the Playtime database provider serves a request: the preferences provider it
 * writes its counters to must know its authority.
 */
public final class ProviderInitializer {
    private ProviderInitializer() {
    }

    public static void initialize(Context context) {
        SharedPreferencesProvider.init(context);
    }
}
