/*
 * Produces an animated value between start and end: resolveValue takes the state's fraction,
 * reshapes it through the interpolator and passes the result to the subclass's evaluate.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatedValue<T> extends ObservableValue<T> {
    public final T start;
    public final T end;
    public final Interpolator interpolator;

    public abstract T evaluate(T start, T end, float fraction);

    public InterpolatedValue(T start, T end) {
        // A linear interpolator returns the fraction unchanged, so evaluate receives the raw
        // progress.
        this(start, end, new LinearInterpolator());
    }

    public InterpolatedValue(T start, T end, Interpolator interpolator) {
        this.start = start;
        this.end = end;
        this.interpolator = interpolator;
    }

    @Override
    public T resolveValue(AnimationState<T> animationState) {
        return this.evaluate(this.start, this.end, this.interpolator.getInterpolation(animationState.fraction()));
    }
}
