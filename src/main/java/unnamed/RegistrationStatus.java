/*
 * Four registration outcomes. getEntries exposes them as Kotlin EnumEntries, built once from
 * values() in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegistrationStatus {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RegistrationStatus> getEntries() {
        return $ENTRIES;
    }
}
