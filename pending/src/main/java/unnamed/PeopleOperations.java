/*
 * Holds the operation keys for setting, unsetting and clearing all properties.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PeopleOperations {
   @NotNull
   public static final String SET_OP = "$set";
   @NotNull
   public static final String UNSET_OP = "$unset";
   @NotNull
   public static final String CLEAR_ALL_OP = "$clearAll";
}
