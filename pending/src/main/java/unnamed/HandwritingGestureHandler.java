/*
 * Runs Android handwriting gestures (API 34 and up) through GestureOperations against a text input
 * state, then reports the integer result to an optional consumer. When an executor is given, the
 * result is handed over on it; otherwise the consumer is called on the calling thread. Previewable
 * gestures are forwarded in the same way and return false when there is no input state.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(34)
public final class HandwritingGestureHandler {
    @NotNull
    public static final HandwritingGestureHandler INSTANCE = new HandwritingGestureHandler();

    public final void handleGesture(@Nullable TextInputState inputConnection, @Nullable TextSelectionHelper view,
                                    @NotNull HandwritingGesture gesture,
                                    @Nullable ViewSettings gestureResultCallback,
                                    @Nullable Executor executor, @Nullable IntConsumer resultConsumer,
                                    @NotNull Function1<? super EditOperation, Unit> onClear) {
        int resultCode;
        if (inputConnection != null) {
            resultCode = GestureOperations.INSTANCE.performGesture(inputConnection, gesture, view, gestureResultCallback, onClear);
        } else {
            // Without an input state the gesture is not run at all and the fixed code 3 is
            // reported.
            resultCode = 3;
        }
        // With no consumer the result is dropped, even though the gesture has already been
        // performed.
        if (resultConsumer == null) {
            return;
        }
        if (executor != null) {
            // resultCode is assigned once on each branch, so it is effectively final and the
            // lambda reports the value computed above, even if the executor runs it later.
            executor.execute(() -> HandwritingGestureHandler.acceptResult(resultConsumer, resultCode));
            return;
        }
        resultConsumer.accept(resultCode);
    }

    /**
     * Helper that the executor lambda calls to pass the code to the consumer.
     */
    public static final void acceptResult(IntConsumer resultConsumer, int resultCode) {
        resultConsumer.accept(resultCode);
    }

    public final boolean handlePreviewableGesture(@Nullable TextInputState ic, @Nullable TextSelectionHelper view,
                                                  @NotNull PreviewableHandwritingGesture gesture,
                                                  @Nullable CancellationSignal signal) {
        if (ic != null) {
            return GestureOperations.INSTANCE.previewGesture(ic, gesture, view, signal);
        }
        return false;
    }
}
