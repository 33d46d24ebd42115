/*
 * Event callback contract whose bind hook and controller lookup are optional; NONE is a shared
 * implementation that ignores every event.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

@StableContract
public interface ViewCallbacks {
    @NotNull
    NoOp NONE = NoOp.INSTANCE;

    void onEvent(@NotNull ViewEvent event);

    default void onBind(@NotNull BindTarget target) {
    }

    /**
     * Defaults to null, so callers must handle having no controller.
     */
    @Nullable
    default ViewController getController() {
        return null;
    }

    public static final class NoOp implements ViewCallbacks {
        public static final ViewCallbacks.NoOp INSTANCE = new ViewCallbacks.NoOp();

        @Override
        public void onEvent(@NotNull ViewEvent event) {
        }
    }
}
