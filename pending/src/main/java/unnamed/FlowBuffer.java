package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Both collect methods take a continuation as last argument and return an untyped Object that may
 * be null.
 */
public interface FlowBuffer<T> extends FlowComponent {

    @MaybeNull
    Object collectWith(@NotNull Function2<? super BufferWriter<T>, ? super Continuation2<? super Unit>, ? extends Object> function2, @NotNull Continuation2<? super Unit> continuation);

    @NotNull
    ScopeRef getCoroutineScope();

    @MaybeNull
    <R> Object collectWithState(@NotNull ComposableFunction3<? super BufferSnapshot<T>, ? super Boolean, ? super Continuation2<? super R>, ? extends Object> composableFunction3, @NotNull Continuation2<? super R> continuation);
}
