/*
 * Abstract base for records that carry a snapshot id and an optional parent record, with
 * subclasses supplying createChild and applyChanges. Both nested-snapshot methods build a child
 * through createChild and then assign the requested id to it. The no-argument and int constructors
 * both pass into the long constructor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class SnapshotRecord {
    public static final int HEADER_SIZE = 8;
    @Nullable
    public SnapshotRecord parent;
    public long snapshotId;

    /**
     * Every other constructor delegates here, so this is the one place where snapshotId is first
     * assigned.
     */
    public SnapshotRecord(long id) {
        this.snapshotId = id;
    }

    @Obsolete(level = ObsoleteLevel.HIDDEN, message = "Use snapshotId: Long version instead")
    public SnapshotRecord takeNestedSnapshot(int currentId) {
        // The int id goes through SnapshotIds.fromInt, the same conversion the int constructor
        // uses, so both int paths store the same long value.
        SnapshotRecord nested = createChild();
        nested.snapshotId = SnapshotIds.fromInt(currentId);
        return nested;
    }

    @NotNull
    public SnapshotRecord takeNestedSnapshotById(long newId) {
        // Whatever id createChild gave the child is overwritten by newId before the child is
        // returned.
        SnapshotRecord nested = createChild();
        nested.snapshotId = newId;
        return nested;
    }

    @Nullable
    public final SnapshotRecord getParent() {
        return this.parent;
    }

    public final long getSnapshotId() {
        return this.snapshotId;
    }

    public final void setParent(@Nullable SnapshotRecord newParent) {
        this.parent = newParent;
    }

    public final void setSnapshotId(long id) {
        this.snapshotId = id;
    }

    public SnapshotRecord() {
        // The id defaults to that of the current snapshot, read at construction time.
        this(SnapshotManager.current().getId());
    }

    @Obsolete(message = "Use snapshotId: Long constructor instead")
    public SnapshotRecord(int currentId) {
        this(SnapshotIds.fromInt(currentId));
    }

    public abstract void applyChanges(@NotNull SnapshotRecord snapshot);

    @NotNull
    public abstract SnapshotRecord createChild();
}
