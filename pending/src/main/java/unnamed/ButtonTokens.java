/*
 * Defines one fixed set of button styling tokens: color keys, one corner-size key, two type-scale
 * keys, float sizes, and float opacities. The static initializer gives each token its value
 * exactly once, and many color fields simply copy an earlier field. As a result, the color fields
 * collapse onto a handful of base keys. Callers can read through INSTANCE's getters or through the
 * public static fields, and both return the same reference. Nothing reassigns a field once class
 * initialization completes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Token values live in static finals; the getters are instance methods on INSTANCE but return
 * those shared statics, so every caller sees the same values.
 */
@StabilityInferred(parameters = 1)
public final class ButtonTokens {
    /**
     * Returns Primary. disabledColor and labelTextColor are copied from this field, so editing its
     * assignment in the static block moves both of them with it.
     */
    @NotNull
    public final ColorKeyToken getPrimaryColor() {
        return this.primaryColor;
    }

    /**
     * Returns 56, the largest size value here. By contrast, the outline width, elevation and
     * stroke width getters each return 1.
     */
    public final float getContainerHeight() {
        return this.containerHeight;
    }

    /**
     * Returns CornerExtraSmall, the only corner-size token the class holds.
     */
    @NotNull
    public final CornerSizeToken getContainerShape() {
        return this.containerShape;
    }

    /**
     * Returns OnSurface. Every color field copied from this one holds the identical reference, so
     * an == test against ColorKeyToken.OnSurface succeeds for each of them.
     */
    @NotNull
    public final ColorKeyToken getOnSurfaceColor() {
        return this.onSurfaceColor;
    }

    /**
     * Returns OnSurface rather than a surface key, because surfaceColor is copied directly from
     * onSurfaceColor.
     */
    @NotNull
    public final ColorKeyToken getSurfaceColor() {
        return this.surfaceColor;
    }

    @NotNull
    public final ColorKeyToken getSurfaceVariantColor() {
        return this.surfaceVariantColor;
    }

    /**
     * Returns OnSurface. The 0.12 ON_SURFACE_DISABLED_OPACITY is a separate constant and is not
     * attached to this token by anything in the class.
     */
    @NotNull
    public final ColorKeyToken getOnSurfaceDisabledColor() {
        return this.onSurfaceDisabledColor;
    }

    /**
     * Returns 1. getOutlineStrokeWidth and getContainerElevation also return 1, but from their own
     * literals, so changing one of the three leaves the other two as they are.
     */
    public final float getOutlineWidth() {
        return this.outlineWidth;
    }

    @NotNull
    public final ColorKeyToken getPrimaryContainerColor() {
        return this.primaryContainerColor;
    }

    @NotNull
    public final ColorKeyToken getOnPrimaryContainerColor() {
        return this.onPrimaryContainerColor;
    }

    /**
     * Returns Error, which errorContainerColor also holds and passes on to the whole chain that
     * starts at outlineColor.
     */
    @NotNull
    public final ColorKeyToken getErrorColor() {
        return this.errorColor;
    }

    @NotNull
    public final ColorKeyToken getOnErrorColor() {
        return this.onErrorColor;
    }

    @NotNull
    public final ColorKeyToken getErrorContainerColor() {
        return this.errorContainerColor;
    }

    /**
     * Returns OnSurfaceVariant. Fifteen other fields resolve to this key, more than resolve to any
     * other key in the class.
     */
    @NotNull
    public final ColorKeyToken getOnSurfaceVariantColor() {
        return this.onSurfaceVariantColor;
    }

    /**
     * Returns Error, not Outline. Only getOutlineTokenColor yields Outline.
     */
    @NotNull
    public final ColorKeyToken getOutlineColor() {
        return this.outlineColor;
    }

    @NotNull
    public final ColorKeyToken getInverseSurfaceColor() {
        return this.inverseSurfaceColor;
    }

    @NotNull
    public final ColorKeyToken getSecondaryColor() {
        return this.secondaryColor;
    }

    @NotNull
    public final ColorKeyToken getOnSecondaryColor() {
        return this.onSecondaryColor;
    }

    /**
     * Returns OnErrorContainer. The only fields that share this key are tertiaryColor and
     * tertiaryContainerColor.
     */
    @NotNull
    public final ColorKeyToken getOnErrorContainerColor() {
        return this.onErrorContainerColor;
    }

