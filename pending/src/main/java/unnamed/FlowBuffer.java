/*
 * Declares a buffered flow component whose operations are Kotlin suspend functions seen from Java,
 * so each takes a trailing Continuation and returns Object. collectWith runs a block against a
 * BufferWriter. collectWithState passes a BufferSnapshot and a boolean to a block that produces an
 * R.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function3;

public interface FlowBuffer<T> extends FlowComponent {

    @Nullable
    Object collectWith(@NotNull Function2<? super BufferWriter<T>, ? super Continuation<? super Unit>, ? extends Object> function2, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    ScopeRef getCoroutineScope();

    @Nullable
    <R> Object collectWithState(@NotNull Function3<? super BufferSnapshot<T>, ? super Boolean, ? super Continuation<? super R>, ? extends Object> composableFunction3, @NotNull Continuation<? super R> continuation);
}
