package unnamed;

import android.content.Context;

/**
 * Run first by each entry of the Playtime SDK that the system starts on its own (its service, job
 * and alarm receiver): the SDK's preferences provider must know its authority.
 */
public final class Startup {
    private Startup() {
    }

    public static void init(Context context) {
        ProviderInitializer.initialize(context.getApplicationContext());
    }
}
