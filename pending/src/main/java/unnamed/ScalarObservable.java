/*
 * Observable that emits one fixed value. As a ScalarCallable, operators can read that value
 * through call() without subscribing.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.fuseable.ScalarCallable;

public final class ScalarObservable<T> extends Observable<T> implements ScalarCallable<T> {
   public final T value;

   public ScalarObservable(T value) {
      this.value = value;
   }

   @Override
   public void subscribeActual(Observer<? super T> t) {
      // ScalarSubscription delivers the stored value to the observer.
      t.onSubscribe(new ScalarSubscription<>(t, this.value));
   }

   @Override
   public T call() {
      return this.value;
   }
}
