/*
 * A UI element that can supply its non-null Android view of type T.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewProvider2<T extends View> extends UiElement {
    @NotNull
    T getView();
}
