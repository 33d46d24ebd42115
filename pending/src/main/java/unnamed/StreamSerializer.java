/*
 * Serializer contract over Okio streams with a default value. readFrom and writeTo take a trailing
 * Kotlin Continuation and return Object, which holds either the result or the coroutine suspension
 * marker.
 */
package unnamed;

import kotlin.Unit;

import okio.BufferedSink;
import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

public abstract interface StreamSerializer<T>
{
  public abstract T getDefault();
  
  @Nullable
  public abstract Object readFrom(@NotNull BufferedSource paramBufferedSource, @NotNull Continuation<? super T> paramContinuation);
  
  @Nullable
  public abstract Object writeTo(T paramT, @NotNull BufferedSink paramBufferedSink, @NotNull Continuation<? super Unit> paramContinuation);
}
