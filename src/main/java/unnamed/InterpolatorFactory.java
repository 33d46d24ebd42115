/*
 * Builds a cubic Bezier interpolator that starts and ends slowly and is fastest mid-transition;
 * the curve is symmetric about its midpoint.
 */
package unnamed;

import android.view.animation.Interpolator;
import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Creates transition interpolators
 */
public class InterpolatorFactory {

    public static Interpolator easeInOut() {
        float x1 = 0.42f;
        float y1 = 0;
        float x2 = 0.58f;
        float y2 = 1;
        return PathInterpolatorCompat.create(x1, y1, x2, y2);
    }
}
