/*
 * Defers choosing the source until subscription: each subscribe calls the supplier, rejects a null
 * result with a message, and hands the observer to the returned source. A supplier exception goes
 * through throwIfFatal and is then reported to the observer as an error.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class CompletableDefer extends Completable {

   public final Callable<? extends Dispatcher> supplier;

   public CompletableDefer(Callable<? extends Dispatcher> supplier) {
      this.supplier = supplier;
   }

   @Override
   public void subscribeActual(CompletableObserver observer) {
      Dispatcher source;
      try {
         source = Objects2.requireNonNull(this.supplier.call(), "The completableSupplier returned a null CompletableSource");
      } catch (Throwable error) {
         Exceptions2.throwIfFatal(error);
         CompletableUtils.error(error, observer);
         return;
      }

      // This call sits outside the try, so exceptions raised by the source itself do not pass
      // through the error path above.
      source.dispatch(observer);
   }
}
