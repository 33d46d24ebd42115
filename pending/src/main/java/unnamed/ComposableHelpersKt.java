/*
 * Reads and writes Compose int state: one helper creates a new mutable holder seeded with an
 * index, and the other two read or overwrite that holder's int value, ignoring their group and id
 * arguments.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class ComposableHelpersKt {
    public static final int getSlotCount(@NotNull IntState source, @Nullable
        Object group, @NotNull TargetState<?> id) {
        return source.getIntValue();
    }

    @NotNull
    @StateFactory
    public static final MutableIntState createHolder(int index) {
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(index);
    }

    public static final void applyIndex(@NotNull MutableIntState $this$applyIndex, @Nullable Object group, @NotNull TargetState<?> id, int index) {
        $this$applyIndex.setIntValue(index);
    }
}
