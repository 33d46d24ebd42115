/*
 * Casts an untyped object to ScrollCaptureCallback, throwing ClassCastException for other types.
 */
package unnamed;

import android.view.ScrollCaptureCallback;

public final class ScrollCaptures {
    public static ScrollCaptureCallback asCallback(Object scrollCaptureCallback) {
        return (ScrollCaptureCallback) scrollCaptureCallback;
    }
}
