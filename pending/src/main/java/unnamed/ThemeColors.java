/*
 * Singleton that copies five theme colors from ColorTokens when the class is initialized and
 * exposes each through a getter. The fields are final statics, so every getter returns the same
 * object for the whole process.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class ThemeColors {
   /**
    * Stability marker that Compose reads, paired with the StabilityInferred annotation.
    */
   public static final int $stable = 0;
   @NotNull
   public static final ThemeColors INSTANCE = new ThemeColors();
   @NotNull
   public static final ThemeColor colorPrimary;
   @NotNull
   public static final ThemeColor colorSecondary;
   @NotNull
   public static final ThemeColor colorTertiary;
   @NotNull
   public static final ThemeColor colorSurface;
   @NotNull
   public static final ThemeColor colorBackground;

   @NotNull
   public final ThemeColor getColorPrimary() {
      return colorPrimary;
   }

   @NotNull
   public final ThemeColor getColorSecondary() {
      return colorSecondary;
   }

   @NotNull
   public final ThemeColor getColorSurface() {
      return colorSurface;
   }

   @NotNull
   public final ThemeColor getColorTertiary() {
      return colorTertiary;
   }

   @NotNull
   public final ThemeColor getColorBackground() {
      return colorBackground;
   }

   static {
      ColorTokens tokens = ColorTokens.INSTANCE;
      colorPrimary = tokens.getPrimary();
      colorSecondary = tokens.getSecondary();
      colorTertiary = tokens.getTertiary();
      colorSurface = tokens.getSurface();
      colorBackground = tokens.getBackground();
   }
}
