/*
 * Unchecked cast of any object to an insets animation control listener; other non-null types throw
 * ClassCastException.
 */
package unnamed;

import android.view.WindowInsetsAnimationControlListener;

public final class InsetsListenerCast {

    public static WindowInsetsAnimationControlListener asInsetsControlListener(Object object) {
        return (WindowInsetsAnimationControlListener) object;
    }
}
