/*
 * Hands a CompletableObserver to an implementation, which decides how and when to signal it.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.annotations.NonNull;

public interface Dispatcher {
    void dispatch(@NonNull CompletableObserver completableObserver);
}
