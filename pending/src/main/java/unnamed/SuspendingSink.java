package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

/**
 * Sink for streaming data.
 */
public interface SuspendingSink<T> extends SinkBase {
	
	/**
	 * Feeds [item] into the sink.
	 */
	public @Nullable java.lang.Object emit(T item,  @NotNull Continuation<?> $completion);
	
	/**
	 * Runs [block] with a nested sink and returns its result.
	 */
	public @Nullable <R> java.lang.Object runBlock(@NotNull Function2<? super SuspendingSink<R>, ? super Continuation<? super R>, ? extends java.lang.Object> block,  @NotNull Continuation<? super R> $completion);
}
