package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Sink for streaming data.
 */
public interface SuspendingSink<T> extends SinkBase {
	
	/**
	 * Feeds [item] into the sink.
	 */
	public @Nullable java.lang.Object emit(T item,  @NotNull Continuation2<?> $completion);
	
	/**
	 * Runs [block] with a nested sink and returns its result.
	 */
	public @Nullable <R> java.lang.Object runBlock(@NotNull Function2<? super SuspendingSink<R>, ? super Continuation2<? super R>, ? extends java.lang.Object> block,  @NotNull Continuation2<? super R> $completion);
}
