/*
 * Contract for cancelling focus and reporting a focus state; the deprecated cancelFocus default
 * only forwards to onCancelFocus.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

public interface FocusCanceller {
    void onCancelFocus();

    int getFocusState();

    @Deprecated(
            message = "Use cancelFocusChange instead",
            replaceWith = @ReplaceWith(expression = "cancelFocusChange", imports = {})
    )
    @ApiMarker
    default void cancelFocus() {
        this.onCancelFocus();
    }
}
