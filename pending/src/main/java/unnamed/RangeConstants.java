/*
 * Holds two index constants, 0 and 1, and one shared ValueRange built from Float.MAX_VALUE,
 * Float.MIN_VALUE and null, which is exposed through a getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RangeConstants {
   public static final int startIndex = 0;
   public static final int endIndex = 1;
   @NotNull
   public static final ValueRange<Object> unboundedRange = new ValueRange<>(Float.MAX_VALUE, Float.MIN_VALUE, null);

   @NotNull
   public static final ValueRange<Object> getUnboundedRange() {
      return unboundedRange;
   }
}
