/*
 * Each call returns a new, empty WindowInsets.Builder.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsFactory {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
