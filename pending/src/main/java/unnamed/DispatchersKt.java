/*
 * Exposes the coroutine library's default dispatcher through a static getter limited to the
 * library group.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DispatchersKt {
   @NotNull
   public static final CoroutineDispatcher getDefaultDispatcher() {
      return Dispatchers.getDefault();
   }
}
