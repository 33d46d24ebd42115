/*
 * Animation interpolator that also reports a current progress value to callers.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {
    public abstract float getProgress();

    @Override
    public abstract float getInterpolation(float f);
}
