/*
 * Shared design constants: a ladder of numeric steps and a set of cubic Bézier easings for Compose
 * animations, all fixed at class load. Each easing is a static field and is also returned by a
 * getter on the INSTANCE singleton.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PaletteColors {
    public static final int VERSION = 0;
    /**
     * The steps run down from 1000 in hundreds to 600, then in fifties to 50.
     */
    public static final double DIMEN_1000 = 1000.0;
    public static final double DIMEN_900 = 900.0;
    public static final double DIMEN_800 = 800.0;
    public static final double DIMEN_700 = 700.0;
    public static final double DIMEN_600 = 600.0;
    public static final double DIMEN_550 = 550.0;
    public static final double DIMEN_500 = 500.0;
    public static final double DIMEN_450 = 450.0;
    public static final double DIMEN_400 = 400.0;
    public static final double DIMEN_350 = 350.0;
    public static final double DIMEN_300 = 300.0;
    public static final double DIMEN_250 = 250.0;
    public static final double DIMEN_200 = 200.0;
    public static final double DIMEN_150 = 150.0;
    public static final double DIMEN_100 = 100.0;
    public static final double DIMEN_50 = 50.0;
    @NotNull
    public static final PaletteColors INSTANCE = new PaletteColors();
    /**
     * The arguments are x1, y1, x2, y2, the inner control points of a curve from (0,0) to (1,1),
     * where x is elapsed time and y is progress. With these points, progress starts slowly and
     * ends in a long, gentle finish.
     */
    @NotNull
    public static final CubicBezierEasing EASE_IN_OUT = new CubicBezierEasing(0.2F, 0.0F, 0.0F, 1.0F);
    /**
     * With y values 0 and 0.15, progress stays low for most of the run and then rushes to 1.
     */
    @NotNull
    public static final CubicBezierEasing EASE_IN_STRONG = new CubicBezierEasing(0.3F, 0.0F, 0.8F, 0.15F);
    @NotNull
    public static final CubicBezierEasing EASE_OUT_STRONG = new CubicBezierEasing(0.05F, 0.7F, 0.1F, 1.0F);
    @NotNull
    public static final CubicBezierEasing EASE_IN_OUT_SOFT = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
    @NotNull
    public static final CubicBezierEasing EASE_IN = new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
    @NotNull
    public static final CubicBezierEasing EASE_OUT = new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
    /**
     * Control points on the diagonal make progress equal to elapsed time.
     */
    @NotNull
    public static final CubicBezierEasing LINEAR = new CubicBezierEasing(0.0F, 0.0F, 1.0F, 1.0F);
    /**
     * This has the same control points as EASE_IN_OUT but is a separate object, so editing one
     * does not change the other.
     */
    @NotNull
    public static final CubicBezierEasing EASE_IN_OUT_ALT = new CubicBezierEasing(0.2F, 0.0F, 0.0F, 1.0F);
    @NotNull
    public static final CubicBezierEasing EASE_IN_LIGHT = new CubicBezierEasing(0.3F, 0.0F, 1.0F, 1.0F);
    @NotNull
    public static final CubicBezierEasing EASE_OUT_SHARP = new CubicBezierEasing(0.0F, 0.0F, 0.0F, 1.0F);

    /**
     * Each getter returns its static field itself, so every caller shares the same easing object.
     */
    @NotNull
    public final CubicBezierEasing getEaseInStrong() {
        return EASE_IN_STRONG;
    }

    @NotNull
    public final CubicBezierEasing getEaseInOut() {
        return EASE_IN_OUT;
    }

    @NotNull
    public final CubicBezierEasing getEaseOutStrong() {
        return EASE_OUT_STRONG;
    }

    @NotNull
    public final CubicBezierEasing getEaseIn() {
        return EASE_IN;
    }

    @NotNull
    public final CubicBezierEasing getEaseInOutSoft() {
        return EASE_IN_OUT_SOFT;
    }

    @NotNull
    public final CubicBezierEasing getEaseOut() {
        return EASE_OUT;
    }

    @NotNull
    public final CubicBezierEasing getLinear() {
        return LINEAR;
    }

    @NotNull
    public final CubicBezierEasing getEaseInLight() {
        return EASE_IN_LIGHT;
    }

    @NotNull
    public final CubicBezierEasing getEaseInOutAlt() {
        return EASE_IN_OUT_ALT;
    }

    @NotNull
    public final CubicBezierEasing getEaseOutSharp() {
        return EASE_OUT_SHARP;
    }
}
