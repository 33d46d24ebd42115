/*
 * Holds three fixed float fractions (high, mid and low) and a singleton instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Ratios {
   public static final float RATIO_HIGH = 0.87F;
   public static final float RATIO_MID = 0.6F;
   public static final float RATIO_LOW = 0.38F;
   @NotNull
   public static final Ratios INSTANCE = new Ratios();
}
