/*
 * Lazily builds one ContentConfig through a caller-supplied initializer and answers the
 * ContentSource value, label and item queries from it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 0)
public abstract class LazyStateProvider implements ContentSource {
    public static final int STABLE_BITS = 8;
    @NotNull
    public final Function1<ContentConfig, Unit> initializer;
    /**
     * Null until the first getState call, and stays null if the initializer throws, so the next
     * call tries again with a fresh config.
     */
    @Nullable
    public ContentConfig cached;

    public LazyStateProvider(@NotNull Function1<? super ContentConfig, Unit> initializer) {
        this.initializer = (Function1<ContentConfig, Unit>) initializer;
    }

    /**
     * Creates a config only when none is cached, lets the initializer fill it, then stores it;
     * later calls skip the initializer.
     */
    public final ContentConfig getState() {
        ContentConfig state = this.cached;
        if (state == null) {
            state = new ContentConfig();
            this.initializer.invoke(state);
        }

        this.cached = state;
        return state;
    }

    @Override
    @Nullable
    public Object getValue() {
        return this.getState().getValue();
    }

    @Override
    @Nullable
    public String getLabel() {
        return this.getState().getLabel();
    }

    @Override
    @NotNull
    public Sequence<ContentItem> getItems() {
        return this.getState().getItems();
    }
}