    @NotNull
    public final ColorKeyToken getOnSecondaryContainerColor() {
        return this.onSecondaryContainerColor;
    }

    @NotNull
    public final ColorKeyToken getTertiaryColor() {
        return this.tertiaryColor;
    }

    @NotNull
    public final ColorKeyToken getOnTertiaryColor() {
        return this.onTertiaryColor;
    }

    @NotNull
    public final ColorKeyToken getTertiaryContainerColor() {
        return this.tertiaryContainerColor;
    }

    @NotNull
    public final ColorKeyToken getOnTertiaryContainerColor() {
        return this.onTertiaryContainerColor;
    }

    @NotNull
    public final ColorKeyToken getSurfaceTintColor() {
        return this.surfaceTintColor;
    }

    @NotNull
    public final ColorKeyToken getInverseOnSurfaceColor() {
        return this.inverseOnSurfaceColor;
    }

    /**
     * Hover, focus and pressed all return Error through a three-step copy that begins at
     * surfaceTintColor. getDraggedStateColor returns OnSurface instead.
     */
    @NotNull
    public final ColorKeyToken getHoverStateColor() {
        return this.hoverStateColor;
    }

    @NotNull
    public final ColorKeyToken getFocusStateColor() {
        return this.focusStateColor;
    }

    @NotNull
    public final ColorKeyToken getPressedStateColor() {
        return this.pressedStateColor;
    }

    @NotNull
    public final ColorKeyToken getDraggedStateColor() {
        return this.draggedStateColor;
    }

    @NotNull
    public final ColorKeyToken getDisabledColor() {
        return this.disabledColor;
    }

    /**
     * Returns OnSurfaceVariant, while getDisabledColor returns Primary, so the two disabled colors
     * are different keys.
     */
    @NotNull
    public final ColorKeyToken getDisabledContainerColor() {
        return this.disabledContainerColor;
    }

    @NotNull
    public final ColorKeyToken getLabelTextColor() {
        return this.labelTextColor;
    }

    /**
     * Returns the float 2, not a TypeScaleToken. Typography values come from getTypographyToken,
     * getBodyLargeTypography and getBodySmallTypography.
     */
    public final float getLabelFont() {
        return this.labelFont;
    }

    @NotNull
    public final ColorKeyToken getBodyLargeColor() {
        return this.bodyLargeColor;
    }

    @NotNull
    public final ColorKeyToken getBodySmallColor() {
        return this.bodySmallColor;
    }

    @NotNull
    public final ColorKeyToken getTitleColor() {
        return this.titleColor;
    }

    @NotNull
    public final ColorKeyToken getSubtitleColor() {
        return this.subtitleColor;
    }

    @NotNull
    public final ColorKeyToken getLeadingIconColor() {
        return this.leadingIconColor;
    }

    @NotNull
    public final ColorKeyToken getTrailingIconColor() {
        return this.trailingIconColor;
    }

    public final float getContainerElevation() {
        return this.containerElevation;
    }

    @NotNull
    public final ColorKeyToken getOnPrimaryColor() {
        return this.onPrimaryColor;
    }

    @NotNull
    public final ColorKeyToken getSupportingTextColor() {
        return this.supportingTextColor;
    }

    @NotNull
    public final ColorKeyToken getOnSurfaceIconColor() {
        return this.onSurfaceIconColor;
    }

    /**
     * Returns BodyLarge, the same reference that getBodyLargeTypography returns.
     */
    @NotNull
    public final TypeScaleToken getTypographyToken() {
        return this.typographyToken;
    }

    @NotNull
    public final ColorKeyToken getVariantIconColor() {
        return this.variantIconColor;
    }

    @NotNull
    public final ColorKeyToken getVariantTrailingIconColor() {
        return this.variantTrailingIconColor;
    }

    @NotNull
    public final ColorKeyToken getVariantLeadingIconColor() {
        return this.variantLeadingIconColor;
    }

    @NotNull
    public final ColorKeyToken getVariantSupportColor() {
        return this.variantSupportColor;
    }

    @NotNull
    public final TypeScaleToken getBodyLargeTypography() {
        return this.bodyLargeTypography;
    }

