/*
 * Node contract that takes Android key-down and key-up events, each returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

import org.jetbrains.annotations.NotNull;

public interface KeyEventHandler extends IndicationNode {
    boolean onKeyDown(@NotNull KeyEvent event);

    boolean onKeyUp(@NotNull KeyEvent event);
}
