/*
 * Supplies one shared zero-length StackTraceElement array, so callers need not allocate a new
 * empty array each time.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyStackTraces {
   @NotNull
   private static final StackTraceElement[] EmptyStackTraceElements = new StackTraceElement[0];

   public static final StackTraceElement[] getEmptyStackTrace() {
      return EmptyStackTraceElements;
   }
}
