/*
 * Completable that runs a Dispatcher's work on a given Scheduler. subscribeActual creates a
 * SubscribeOnObserver, which relays completion and errors to the downstream observer and whose
 * run() calls the dispatcher. That observer tracks two resources: its own reference holds the
 * upstream Disposable, and task holds the scheduled work. dispose releases both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class SubscribeOnObservable extends Completable {
   public final Dispatcher source;
   public final Scheduler scheduler;

   public SubscribeOnObservable(Dispatcher source, Scheduler scheduler) {
      this.source = source;
      this.scheduler = scheduler;
   }

   @Override
   public void subscribeActual(CompletableObserver t) {
      SubscribeOnObservable.SubscribeOnObserver parent = new SubscribeOnObservable.SubscribeOnObserver(t, this.source);
      // onSubscribe comes before scheduling, so downstream can dispose even before the task
      // starts.
      t.onSubscribe(parent);
      Disposable f = this.scheduler.scheduleDirect(parent);
      // Storing the scheduled handle in task lets a later dispose cancel the pending or running
      // work.
      parent.task.replace(f);
   }

   public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
      private static final long serialVersionUID = 7000911171163930287L;
      final CompletableObserver actual;
      final Dispatcher source;
      final SequentialDisposable task;

      public SubscribeOnObserver(CompletableObserver actual, Dispatcher source) {
         this.actual = actual;
         this.source = source;
         this.task = new SequentialDisposable();
      }

      @Override
      public void dispose() {
         // Releases the upstream subscription first, then cancels the scheduled task, so neither
         // leaks.
         DisposableHelper.dispose(this);
         this.task.dispose();
      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper.isDisposed(this.get());
      }

      @Override
      public void onComplete() {
         this.actual.onComplete();
      }

      @Override
      public void onError(Throwable e) {
         this.actual.onError(e);
      }

      @Override
      public void onSubscribe(Disposable d) {
         // setOnce accepts only the first Disposable; a second call is rejected instead of
         // replacing it.
         DisposableHelper.setOnce(this, d);
      }

      @Override
      public void run() {
         // Runs on the scheduler's thread and passes this observer as the target of the dispatched
         // work.
         this.source.dispatch(this);
      }
   }
}
