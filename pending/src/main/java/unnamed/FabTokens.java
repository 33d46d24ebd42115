/*
 * Holds a fixed set of design tokens for a floating action button: colour roles, a shape role,
 * sizes and elevations. Every value is a static final set once in the static initializer, partly
 * from ElevationLevels levels and partly from DpUnits conversions. The getters are instance
 * methods reached through the single INSTANCE, but each one just returns the matching static
 * field. Several tokens share a value by copying another token rather than computing their own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public final class FabTokens {
    public static final int stable = 0;
    /**
     * Assigned before the static block runs, but getters read the static fields at call time, so
     * once class initialization finishes they see the assigned values.
     */
    @NotNull
    public static final FabTokens INSTANCE = new FabTokens();
    @NotNull
    public static final ColorRole containerColor;
    public static final float containerElevation;
    public static final float containerHeight;
    @NotNull
    public static final ShapeRole containerShape;
    public static final float containerWidth;
    public static final float disabledElevation;
    @NotNull
    public static final ColorRole iconColor;
    public static final float iconSize;
    @NotNull
    public static final ColorRole labelColor;
    @NotNull
    public static final ColorRole focusIconColor;
    public static final float smallIconSize;
    public static final float hoverElevation;
    public static final float focusElevation;
    public static final float pressedElevation;
    public static final float lowerElevation;
    public static final float smallContainerHeight;
    @NotNull
    public static final ColorRole disabledColor;

    /**
     * Each getter from here on follows this pattern: no computation, just the static token.
     */
    @NotNull
    public final ColorRole getContainerColor() {
        return containerColor;
    }

    public final float getContainerElevation() {
        return containerElevation;
    }

    public final float getContainerHeight() {
        return containerHeight;
    }

    @NotNull
    public final ShapeRole getContainerShape() {
        return containerShape;
    }

    public final float getContainerWidth() {
        return containerWidth;
    }

    public final float getDisabledElevation() {
        return disabledElevation;
    }

    @NotNull
    public final ColorRole getIconColor() {
        return iconColor;
    }

    public final float getIconSize() {
        return iconSize;
    }

    @NotNull
    public final ColorRole getLabelColor() {
        return labelColor;
    }

    @NotNull
    public final ColorRole getFocusIconColor() {
        return focusIconColor;
    }

    public final float getSmallIconSize() {
        return smallIconSize;
    }

    public final float getHoverElevation() {
        return hoverElevation;
    }

    public final float getFocusElevation() {
        return focusElevation;
    }

    public final float getPressedElevation() {
        return pressedElevation;
    }

    public final float getLowerElevation() {
        return lowerElevation;
    }

    public final float getSmallContainerHeight() {
        return smallContainerHeight;
    }

    @NotNull
    public final ColorRole getDisabledColor() {
        return disabledColor;
    }

    static {
        // Elevation-type tokens come from this shared instance's levels; iconSize and
        // smallContainerHeight also take their values from these levels rather than from DpUnits.
        ElevationLevels elevations = ElevationLevels.INSTANCE;
        containerColor = ColorRole.PrimaryContainer;
        containerElevation = elevations.level3();
        // The container is square: height here and width below are both 96 passed through
        // DpUnits.of.
        containerHeight = DpUnits.of((float)96.0);
        containerShape = ShapeRole.CornerExtraLarge;
        containerWidth = DpUnits.of((float)96.0);
        disabledElevation = elevations.level3();
        iconColor = ColorRole.OnPrimaryContainer;
        iconSize = elevations.level4();
        // Label, focus-icon and disabled colours chain from iconColor, so all end up as
        // OnPrimaryContainer; these lines must stay after iconColor is assigned, since reading a
        // blank static final before assignment does not compile.
        labelColor = iconColor;
        focusIconColor = labelColor;
        smallIconSize = DpUnits.of((float)36.0);
        hoverElevation = elevations.level1();
        focusElevation = elevations.level1();
        pressedElevation = elevations.level2();
        lowerElevation = elevations.level1();
        smallContainerHeight = elevations.level3();
        disabledColor = focusIconColor;
    }
}
