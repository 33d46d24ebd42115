package unnamed;

import kotlin.Unit;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;

public interface SinkWriter {
   /**
    * Suspending write into the sink. The continuation resumes with Unit.
    */
   @NullableResult
   Object writeTo(@NotNull BufferedSink sink, @NotNull Continuation2<? super Unit> continuation);
}
