/*
 * Holds animation easing curves rather than colours: three cubic Bézier easings and an identity
 * easing, each exposed through a static getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

public final class PresetColors {

    // 2^-23, the gap between 1.0f and the next larger float
    public static final float epsilon = 1.1920929e-07f;

    @NotNull
    public static final Easing primaryColor = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    @NotNull
    public static final Easing secondaryColor = new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    @NotNull
    public static final Easing accentColor = new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);

    @NotNull
    public static final Easing identityEasing;

    @NotNull
    public static Easing getAccentColor() {
        return accentColor;
    }

    @NotNull
    public static Easing getPrimaryColor() {
        return primaryColor;
    }

    @NotNull
    public static Easing getIdentityEasing() {
        return identityEasing;
    }

    @NotNull
    public static Easing getSecondaryColor() {
        return secondaryColor;
    }

    public static float identity(float f) {
        return f;
    }

    static {
        // A lambda delegating to identity, so progress maps to itself: 0.3 in gives 0.3 out.
        identityEasing = fraction -> identity(fraction);
    }
}
