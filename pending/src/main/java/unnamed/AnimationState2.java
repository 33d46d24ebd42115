/*
 * Lists three animation phases and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnimationState2 {

	PreEnter, Visible, PostExit;

	@NotNull
	public static EnumEntries<AnimationState2> getEntries() {
		return ENTRIES;
	}

	private static final EnumEntries<AnimationState2> ENTRIES = EnumEntriesKt.enumEntries(values());
}
