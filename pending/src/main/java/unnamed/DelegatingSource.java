/*
 * Adapts a Font.ResourceLoader to the PlatformFontLoader interface. Both the blocking and the
 * suspending load call the loader's load directly on the calling thread, and getLock hands out one
 * lock object created with each instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.PlatformFontLoader;

/** Loads fonts through a {@link Font.ResourceLoader}, for both blocking and suspending loads. */
@StabilityInferred(parameters = 0)
public final class DelegatingSource implements PlatformFontLoader {
    public static final int STABILITY = 8;

    @NotNull
    public final Font.ResourceLoader factory;

    @NotNull
    public final Object lock;

    public DelegatingSource(@NotNull Font.ResourceLoader factory) {
        this.factory = factory;
        // A fresh object for each instance, so two sources never share a lock.
        lock = new Object();
    }

    @Override
    @NotNull
    public Object getLock() {
        return lock;
    }

    @Override
    @NotNull
    public Object loadBlocking(@NotNull Font context) {
        return factory.load(context);
    }

    @Override
    @Nullable
    public Object awaitLoad(@NotNull Font context, @NotNull Continuation<Object> continuation) {
        // Returns the loaded font at once without suspending. The continuation is never used, so a
        // caller awaiting this gets the result immediately.
        return factory.load(context);
    }

    @NotNull
    public final Font.ResourceLoader getFactory() {
        return factory;
    }
}
