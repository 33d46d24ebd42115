/*
 * Yields the current coroutine so other work can run. It returns the suspension marker when it
 * gives up its thread, and Unit when it carries on at once. It first calls ensureActive on the
 * context, then checks the intercepted continuation to decide whether, and how, to redispatch. The
 * result is reported through SuspendProbes only when it suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

public final class YieldUtilsKt {
    @Nullable
    public static final Object yieldIfNeeded(@NotNull Continuation<? super Unit> continuation) {
        DispatchingContinuation continuation2;
        CoroutineContext context = continuation.getContext();
        JobChecks.ensureActive(context);
        Continuation intercepted = ContinuationIntercepts.intercepted(continuation);
        if (intercepted instanceof DispatchingContinuation) {
            continuation2 = (DispatchingContinuation) intercepted;
        } else {
            continuation2 = null;
        }
        Object obj;
        // A continuation that is not a DispatchingContinuation cannot be rescheduled here, so
        // execution continues without suspending.
        if (continuation2 == null) {
            obj = Unit.INSTANCE;
        } else if (DispatchHelpers.isDispatchNeeded(continuation2.dispatcher, context)) {
            continuation2.dispatchYield(context, Unit.INSTANCE);
            obj = CoroutineSuspension.marker();
        } else {
            // The marker added to the context lets the dispatcher report whether it is unconfined.
            // In that case yieldUndispatched decides between suspending and continuing; otherwise
            // the yield has been dispatched and the coroutine suspends.
            YieldMarker yieldMarker = new YieldMarker();
            CoroutineContext yieldContext = context.plus(yieldMarker);
            Unit unit = Unit.INSTANCE;
            continuation2.dispatchYield(yieldContext, unit);
            if (yieldMarker.dispatcherWasUnconfined) {
                if (DispatchHelpers.yieldUndispatched(continuation2)) {
                    obj = CoroutineSuspension.marker();
                } else {
                    obj = unit;
                }
            } else {
                obj = CoroutineSuspension.marker();
            }
        }
        // The probe is called only on the suspending path, before the marker is returned.
        if (obj == CoroutineSuspension.marker()) {
            SuspendProbes.probeSuspended(continuation);
        }
        if (obj == CoroutineSuspension.marker()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
