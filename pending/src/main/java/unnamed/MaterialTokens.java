/*
 * Exposes a fixed set of design tokens (an inverse surface color, an inverse on-surface color, an
 * extra-small corner size and a small body type scale) as static constants on a singleton. Each
 * getter returns its constant, so every call yields the same token.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class MaterialTokens {

    @NotNull
    public static final MaterialTokens INSTANCE = new MaterialTokens();
    @NotNull
    public static final ColorKeyToken INVERSE_SURFACE = ColorKeyToken.InverseSurface;
    public static final int UNSET = 0;
    @NotNull
    public static final CornerSizeToken CORNER_EXTRA_SMALL = CornerSizeToken.CornerExtraSmall;
    @NotNull
    public static final ColorKeyToken INVERSE_ON_SURFACE = ColorKeyToken.InverseOnSurface;
    @NotNull
    public static final TypeScaleToken BODY_SMALL = TypeScaleToken.BodySmall;

    @NotNull
    public final ColorKeyToken getInverseSurface() {
        return INVERSE_SURFACE;
    }

    /**
     * Returns the extra-small corner size token.
     */
    @NotNull
    public final CornerSizeToken getCornerShape() {
        return CORNER_EXTRA_SMALL;
    }

    @NotNull
    public final ColorKeyToken getInverseOnSurface() {
        return INVERSE_ON_SURFACE;
    }

    @NotNull
    public final TypeScaleToken getBodySmall() {
        return BODY_SMALL;
    }
}
