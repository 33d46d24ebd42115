/*
 * Design tokens held as singletons: the outer DesignTokens, token categories for elevation,
 * motion, spacing, shape and typography, and a Palette with five color variants, each reached
 * through a static INSTANCE. The only links between them are DesignTokens.defaultTheme, which
 * refers to the TypographyTokens singleton, and Palette.defaultColors, which refers to
 * LightVariant. Apart from those two references, each class holds only its INSTANCE and a
 * DEFAULT_FLAGS constant of 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@mfm(parameters = 1)
public final class DesignTokens {

    public static final int DEFAULT_FLAGS = 0;

    @NotNull
    public static final DesignTokens INSTANCE = new DesignTokens();

    /**
     * Initializing DesignTokens first initializes TypographyTokens, which does not refer back, so
     * this field is set to a non-null instance.
     */
    @NotNull
    public static final TypographyTokens defaultTheme = TypographyTokens.INSTANCE;

    /**
     * Returns the same TypographyTokens singleton on every call.
     */
    @NotNull
    public final TypographyTokens getDefaultTheme() {
        return defaultTheme;
    }

    @mfm(parameters = 1)
    public static final class ElevationTokens {

        public static final int DEFAULT_FLAGS = 0;

        @NotNull
        public static final ElevationTokens INSTANCE = new ElevationTokens();
    }

    @mfm(parameters = 1)
    public static final class MotionTokens {

        public static final int DEFAULT_FLAGS = 0;

        @NotNull
        public static final MotionTokens INSTANCE = new MotionTokens();
    }

    @mfm(parameters = 1)
    public static final class SpacingTokens {

        public static final int DEFAULT_FLAGS = 0;

        @NotNull
        public static final SpacingTokens INSTANCE = new SpacingTokens();
    }

    @mfm(parameters = 1)
    public static final class ShapeTokens {

        public static final int DEFAULT_FLAGS = 0;

        @NotNull
        public static final ShapeTokens INSTANCE = new ShapeTokens();
    }

    /**
     * Holds the color variants as nested singletons, with LightVariant as the default.
     */
    @mfm(parameters = 1)
    public static final class Palette {

        public static final int DEFAULT_FLAGS = 0;

        @NotNull
        public static final Palette INSTANCE = new Palette();

        /**
         * Set from LightVariant.INSTANCE during Palette initialization; LightVariant does not
         * refer back to Palette, so the value is never null.
         */
        @NotNull
        public static final LightVariant defaultColors = LightVariant.INSTANCE;

        /**
         * Returns the same LightVariant singleton on every call.
         */
        @NotNull
        public final LightVariant getDefaultColors() {
            return defaultColors;
        }

        @mfm(parameters = 1)
        public static final class SepiaVariant {

            public static final int DEFAULT_FLAGS = 0;

            @NotNull
            public static final SepiaVariant INSTANCE = new SepiaVariant();
        }

        @mfm(parameters = 1)
        public static final class DimVariant {

            public static final int DEFAULT_FLAGS = 0;

            @NotNull
            public static final DimVariant INSTANCE = new DimVariant();
        }

        @mfm(parameters = 1)
        public static final class HighContrastVariant {

            public static final int DEFAULT_FLAGS = 0;

            @NotNull
            public static final HighContrastVariant INSTANCE = new HighContrastVariant();
        }

        @mfm(parameters = 1)
        public static final class DarkVariant {

            public static final int DEFAULT_FLAGS = 0;

            @NotNull
            public static final DarkVariant INSTANCE = new DarkVariant();
        }

        @mfm(parameters = 1)
        public static final class LightVariant {

            public static final int DEFAULT_FLAGS = 0;

            @NotNull
            public static final LightVariant INSTANCE = new LightVariant();
        }
    }

    /**
     * The singleton that DesignTokens exposes as its default theme.
     */
    @mfm(parameters = 1)
    public static final class TypographyTokens {

        public static final int DEFAULT_FLAGS = 0;

        @NotNull
        public static final TypographyTokens INSTANCE = new TypographyTokens();
    }
}
