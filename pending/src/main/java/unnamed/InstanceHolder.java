/*
 * Holds one eagerly created shared instance in its static INSTANCE field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {

   @NotNull
   public static final InstanceHolder INSTANCE = new InstanceHolder();
}
