/*
 * Holds one interval of keyed content: an optional function from an item index to a key, and a
 * four-argument content function taking the item scope, the index, a Composer and an int. The
 * constructor stores both after unchecked casts that drop the wildcard bounds, and the getters
 * return them unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Composer;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public final class KeyedContentItem implements KeyedIntervals.Interval {
    public static final int stable = 0;
    @Nullable
    public final Function1<Integer, Object> key;
    @NotNull
    public final QuadFunction<ItemScope, Integer, Composer, Integer, Unit> content;

    public KeyedContentItem(@Nullable Function1<? super Integer, ? extends Object> key, @NotNull QuadFunction<? super ItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> content) {
        this.key = (Function1)key;
        this.content = (QuadFunction)content;
    }

    @NotNull
    public final QuadFunction<ItemScope, Integer, Composer, Integer, Unit> getContent() {
        return this.content;
    }

    @Override
    @Nullable
    public Function1<Integer, Object> getKey() {
        return this.key;
    }
}
