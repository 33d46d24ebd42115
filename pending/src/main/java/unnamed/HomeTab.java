/*
 * Enumerates the home screen tabs, each carrying a string id, a type label and a tab name. Ids do
 * not follow declaration order, and five tabs have an empty tab name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeTab {
	/**
	 * Arguments are id, type and tabName, in constructor order.
	 */
	DISCOVER("1", "Discover", "Deals"),
	SHOP("2", "Shop", "Shop"),
	PLAY("5", "Play", "Games"),
	ANSWER("6", "Answer", "Surveys"),
	INSTORE("8", "In-Store", "Receipts"),
	TODOLIST("9", "To Do List", ""),
	SWAGO("10", "Swago", ""),
	WATCH("3", "Watch", ""),
	REWARDS("4", "Rewards", ""),
	PROMOTION("7", "Promotion", "");

	/**
	 * Built once from values(), so getEntries returns one shared list in declaration order, not
	 * sorted by id; SWAGO with "10" comes before WATCH with "3".
	 */
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	private final String id;

	@NotNull
	private final String type;

	@NotNull
	private final String tabName;

	HomeTab(String id, String type, String tabName) {
		this.id = id;
		this.type = type;
		this.tabName = tabName;
	}

	@NotNull
	public final String getId() {
		return this.id;
	}

	@NotNull
	public final String getTabName() {
		return this.tabName;
	}

	@NotNull
	public final String getType() {
		return this.type;
	}

	@NotNull
	public static EnumEntries<HomeTab> getEntries() {
		return $ENTRIES;
	}
}
