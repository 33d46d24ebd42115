package unnamed

import androidx.compose.ui.graphics.Color

/** The theme's colours under the token name the games category picker reads them by. */
val ThemeTokens: ThemeColorProvider get() = ThemeColorProvider

/** The spinner drawn on the onboarding gradient. */
fun ThemeColorProvider.Colors.progressIndicatorColor(): Color = backgroundWhite

fun ThemeColorProvider.Colors.buttonContainerColor(): Color = buttonContainer

fun ThemeColorProvider.Colors.disabledButtonColor(): Color = buttonDisabledContainer

fun ThemeColorProvider.Colors.buttonTextColor(): Color = ColorTokens.onPrimary

/** The two ends of the games onboarding gradient. */
fun ThemeColorProvider.Colors.backgroundGradientStart(): Color = AppColors.gradientStart

fun ThemeColorProvider.Colors.backgroundGradientEnd(): Color = AppColors.gradientEnd

/** Icons on the bottom sheets keep their own colours. */
fun SurfaceColors.SurfaceBrushes.iconTintColor(): Color = Color.Unspecified
