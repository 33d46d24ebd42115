package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableHelpersKt {
    /**
     * group and id are ignored; the result is source's current int value.
     */
    public static final int getSlotCount(@NotNull IntState source, @MaybeNull
        Object group, @NotNull TargetState<?> id) {
        return source.getIntValue();
    }

    @NotNull
    @StateFactory
    public static final MutableIntState createHolder(int index) {
        return androidx.compose.runtime.c.a(index);
    }

    /**
     * group and id are ignored; only index is written.
     */
    public static final void applyIndex(@NotNull MutableIntState $this$applyIndex, @MaybeNull Object group, @NotNull TargetState<?> id, int index) {
        $this$applyIndex.setIntValue(index);
    }
}
