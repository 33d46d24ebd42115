/*
 * Callback that receives a view with its insets and returns the insets to use.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener
{
    WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets);
}
