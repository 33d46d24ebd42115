package unnamed;

import android.app.Activity;

/**
 * Instrumentation hook run at the start of a screen's onCreate, before its super call; the
 * camera screen has nothing injected into it.
 */
public final class Injector {

    private Injector() {
    }

    public static void inject(Activity activity) {
    }
}
