/*
 * Continuation with an empty coroutine context whose resume does nothing, shared through one
 * static instance for calls that need a continuation but ignore its outcome.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation<Object> {
   @NotNull
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();
   @NotNull
   public static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

   @Override
   @NotNull
   public CoroutineContext getContext() {
      return context;
   }

   @Override
   public void resumeWith(@NotNull Object result) {
   }
}
