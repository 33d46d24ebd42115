/*
 * Holds fixed style values for a dialog: colour roles, elevation, width, corner shape, headline
 * type style and icon sizes. Every value is assigned once in the static initializer. Each getter
 * on the single INSTANCE returns the matching static field, so reading through INSTANCE or the
 * field directly gives the same value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class DialogTokens {
   public static final int $stable = 0;
   @NotNull
   public static final DialogTokens INSTANCE = new DialogTokens();
   @NotNull
   public static final ColorKeyToken containerColor;
   /**
    * Elevation is copied from ElevationLevels' base level once, when the class initialises, and is
    * not re-read afterwards.
    */
   public static final float containerElevation;
   public static final float containerWidth;
   @NotNull
   public static final CornerSizeToken shape;
   @NotNull
   public static final ColorKeyToken surfaceTintColor;
   @NotNull
   public static final ColorKeyToken onSurfaceColor;
   @NotNull
   public static final TypeScaleToken headlineTypography;
   @NotNull
   public static final ColorKeyToken titleColor;
   public static final float iconSize;
   @NotNull
   public static final ColorKeyToken onSurfaceVariantColor;
   public static final float trailingIconSize;

   static {
      containerColor = ColorKeyToken.Surface;
      containerElevation = ElevationLevels.INSTANCE.getBaseLevel();
      // All three sizes go through DpValues.of. The width is built from 152, and both icon sizes
      // are built from 24.
      containerWidth = DpValues.of((float)152.0F);
      shape = CornerSizeToken.CornerNone;
      surfaceTintColor = ColorKeyToken.SurfaceTint;
      onSurfaceColor = ColorKeyToken.OnSurface;
      headlineTypography = TypeScaleToken.HeadlineMedium;
      // titleColor is assigned the same token as onSurfaceColor, so changing the onSurfaceColor
      // assignment also changes the title colour.
      titleColor = onSurfaceColor;
      iconSize = DpValues.of((float)24.0F);
      onSurfaceVariantColor = ColorKeyToken.OnSurfaceVariant;
      trailingIconSize = DpValues.of((float)24.0F);
   }

   @NotNull
   public final ColorKeyToken getContainerColor() {
      return containerColor;
   }

   public final float getContainerElevation() {
      return containerElevation;
   }

   public final float getContainerWidth() {
      return containerWidth;
   }

   @NotNull
   public final CornerSizeToken getShape() {
      return shape;
   }

   @NotNull
   public final ColorKeyToken getSurfaceTintColor() {
      return surfaceTintColor;
   }

   @NotNull
   public final ColorKeyToken getOnSurfaceColor() {
      return onSurfaceColor;
   }

   @NotNull
   public final TypeScaleToken getHeadlineTypography() {
      return headlineTypography;
   }

   @NotNull
   public final ColorKeyToken getTitleColor() {
      return titleColor;
   }

   public final float getIconSize() {
      return iconSize;
   }

   @NotNull
   public final ColorKeyToken getOnSurfaceVariantColor() {
      return onSurfaceVariantColor;
   }

   public final float getTrailingIconSize() {
      return trailingIconSize;
   }
}
