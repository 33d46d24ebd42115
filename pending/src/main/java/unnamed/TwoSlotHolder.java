/*
 * Wraps one holder object, handing it to the superclass and to two slot references that are
 * exposed through final fields and getters; the static prepare and release methods have empty
 * bodies.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Stable;

@Stable
public final class TwoSlotHolder extends SlotHolderBase {

	/**
	 * Changing this shifts both refs, because the second slot index is computed as this value plus
	 * one.
	 */
	public static final int FIRST_SLOT = 0;

	@NotNull
	public final SlotRefs.SlotRef first;

	@NotNull
	public final SlotRefs.SlotRef second;
	
	public TwoSlotHolder(@NotNull Object holder) {
		super(holder);
		// Both refs share one holder and point back to this instance, with slot indices 0 and 1.
		this.first = new SlotRefs.SlotRef(holder, FIRST_SLOT, this);
		this.second = new SlotRefs.SlotRef(holder, FIRST_SLOT + 1, this);
	}

	@Stable
	public static void prepare() {
	}

	@Stable
	public static void release() {
	}

	@NotNull
	public final SlotRefs.SlotRef getSecond() {
		return this.second;
	}

	@NotNull
	public final SlotRefs.SlotRef getFirst() {
		return this.first;
	}
}
