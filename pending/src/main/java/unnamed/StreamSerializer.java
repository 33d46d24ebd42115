package unnamed;

import kotlin.Unit;

import okio.BufferedSink;
import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

/**
 * readFrom and writeTo are Kotlin suspend functions, so they take a Continuation and return
 * Object, which may be the suspension marker.
 */
public abstract interface StreamSerializer<T>
{
  public abstract T getDefault();
  
  @NullableValue
  public abstract Object readFrom(@NotNull BufferedSource paramBufferedSource, @NotNull Continuation<? super T> paramContinuation);
  
  @NullableValue
  public abstract Object writeTo(T paramT, @NotNull BufferedSink paramBufferedSink, @NotNull Continuation<? super Unit> paramContinuation);
}
