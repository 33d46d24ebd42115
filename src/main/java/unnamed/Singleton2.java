/*
 * Holds one shared instance, with no state or behaviour, in INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Singleton2 {
   @NotNull
   public static final Singleton2 INSTANCE = new Singleton2();
}
