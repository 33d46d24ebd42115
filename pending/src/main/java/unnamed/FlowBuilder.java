/*
 * A flow whose collection runs the stored suspending block against the collector. Every
 * collectSafely call invokes the block again from its start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;

public final class FlowBuilder<T> extends BaseFlow<T> {
    @NotNull
    public final Function2<ValueCollector<? super T>, Continuation<? super Unit>, Object> block;

    public FlowBuilder(@NotNull Function2<? super ValueCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<ValueCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    @Nullable
    public Object collectSafely(@NotNull ValueCollector<? super T> flowCollector, @NotNull Continuation<? super Unit> continuation) {
        Object result = this.block.invoke(flowCollector, continuation);
        // If the block suspended, the marker is returned so the caller suspends. Any other return
        // value is replaced by Unit, because collection produces no value.
        if (result == CoroutineSuspension.marker()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
