/*
 * Three selection modes, exposed both through values() and through a cached entries list.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionMode {
  None,
  Selection,
  Cursor;

  /**
   * Built once at class load, so getEntries returns the same list on each call instead of a new
   * array.
   */
  private static final EnumEntries<SelectionMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<SelectionMode> getEntries() {
    return $ENTRIES;
  }
}
