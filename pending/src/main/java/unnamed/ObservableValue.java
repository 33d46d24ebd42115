/*
 * Holds a value that keyframe code can query per frame. interpolate loads the frame data into one
 * reused FrameInfo and passes it to resolveValue, which here ignores it and returns the stored
 * value. setValue replaces the value and notifies the listener when one is attached.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ObservableValue<T> {

    @Nullable
    public T value;
    public final FrameInfo<T> evaluatorCache = new FrameInfo<>();
    @Nullable
    public KeyframeAnimation<?, ?> listener;

    public ObservableValue() {
        this.value = null;
    }

    public ObservableValue(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T resolveValue(FrameInfo<T> evaluator) {
        return value;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public final T interpolate(float frame, float startFrame, T startValue,
                               T endValue, float endFrame, float startProgress, float endProgress) {
        // The same evaluatorCache object is refilled and passed on each call; the frame arguments
        // affect the result only if a subclass overrides resolveValue.
        return resolveValue(evaluatorCache.set(frame, startFrame, startValue, endValue, endFrame, startProgress, endProgress));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setListener(@Nullable KeyframeAnimation<?, ?> listener) {
        this.listener = listener;
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
        KeyframeAnimation<?, ?> listener = this.listener;
        if (listener != null) {
            listener.notifyListeners();
        }
    }
}
