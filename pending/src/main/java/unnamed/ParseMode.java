/*
 * Names three parse modes and exposes them as a Kotlin EnumEntries list.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@JsonParse
public enum ParseMode {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT;

    /**
     * This is built once when the class loads, so getEntries returns the same list on every call.
     */
    private static final EnumEntries<ParseMode> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ParseMode> getEntries() {
        return entries;
    }
}
