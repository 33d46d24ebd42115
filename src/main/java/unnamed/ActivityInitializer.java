package unnamed;

import android.app.Activity;

/**
 * Instrumentation hook of the receipt SDK's recognizer screen: called first in its onCreate, before
 * the theme is set, as {@link ViewHelper} is for its clicks. Nothing is recorded in this build.
 */
public final class ActivityInitializer {

    private ActivityInitializer() {
    }

    public static void initialize(Activity activity) {
    }
}
