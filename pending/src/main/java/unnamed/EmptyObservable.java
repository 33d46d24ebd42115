/*
 * An Observable that emits no items and completes each subscriber at once; it holds no state, so
 * one shared instance serves every subscription.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class EmptyObservable extends Observable<Object> implements ScalarCallable<Object> {
   public static final Observable<Object> INSTANCE = new EmptyObservable();

   @Override
   public void subscribeActual(Observer<? super Object> t) {
      // Calls onSubscribe with a disposable that is already disposed, then onComplete, all on the
      // subscribing thread.
      EmptyDisposable.complete(t);
   }

   @Override
   public Object call() {
      // Null tells scalar fast paths that this source is empty.
      return null;
   }
}
