/*
 * Static entry points that pass each call unchanged to LongStateOps. They read and write state
 * against a snapshot and its state set, and build a StabilityInfo from a long id.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class SnapshotLongStateFactory {

    public static final long dispatchRead(@NotNull SnapshotHandle snapshot, @Nullable Object stateValue, @NotNull StateSet<?> states) {
        return LongStateOps.dispatchRead(snapshot, stateValue, states);
    }

    @NotNull
    @ApiMarker
    public static final StabilityInfo fromId(long id) {
        return LongStateOps.fromId(id);
    }

    public static final void dispatchWrite(@NotNull StabilityInfo stability, @Nullable Object stateValue, @NotNull StateSet<?> states, long previousReadIds) {
        LongStateOps.dispatchWrite(stability, stateValue, states, previousReadIds);
    }

}
