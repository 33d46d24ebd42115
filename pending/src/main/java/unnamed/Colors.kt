/*
 * Holds a theme's twelve colors and its light flag, each in its own state holder. A single color
 * can be changed in place by assigning its property, and copy builds a separate instance with some
 * values replaced. toString reports the values as they stand when it is called.
 */
package unnamed

import androidx.compose.runtime.Stable

/**
 * A color type which holds various colors of a theme, each kept in snapshot state.
 */
@Stable
internal class Colors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    isLight: Boolean,
) {
    /**
     * Every property follows this same pattern. The constructor argument seeds a state created
     * with a structural equality policy, so assigning a value that equals the current one counts
     * as no change.
     */
    var primary by mutableStateOf(primary, structuralEqualityPolicy())
    var primaryVariant by mutableStateOf(primaryVariant, structuralEqualityPolicy())
    var secondary by mutableStateOf(secondary, structuralEqualityPolicy())
    var secondaryVariant by mutableStateOf(secondaryVariant, structuralEqualityPolicy())
    var background by mutableStateOf(background, structuralEqualityPolicy())
    var surface by mutableStateOf(surface, structuralEqualityPolicy())
    var error by mutableStateOf(error, structuralEqualityPolicy())
    var onPrimary by mutableStateOf(onPrimary, structuralEqualityPolicy())
    var onSecondary by mutableStateOf(onSecondary, structuralEqualityPolicy())
    var onBackground by mutableStateOf(onBackground, structuralEqualityPolicy())
    var onSurface by mutableStateOf(onSurface, structuralEqualityPolicy())
    var onError by mutableStateOf(onError, structuralEqualityPolicy())
    /**
     * Kept as state like the colors, so the flag can also be switched on an existing instance.
     */
    var isLight by mutableStateOf(isLight, structuralEqualityPolicy())

    /**
     * Each argument defaults to this instance's current value. The result gets new state holders
     * from the constructor, so later assignments to either object leave the other unchanged.
     */
    fun copy(
        primary: Color = this.primary,
        primaryVariant: Color = this.primaryVariant,
        secondary: Color = this.secondary,
        secondaryVariant: Color = this.secondaryVariant,
        background: Color = this.background,
        surface: Color = this.surface,
        error: Color = this.error,
        onPrimary: Color = this.onPrimary,
        onSecondary: Color = this.onSecondary,
        onBackground: Color = this.onBackground,
        onSurface: Color = this.onSurface,
        onError: Color = this.onError,
        isLight: Boolean = this.isLight,
    ): Colors = Colors(
        primary,
        primaryVariant,
        secondary,
        secondaryVariant,
        background,
        surface,
        error,
        onPrimary,
        onSecondary,
        onBackground,
        onSurface,
        onError,
        isLight,
    )

    /**
     * Reads each property when called, so values assigned after construction appear in the text,
     * ending with isLight=true or isLight=false.
     */
    override fun toString(): String =
        "Colors(" +
                "primary=" + primary.toString() + ", " +
                "primaryVariant=" + primaryVariant.toString() + ", " +
                "secondary=" + secondary.toString() + ", " +
                "secondaryVariant=" + secondaryVariant.toString() + ", " +
                "background=" + background.toString() + ", " +
                "surface=" + surface.toString() + ", " +
                "error=" + error.toString() + ", " +
                "onPrimary=" + onPrimary.toString() + ", " +
                "onSecondary=" + onSecondary.toString() + ", " +
                "onBackground=" + onBackground.toString() + ", " +
                "onSurface=" + onSurface.toString() + ", " +
                "onError=" + onError.toString() + ", " +
                "isLight=" + isLight +
                ")"
}
