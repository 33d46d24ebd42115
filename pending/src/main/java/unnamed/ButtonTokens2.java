/*
 * Holds fixed design values for a button as one singleton: sizes in dp made by DpUnit.of,
 * ColorKeyToken colors per state, disabled opacities, a corner shape and a label font. Field
 * initializers and one static block set every value once at class load. The getters on INSTANCE
 * only return those static fields. Most state colors are copied from a field set just before them,
 * so a few root tokens feed long chains: OnSurface for the disabled and unselected colors, and
 * OnSecondaryContainer for the selected ones.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ButtonTokens2 {
    /**
     * DefaultIndex is a compile-time constant 0, and no getter returns it, so callers read it
     * directly as ButtonTokens2.DefaultIndex.
     */
    public static final int DefaultIndex = 0;

    /**
     * INSTANCE is created before the static block runs, but the implicit constructor reads no
     * fields, so creating it this early assigns nothing out of order. The getters are instance
     * methods and reach the static values through this object.
     */
    @NotNull
    public static final ButtonTokens2 INSTANCE = new ButtonTokens2();

    /**
     * Sizes go through DpUnit.of: the container is 40, the icon 18 and the outline width 1.
     */
    public static final float ContainerHeight = DpUnit.of((float) 40.0);

    /**
     * This is set at its declaration, which runs before the static block that reads it to seed the
     * disabled and unselected chains.
     */
    @NotNull
    public static final ColorKeyToken DisabledIconColor = ColorKeyToken.OnSurface;

    /**
     * Opacities are plain floats and do not pass through DpUnit.of the way the sizes do.
     */
    public static final float DisabledIconOpacity;

    @NotNull
    public static final ColorKeyToken DisabledLabelTextColor;

    public static final float DisabledLabelTextOpacity;

    @NotNull
    public static final ColorKeyToken DisabledOutlineColor;

    public static final float DisabledOutlineOpacity;

    /**
     * Typed UndoListener and set to UndoListener.LabelLarge in the static block; it is the only
     * field of that type here.
     */
    @NotNull
    public static final UndoListener LabelTextFont;

    @NotNull
    public static final ColorKeyToken OutlineColor;

    public static final float OutlineWidth;

    @NotNull
    public static final ColorKeyToken SelectedContainerColor;

    @NotNull
    public static final ColorKeyToken SelectedFocusIconColor;

    @NotNull
    public static final ColorKeyToken SelectedFocusLabelTextColor;

    @NotNull
    public static final ColorKeyToken SelectedHoverIconColor;

    @NotNull
    public static final ColorKeyToken SelectedHoverLabelTextColor;

    @NotNull
    public static final ColorKeyToken SelectedLabelTextColor;

    @NotNull
    public static final ColorKeyToken SelectedPressedIconColor;

    @NotNull
    public static final ColorKeyToken SelectedPressedLabelTextColor;

    @NotNull
    public static final ColorKeyToken SelectedIconColor;

    @NotNull
    public static final CornerSizeToken Shape;

    @NotNull
    public static final ColorKeyToken UnselectedFocusIconColor;

    @NotNull
    public static final ColorKeyToken UnselectedFocusLabelTextColor;

    @NotNull
    public static final ColorKeyToken UnselectedHoverIconColor;

    @NotNull
    public static final ColorKeyToken UnselectedHoverLabelTextColor;

    @NotNull
    public static final ColorKeyToken UnselectedLabelTextColor;

    @NotNull
    public static final ColorKeyToken UnselectedPressedIconColor;

    @NotNull
    public static final ColorKeyToken UnselectedPressedLabelTextColor;

    @NotNull
    public static final ColorKeyToken UnselectedIconColor;

    public static final float IconSize;

    static {
        // Each assignment below reads a field set just above it. Java rejects reading a blank
        // static final before it is assigned, so the order of this chain must stay as it is.
        DisabledIconOpacity = 0.38F;
        // The disabled label and the disabled outline both resolve to DisabledIconColor, which is
        // OnSurface.
        DisabledLabelTextColor = DisabledIconColor;
        // The disabled icon and label share 0.38 opacity, while the disabled outline uses 0.12.
        DisabledLabelTextOpacity = 0.38F;
        DisabledOutlineColor = DisabledLabelTextColor;
        DisabledOutlineOpacity = 0.12F;
        LabelTextFont = UndoListener.LabelLarge;
        OutlineColor = ColorKeyToken.Outline;
        OutlineWidth = DpUnit.of((float) 1.0);
        // The selected container uses SecondaryContainer, while the selected content colors,
        // starting with the next line, use OnSecondaryContainer.
        SelectedContainerColor = ColorKeyToken.SecondaryContainer;
        SelectedFocusIconColor = ColorKeyToken.OnSecondaryContainer;
        // This chain makes every selected focus, hover, pressed and resting icon and label color
        // OnSecondaryContainer. Changing one link changes every later one.
        SelectedFocusLabelTextColor = SelectedFocusIconColor;
        SelectedHoverIconColor = SelectedFocusLabelTextColor;
        SelectedHoverLabelTextColor = SelectedHoverIconColor;
        SelectedLabelTextColor = SelectedHoverLabelTextColor;
        SelectedPressedIconColor = SelectedLabelTextColor;
        SelectedPressedLabelTextColor = SelectedPressedIconColor;
        SelectedIconColor = SelectedPressedLabelTextColor;
        // Shape sits between the two color chains, but no other assignment reads it, so its place
        // in the block does not affect any value.
        Shape = CornerSizeToken.CornerFull;
        // Unselected colors start from DisabledOutlineColor, so each resolves to OnSurface.
        // Editing the disabled chain also changes all of these.
        UnselectedFocusIconColor = DisabledOutlineColor;
        UnselectedFocusLabelTextColor = UnselectedFocusIconColor;
        UnselectedHoverIconColor = UnselectedFocusLabelTextColor;
        UnselectedHoverLabelTextColor = UnselectedHoverIconColor;
        UnselectedLabelTextColor = UnselectedHoverLabelTextColor;
        UnselectedPressedIconColor = UnselectedLabelTextColor;
        UnselectedPressedLabelTextColor = UnselectedPressedIconColor;
        UnselectedIconColor = UnselectedPressedLabelTextColor;
        // IconSize is assigned last and no other assignment reads it, so its position within the
        // block can change freely.
        IconSize = DpUnit.of((float) 18.0);
    }

    /**
     * Each getter returns the static field of the same name, so calling it on INSTANCE and reading
     * the field directly give the same value. The getters are not in field order.
     */
    @NotNull
    public final ColorKeyToken getUnselectedLabelTextColor() {
        return UnselectedLabelTextColor;
    }

    @NotNull
    public final ColorKeyToken getUnselectedPressedIconColor() {
        return UnselectedPressedIconColor;
    }

    @NotNull
    public final ColorKeyToken getUnselectedPressedLabelTextColor() {
        return UnselectedPressedLabelTextColor;
    }

    /**
     * ContainerHeight is the only size set at its declaration rather than in the static block. All
     * three sizes come back as the float that DpUnit.of produced.
     */
    public final float getContainerHeight() {
        return ContainerHeight;
    }

    /**
     * DisabledIconColor is the root of both the disabled and unselected chains. This getter, the
     * other disabled color getters and every unselected getter therefore return the same OnSurface
     * token.
     */
    @NotNull
    public final ColorKeyToken getDisabledIconColor() {
        return DisabledIconColor;
    }

    public final float getDisabledIconOpacity() {
        return DisabledIconOpacity;
    }

    @NotNull
    public final ColorKeyToken getDisabledLabelTextColor() {
        return DisabledLabelTextColor;
    }

    public final float getDisabledLabelTextOpacity() {
        return DisabledLabelTextOpacity;
    }

    @NotNull
    public final ColorKeyToken getDisabledOutlineColor() {
        return DisabledOutlineColor;
    }

    public final float getDisabledOutlineOpacity() {
        return DisabledOutlineOpacity;
    }

    public final float getIconSize() {
        return IconSize;
    }

    @NotNull
    public final UndoListener getLabelTextFont() {
        return LabelTextFont;
    }

    @NotNull
    public final ColorKeyToken getOutlineColor() {
        return OutlineColor;
    }

    public final float getOutlineWidth() {
        return OutlineWidth;
    }

    /**
     * This is the only selected color that is not OnSecondaryContainer, and the class has no
     * unselected container color to match it.
     */
    @NotNull
    public final ColorKeyToken getSelectedContainerColor() {
        return SelectedContainerColor;
    }

    @NotNull
    public final ColorKeyToken getSelectedFocusIconColor() {
        return SelectedFocusIconColor;
    }

    @NotNull
    public final ColorKeyToken getSelectedFocusLabelTextColor() {
        return SelectedFocusLabelTextColor;
    }

    @NotNull
    public final ColorKeyToken getSelectedHoverIconColor() {
        return SelectedHoverIconColor;
    }

    @NotNull
    public final ColorKeyToken getSelectedHoverLabelTextColor() {
        return SelectedHoverLabelTextColor;
    }

    @NotNull
    public final ColorKeyToken getSelectedIconColor() {
        return SelectedIconColor;
    }

    @NotNull
    public final ColorKeyToken getSelectedLabelTextColor() {
        return SelectedLabelTextColor;
    }

    @NotNull
    public final ColorKeyToken getSelectedPressedIconColor() {
        return SelectedPressedIconColor;
    }

    @NotNull
    public final ColorKeyToken getSelectedPressedLabelTextColor() {
        return SelectedPressedLabelTextColor;
    }

    @NotNull
    public final CornerSizeToken getShape() {
        return Shape;
    }

    @NotNull
    public final ColorKeyToken getUnselectedFocusIconColor() {
        return UnselectedFocusIconColor;
    }

    @NotNull
    public final ColorKeyToken getUnselectedFocusLabelTextColor() {
        return UnselectedFocusLabelTextColor;
    }

    @NotNull
    public final ColorKeyToken getUnselectedHoverIconColor() {
        return UnselectedHoverIconColor;
    }

    @NotNull
    public final ColorKeyToken getUnselectedHoverLabelTextColor() {
        return UnselectedHoverLabelTextColor;
    }

    /**
     * UnselectedIconColor is the end of the unselected chain, so this getter also returns
     * OnSurface.
     */
    @NotNull
    public final ColorKeyToken getUnselectedIconColor() {
        return UnselectedIconColor;
    }
}
