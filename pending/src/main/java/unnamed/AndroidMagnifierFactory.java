/*
 * Builds Android platform magnifiers on API 29 and wraps each one in MagnifierImpl.
 * createMagnifier either takes the view's default Magnifier, or converts size, corner radius and
 * elevation to pixels and applies only the values that are specified. MagnifierImpl.show then
 * unpacks two packed float pairs into the platform show calls. Each pair holds x in the high 32
 * bits and y in the low 32 bits.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.RequiresApi;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
@RequiresApi(29)
public final class AndroidMagnifierFactory
implements MagnifierPlatform {
    public static final int STABILITY_VERSION = 0;
    @NotNull
    public static final AndroidMagnifierFactory INSTANCE;
    /**
     * Set to true in the static block; isSupported reports it to callers of MagnifierPlatform.
     */
    public static final boolean SUPPORTS_MAGNIFIER;

    static {
        INSTANCE = new AndroidMagnifierFactory();
        SUPPORTS_MAGNIFIER = true;
    }

    @Override
    public boolean isSupported() {
        return SUPPORTS_MAGNIFIER;
    }

    @Override
    @NotNull
    public MagnifierImpl createMagnifier(@NotNull View view, boolean platformMagnifierEnabled, long size, float cornerRadius, float elevation, boolean clippingEnabled, @NotNull ScreenDensity density, float zoom) {
        // With this flag set, the size, radius, elevation, clipping and zoom arguments are ignored
        // and the platform defaults apply.
        if (platformMagnifierEnabled) {
            return new MagnifierImpl(new Magnifier(view));
        }
        // The result packs the width as a float in the high 32 bits and the height in the low 32
        // bits, as the unpacking below shows.
        long width = density.toPixelSize(size);
        float cornerRadius2 = density.toPixels(cornerRadius);
        float elevation2 = density.toPixels(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // the packed pair (NaN, NaN) marks an unspecified size
        if (width != 9205357640488583168L) {
            builder.setSize(FloatRounding.roundToInt(Float.intBitsToFloat((int)(width >> 32))), FloatRounding.roundToInt(Float.intBitsToFloat((int)(width & 0xFFFFFFFFL))));
        }
        // NaN means unspecified, so the builder keeps its own default for that setting; elevation
        // and zoom follow the same rule.
        if (!Float.isNaN(cornerRadius2)) {
            builder.setCornerRadius(cornerRadius2);
        }
        if (!Float.isNaN(elevation2)) {
            builder.setElevation(elevation2);
        }
        if (!Float.isNaN(zoom)) {
            builder.setInitialZoom(zoom);
        }
        builder.setClippingEnabled(clippingEnabled);
        Magnifier magnifier = builder.build();
        return new MagnifierImpl(magnifier);
    }

    @StabilityInferred(parameters = 0)
    @RequiresApi(29)
    public static final class MagnifierImpl
    extends MagnifierWrapper.PlatformMagnifier {
        public static final int STABILITY_VERSION = 8;

        public MagnifierImpl(@NotNull Magnifier magnifier) {
            super(magnifier);
        }

        @Override
        public void show(long sourceCenter, long magnifierSize, float zoom) {
            if (!Float.isNaN(zoom)) {
                this.getMagnifier().setZoom(zoom);
            }
            // The mask clears the sign bit of both halves, so the unspecified marker with either
            // sign leads to the two-argument show.
            if ((0x7fffffff7fffffffL & magnifierSize) != 9205357640488583168L) {
                this.getMagnifier().show(Float.intBitsToFloat((int)(sourceCenter >> 32)), Float.intBitsToFloat((int)(sourceCenter & 0xFFFFFFFFL)), Float.intBitsToFloat((int)(magnifierSize >> 32)), Float.intBitsToFloat((int)(magnifierSize & 0xFFFFFFFFL)));
            } else {
                this.getMagnifier().show(Float.intBitsToFloat((int)(sourceCenter >> 32)), Float.intBitsToFloat((int)(sourceCenter & 0xFFFFFFFFL)));
            }
        }
    }

}