    @NotNull
    public final ColorKeyToken getOnVariantColor() {
        return this.onVariantColor;
    }

    /**
     * Returns 24. getIconSizeLarge also returns 24, but from a separate literal, so the two sizes
     * stay equal only while both literals match.
     */
    public final float getIconSize() {
        return this.iconSize;
    }

    /**
     * The only color getter that returns Outline. No other field copies outlineTokenColor.
     */
    @NotNull
    public final ColorKeyToken getOutlineTokenColor() {
        return this.outlineTokenColor;
    }

    public final float getOutlineStrokeWidth() {
        return this.outlineStrokeWidth;
    }

    @NotNull
    public final ColorKeyToken getSurfaceVariantOnColor() {
        return this.surfaceVariantOnColor;
    }

    @NotNull
    public final TypeScaleToken getBodySmallTypography() {
        return this.bodySmallTypography;
    }

    /**
     * Returns OnSurfaceVariant from the last link of a chain fifteen assignments long, running
     * from onSecondaryContainerColor to this field.
     */
    @NotNull
    public final ColorKeyToken getOnSurfaceVariantFallbackColor() {
        return this.onSurfaceVariantFallbackColor;
    }

    public final float getIconSizeLarge() {
        return this.iconSizeLarge;
    }

    /**
     * Five of these share 0.38 and only ON_SURFACE_DISABLED_OPACITY is 0.12. They are compile-time
     * constants, so other classes inline them and must be recompiled after a change.
     */
    public static final float ON_SURFACE_OPACITY = 0.38F;
    public static final float SURFACE_OPACITY = 0.38F;
    public static final float SURFACE_VARIANT_OPACITY = 0.38F;
    public static final float ON_SURFACE_DISABLED_OPACITY = 0.12F;
    /**
     * The single int among these float constants. Being a compile-time constant, its value is
     * copied into each class that reads it.
     */
    public static final int DEFAULT_INDEX_ZERO = 0;
    public static final float PRIMARY_CONTAINER_OPACITY = 0.38F;
    public static final float ON_PRIMARY_CONTAINER_OPACITY = 0.38F;
    /**
     * Constructed during class initialization, before the static block below runs, so code
     * executed in this constructor would see null and 0 for every token field. No constructor is
     * declared, so nothing reads the fields at that point.
     */
    @NotNull
    public static final ButtonTokens INSTANCE = new ButtonTokens();
    /**
     * Each of these is a blank static final: it must receive exactly one assignment in the static
     * block. Java rejects a missing assignment and rejects a second one.
     */
    @NotNull
    public static final ColorKeyToken primaryColor;
    /**
     * The float fields are plain numbers; the class attaches no unit or wrapper type to them.
     */
    public static final float containerHeight;
    @NotNull
    public static final CornerSizeToken containerShape;
    @NotNull
    public static final ColorKeyToken onSurfaceColor;
    @NotNull
    public static final ColorKeyToken surfaceColor;
    @NotNull
    public static final ColorKeyToken surfaceVariantColor;
    @NotNull
    public static final ColorKeyToken onSurfaceDisabledColor;
    public static final float outlineWidth;
    @NotNull
    public static final ColorKeyToken primaryContainerColor;
    @NotNull
    public static final ColorKeyToken onPrimaryContainerColor;
    @NotNull
    public static final ColorKeyToken errorColor;
    @NotNull
    public static final ColorKeyToken onErrorColor;
    @NotNull
    public static final ColorKeyToken errorContainerColor;
    @NotNull
    public static final ColorKeyToken onSurfaceVariantColor;
    @NotNull
    public static final ColorKeyToken outlineColor;
    @NotNull
    public static final ColorKeyToken inverseSurfaceColor;
    @NotNull
    public static final ColorKeyToken secondaryColor;
    @NotNull
    public static final ColorKeyToken onSecondaryColor;
    @NotNull
    public static final ColorKeyToken onErrorContainerColor;
    @NotNull
    public static final ColorKeyToken onSecondaryContainerColor;
    @NotNull
    public static final ColorKeyToken tertiaryColor;
    @NotNull
    public static final ColorKeyToken onTertiaryColor;
    @NotNull
    public static final ColorKeyToken tertiaryContainerColor;
    @NotNull
    public static final ColorKeyToken onTertiaryContainerColor;
    @NotNull
    public static final ColorKeyToken surfaceTintColor;
    @NotNull
    public static final ColorKeyToken inverseOnSurfaceColor;
    @NotNull
    public static final ColorKeyToken hoverStateColor;
    @NotNull
    public static final ColorKeyToken focusStateColor;
    @NotNull
    public static final ColorKeyToken pressedStateColor;
    @NotNull
    public static final ColorKeyToken draggedStateColor;
    @NotNull
    public static final ColorKeyToken disabledColor;
    @NotNull
    public static final ColorKeyToken disabledContainerColor;
    @NotNull
    public static final ColorKeyToken labelTextColor;
    public static final float labelFont;
    @NotNull
    public static final ColorKeyToken bodyLargeColor;
    @NotNull
    public static final ColorKeyToken bodySmallColor;
    @NotNull
    public static final ColorKeyToken titleColor;
    @NotNull
    public static final ColorKeyToken subtitleColor;
    @NotNull
    public static final ColorKeyToken leadingIconColor;
    @NotNull
    public static final ColorKeyToken trailingIconColor;
    public static final float containerElevation;
    @NotNull
    public static final ColorKeyToken onPrimaryColor;
    @NotNull
    public static final ColorKeyToken supportingTextColor;
    @NotNull
    public static final ColorKeyToken onSurfaceIconColor;
    @NotNull
    public static final TypeScaleToken typographyToken;
    @NotNull
    public static final ColorKeyToken variantIconColor;
    @NotNull
    public static final ColorKeyToken variantTrailingIconColor;
    @NotNull
    public static final ColorKeyToken variantLeadingIconColor;
    @NotNull
    public static final ColorKeyToken variantSupportColor;
    @NotNull
    public static final TypeScaleToken bodyLargeTypography;
    @NotNull
    public static final ColorKeyToken onVariantColor;
    public static final float iconSize;
    @NotNull
    public static final ColorKeyToken outlineTokenColor;
    public static final float outlineStrokeWidth;
    @NotNull
    public static final ColorKeyToken surfaceVariantOnColor;
    @NotNull
    public static final TypeScaleToken bodySmallTypography;
    @NotNull
    public static final ColorKeyToken onSurfaceVariantFallbackColor;
    public static final float iconSizeLarge;

