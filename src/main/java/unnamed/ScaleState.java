/*
 * Mutable holder for one scale value, which is NaN until setScale is called.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScaleState {
    public static final int SIZE = 8;
    public float scale = Float.NaN;

    public final float getScale() {
        return this.scale;
    }

    public final void reset() {
        // Test for this with Float.isNaN, since NaN never equals itself.
        this.scale = Float.NaN;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }
}
