/*
 * Holds seven states in declared order, and getEntries returns a Kotlin EnumEntries list built
 * once from values().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Defines the current state of a recomposer.
 */
public enum RecomposerState {
   Invalid,
   Cancelled,
   InitialPending,
   RecomposePending,
   Recomposing,
   ApplyPending,
   Applied;

   /**
    * Built after the constants, so values() holds all seven.
    */
   private static final EnumEntries<RecomposerState> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<RecomposerState> getEntries() {
      return ENTRIES;
   }
}
