/*
 * Writes content into an okio BufferedSink. The Continuation parameter and the Object return
 * follow Kotlin's suspend-function convention, so the result may be the suspension marker.
 */
package unnamed;

import kotlin.Unit;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

public interface SinkWriter {
   @Nullable
   Object writeTo(@NotNull BufferedSink sink, @NotNull Continuation<? super Unit> continuation);
}
