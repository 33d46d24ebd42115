/*
 * Holds a fixed set of design tokens as static constants: a shape, colors, a typography style,
 * elevations and dp sizes, each read through a getter on the singleton. Most values are assigned
 * in the static initializer, which runs once when the class is first loaded. After that every
 * getter returns the same value for the life of the process. Some tokens are taken from others:
 * the icon color reuses the content color, and both elevations come from one ElevationLevels
 * instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComponentDefaults {
    public static final int STABLE = 0;
    @NotNull
    public static final ComponentDefaults INSTANCE = new ComponentDefaults();
    @NotNull
    public static final ShapeToken shape = ShapeToken.CornerFull;
    /**
     * Dimensions are produced by DpUnits.of, for example 30 here, and stored as plain floats
     * rather than as a wrapper type.
     */
    public static final float size = DpUnits.of(30);
    @NotNull
    public static final ColorToken containerColor = ColorToken.Surface;
    /**
     * These are blank finals assigned in the static block below, and the compiler requires each to
     * be set exactly once there.
     */
    public static final float containerElevation;
    public static final float minHeight;
    @NotNull
    public static final ShapeToken noneShape;
    @NotNull
    public static final ColorToken tint;
    @NotNull
    public static final ColorToken contentColor;
    @NotNull
    public static final TypographyToken typography;
    @NotNull
    public static final ColorToken iconColor;
    public static final float iconPadding;
    @NotNull
    public static final ColorToken surfaceContainerColor;
    public static final float shadowElevation;
    @NotNull
    public static final ColorToken variantContentColor;
    public static final float horizontalPadding;

    @NotNull
    public final ShapeToken getShape() {
        return shape;
    }

    public final float getSize() {
        return size;
    }

    @NotNull
    public final ColorToken getContainerColor() {
        return containerColor;
    }

    public final float getContainerElevation() {
        return containerElevation;
    }

    public final float getMinHeight() {
        return minHeight;
    }

    @NotNull
    public final ShapeToken getNoneShape() {
        return noneShape;
    }

    @NotNull
    public final ColorToken getTint() {
        return tint;
    }

    @NotNull
    public final ColorToken getContentColor() {
        return contentColor;
    }

    @NotNull
    public final TypographyToken getTypography() {
        return typography;
    }

    @NotNull
    public final ColorToken getIconColor() {
        return iconColor;
    }

    public final float getIconPadding() {
        return iconPadding;
    }

    @NotNull
    public final ColorToken getSurfaceContainerColor() {
        return surfaceContainerColor;
    }

    public final float getShadowElevation() {
        return shadowElevation;
    }

    @NotNull
    public final ColorToken getVariantContentColor() {
        return variantContentColor;
    }

    public final float getHorizontalPadding() {
        return horizontalPadding;
    }

    static {
        // The instance is fetched once, so both elevation levels come from the same object.
        ElevationLevels elevations = ElevationLevels.INSTANCE;
        containerElevation = elevations.level0();
        minHeight = DpUnits.of(64.0f);
        noneShape = ShapeToken.CornerNone;
        tint = ColorToken.SurfaceTint;
        contentColor = ColorToken.OnSurface;
        typography = TypographyToken.TitleLarge;
        // This must come after contentColor is assigned, because reading a blank static final
        // before its assignment in the block does not compile.
        iconColor = contentColor;
        // Icon padding and horizontal padding hold the same 24 dp value but are separate fields,
        // so either one can change alone.
        iconPadding = DpUnits.of(24.0f);
        surfaceContainerColor = ColorToken.SurfaceContainer;
        shadowElevation = elevations.level2();
        variantContentColor = ColorToken.OnSurfaceVariant;
        horizontalPadding = DpUnits.of(24.0f);
    }
}
