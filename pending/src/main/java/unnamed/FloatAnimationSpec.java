/*
 * Runs a decay animation for a float scroll value by building a starting state and passing it,
 * along with the decay spec, to DecayRunner. The untyped animateTo bridges to animateFloat by
 * unboxing both numbers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;

public final class FloatAnimationSpec implements TargetAnimation {

    @NotNull
    public final DecaySpec<Float> animationState;

    @Override
    public Object animateTo(ScrollHost scope, Object value, Object virtualTarget, Function1 onUpdate, Continuation continuation) {
        return this.animateFloat(scope, ((Number) value).floatValue(), ((Number) virtualTarget).floatValue(), onUpdate, continuation);
    }

    public FloatAnimationSpec(@NotNull DecaySpec<Float> animationState) {
        this.animationState = animationState;
    }

    @Nullable
    public Object animateFloat(@NotNull ScrollHost scope, float value, float virtualTarget, @NotNull Function1<? super Float, Unit> onUpdate, @NotNull Continuation<? super AnimationOutcome<Float, FloatVector>> continuation) {
        AnimState startState = AnimStates.create(0.0F, virtualTarget, 0L, 0L, false, 28, null);
        // The second argument has the size of value and the sign of virtualTarget. For example,
        // value -5 with target 3 gives 5, and any target of 0 gives 0.
        Object outcome = DecayRunner.run(scope, Math.abs(value) * Math.signum(virtualTarget), value, startState, this.animationState, onUpdate, continuation);
        // A suspension marker is passed back unchanged so the caller suspends; otherwise the
        // finished outcome is returned.
        return (outcome == CoroutineSuspension.marker()) ? outcome : (AnimationOutcome) outcome;
    }

}