    static {
        // Each field is read only after it is assigned above it. Java rejects reading a blank
        // static final by simple name before its assignment, so moving an assignment above its
        // source stops compilation. All color chains end in one of six tokens: Primary, OnSurface,
        // Error, OnSurfaceVariant, OnErrorContainer or Outline.
        primaryColor = ColorKeyToken.Primary;
        // Sizes passed to Dp.of: container 56, outline, elevation and stroke 1, label 2, both icon
        // sizes 24.
        containerHeight = (float)56.0D;
        containerShape = CornerSizeToken.CornerExtraSmall;
        onSurfaceColor = ColorKeyToken.OnSurface;
        // Everything through onPrimaryContainerColor resolves to OnSurface. So do onErrorColor,
        // onSecondaryColor, onTertiaryContainerColor, draggedStateColor, titleColor,
        // subtitleColor, trailingIconColor and onSurfaceIconColor, so changing onSurfaceColor
        // moves all of them.
        surfaceColor = onSurfaceColor;
        surfaceVariantColor = surfaceColor;
        onSurfaceDisabledColor = surfaceVariantColor;
        // No color depends on outlineWidth, so this line can move anywhere in the block without
        // changing any other field.
        outlineWidth = (float)1.0D;
        // Resolves to OnSurface through the chain above, not Primary.
        primaryContainerColor = onSurfaceDisabledColor;
        onPrimaryContainerColor = primaryContainerColor;
        errorColor = ColorKeyToken.Error;
        // Takes onPrimaryContainerColor, so onErrorColor resolves to OnSurface and has no link to
        // errorColor.
        onErrorColor = onPrimaryContainerColor;
        // Error reaches outlineColor through this field, so this assignment must stay above the
        // outlineColor line.
        errorContainerColor = errorColor;
        onSurfaceVariantColor = ColorKeyToken.OnSurfaceVariant;
        // outlineColor, inverseSurfaceColor, secondaryColor, onTertiaryColor, surfaceTintColor and
        // the hover, focus and pressed state colors all resolve to Error through
        // errorContainerColor. Only outlineTokenColor is set to Outline.
        outlineColor = errorContainerColor;
        inverseSurfaceColor = outlineColor;
        secondaryColor = inverseSurfaceColor;
        // onSecondaryColor copies onErrorColor and therefore also resolves to OnSurface.
        onSecondaryColor = onErrorColor;
        onErrorContainerColor = ColorKeyToken.OnErrorContainer;
        // Starts the OnSurfaceVariant chain. It covers inverseOnSurfaceColor,
        // disabledContainerColor, bodyLargeColor, bodySmallColor, leadingIconColor,
        // onPrimaryColor, supportingTextColor, every variant color, onVariantColor,
        // surfaceVariantOnColor and onSurfaceVariantFallbackColor.
        onSecondaryContainerColor = onSurfaceVariantColor;
        // tertiaryColor and tertiaryContainerColor both resolve to OnErrorContainer.
        tertiaryColor = onErrorContainerColor;
        // onTertiaryColor copies secondaryColor and becomes Error. It must stay after
        // secondaryColor is assigned, and before surfaceTintColor, which copies it.
        onTertiaryColor = secondaryColor;
        tertiaryContainerColor = tertiaryColor;
        // Trace: onTertiaryContainerColor comes from onSecondaryColor, which comes from
        // onErrorColor, which comes from onPrimaryContainerColor, ending at OnSurface.
        onTertiaryContainerColor = onSecondaryColor;
        surfaceTintColor = onTertiaryColor;
        inverseOnSurfaceColor = onSecondaryContainerColor;
        // Hover feeds focus and focus feeds pressed, so replacing surfaceTintColor here changes
        // all three state colors at once.
        hoverStateColor = surfaceTintColor;
        focusStateColor = hoverStateColor;
        pressedStateColor = focusStateColor;
        // draggedStateColor takes onTertiaryContainerColor, which is OnSurface. This separates it
        // from the Error chain that the other three state colors follow.
        draggedStateColor = onTertiaryContainerColor;
        // disabledColor and labelTextColor both resolve to Primary.
        disabledColor = primaryColor;
        disabledContainerColor = inverseOnSurfaceColor;
        labelTextColor = disabledColor;
        // labelFont is a literal placed between color steps and does not depend on any of them.
        labelFont = (float)2.0D;
        bodyLargeColor = disabledContainerColor;
        bodySmallColor = bodyLargeColor;
        // titleColor takes draggedStateColor, and subtitleColor, trailingIconColor and
        // onSurfaceIconColor follow from it. All four end at OnSurface.
        titleColor = draggedStateColor;
        subtitleColor = titleColor;
        leadingIconColor = bodySmallColor;
        trailingIconColor = subtitleColor;
        containerElevation = (float)1.0D;
        // onPrimaryColor copies leadingIconColor and resolves to OnSurfaceVariant, not Primary.
        onPrimaryColor = leadingIconColor;
        supportingTextColor = onPrimaryColor;
        onSurfaceIconColor = trailingIconColor;
        // bodyLargeTypography shares this BodyLarge token; bodySmallTypography is the only
        // BodySmall one.
        typographyToken = TypeScaleToken.BodyLarge;
        variantIconColor = supportingTextColor;
        variantTrailingIconColor = variantIconColor;
        variantLeadingIconColor = variantTrailingIconColor;
        variantSupportColor = variantLeadingIconColor;
        // Copies the value typographyToken holds at this point, which is BodyLarge. Assigning a
        // different token to typographyToken above would carry through to this field as well.
        bodyLargeTypography = typographyToken;
        onVariantColor = variantSupportColor;
        iconSize = (float)24.0D;
        outlineTokenColor = ColorKeyToken.Outline;
        outlineStrokeWidth = (float)1.0D;
        surfaceVariantOnColor = onVariantColor;
        bodySmallTypography = TypeScaleToken.BodySmall;
        onSurfaceVariantFallbackColor = surfaceVariantOnColor;
        // The last assignment in the block. With iconSize also set to 24, both icon getters return
        // equal values.
        iconSizeLarge = (float)24.0D;
    }
}
