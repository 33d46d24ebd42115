/*
 * Wraps a delegate RxJava Scheduler so that each task is handed to a caller-supplied combine
 * function as a Completable, and that function decides when tasks run. The constructor subscribes
 * once to what combine builds from the shared queue of per-worker task streams. createWorker pairs
 * a delegate worker with its own task processor and maps each task to a Completable that runs it
 * on that worker. It then pushes this stream into the shared queue. Scheduling only enqueues: a
 * task runs once its Completable is subscribed, and it signals completion after the action.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

@Experimental
public class QueuedScheduler extends Scheduler implements Disposable {

    /**
     * Identity marker for a task that has not yet been scheduled on a worker.
     */
    public static final Disposable EMPTY_DISPOSABLE = new EmptyDisposable();
    /**
     * Identity marker for a disposed task; SchedulerTask compares against it with ==.
     */
    public static final Disposable DISPOSED = Disposables2.disposed();
    public final Scheduler delegate;
    public final FlowableProcessor2<Observable<Completable>> queue;
    public Disposable subscription;

    public QueuedScheduler(Function3<Observable<Observable<Completable>>, Completable> combine, Scheduler delegate) {
        this.delegate = delegate;
        queue = UnicastProcessor2.<Observable<Completable>> create().toSerialized();
        try {
            // The dispose and isDisposed methods of the scheduler forward to this one
            // subscription; any Throwable from apply is rethrown through Exceptions.propagate.
            subscription = combine.apply(queue).subscribe();
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    public void dispose() {
        subscription.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscription.isDisposed();
    }

    @NonNull
    @Override
    public Worker createWorker() {
        final Scheduler.Worker worker = delegate.createWorker();
        FlowableProcessor2<SchedulerTask> workerQueue = UnicastProcessor2.<SchedulerTask>create().toSerialized();
        Observable <Completable> tasks = workerQueue.map(new WorkerMapper(worker));
        QueueWorker queueWorker = new QueueWorker(workerQueue, worker);
        // The worker's stream enters the shared queue here, before any task is scheduled on it.
        queue.onNext(tasks);
        return queueWorker;
    }

    public static final class WorkerMapper implements Function3<SchedulerTask, Completable> {
        public final Scheduler.Worker worker;

        public WorkerMapper(Scheduler.Worker worker) {
            this.worker = worker;
        }

        @Override
        public Completable apply(final SchedulerTask task) {
            // Lazy: building the Completable runs nothing; the task executes only when the
            // combined stream subscribes.
            return new ScheduledCompletable(task);
        }

        public final class ScheduledCompletable extends Completable {
            public final SchedulerTask task;

            public ScheduledCompletable(SchedulerTask task) {
                this.task = task;
            }

            @Override
            public void subscribeActual(CompletableObserver observer) {
                // The task is the observer's Disposable, so disposing that subscription cancels
                // the task through SchedulerTask.dispose.
                observer.onSubscribe(task);
                task.execute(worker, observer);
            }
        }
    }

    public static final class QueueWorker extends Scheduler.Worker {
        public final AtomicBoolean disposed;
        public final FlowableProcessor2<SchedulerTask> queue;
        public final Scheduler.Worker worker;

        public QueueWorker(FlowableProcessor2<SchedulerTask> queue, Scheduler.Worker worker) {
            this.queue = queue;
            this.worker = worker;
            disposed = new AtomicBoolean();
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable action) {
            ImmediateTask task = new ImmediateTask(action);
            // The returned task can be disposed before it runs, and execute then skips it.
            queue.onNext(task);
            return task;
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable action, long delayTime, @NonNull TimeUnit unit) {
            DelayedTask task = new DelayedTask(action, delayTime, unit);
            queue.onNext(task);
            return task;
        }

        @Override
        public void dispose() {
            // compareAndSet lets only the first call complete the queue and dispose the delegate
            // worker; any later call does nothing.
            if (disposed.compareAndSet(false, true)) {
                queue.onComplete();
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }

    /**
     * Its isDisposed returns false, so a task reports not disposed while it is still waiting to be
     * scheduled.
     */
    public static final class EmptyDisposable implements Disposable {
        @Override
        public void dispose() {}

        @Override
        public boolean isDisposed() {
            return false;
        }
    }

    public static class CompletingRunnable implements Runnable {
        public final Runnable action;
        public final CompletableObserver observer;

        public CompletingRunnable(Runnable action, CompletableObserver observer) {
            this.action = action;
            this.observer = observer;
        }

        @Override
        public void run() {
            // The finally block makes the observer complete even when the action throws; the
            // exception still reaches the delegate worker.
            try {
                action.run();
            } finally {
                observer.onComplete();
            }
        }
    }

    public static class DelayedTask extends SchedulerTask {
        private final Runnable action;
        private final long delayTime;
        private final TimeUnit unit;

        public DelayedTask(Runnable action, long delayTime, TimeUnit unit) {
            this.action = action;
            this.delayTime = delayTime;
            this.unit = unit;
        }

        @Override
        public Disposable scheduleActual(Worker worker, CompletableObserver observer) {
            return worker.schedule(new CompletingRunnable(action, observer), delayTime, unit);
        }
    }

    public static class ImmediateTask extends SchedulerTask {
        private final Runnable action;

        public ImmediateTask(Runnable action) {
            this.action = action;
        }

        @Override
        public Disposable scheduleActual(Worker worker, CompletableObserver observer) {
            return worker.schedule(new CompletingRunnable(action, observer));
        }
    }

    /**
     * Holds EMPTY_DISPOSABLE until scheduled on a worker, then the worker's disposable,
     * or DISPOSED once disposed.
     */
    public abstract static class SchedulerTask extends AtomicReference<Disposable> implements Disposable {

        public SchedulerTask() {
            super(QueuedScheduler.EMPTY_DISPOSABLE);
        }

        @Override
        public void dispose() {
            Disposable disposable;
            // Retries the compare-and-set until it replaces the value it just read. If the task is
            // already DISPOSED it returns early, so it disposes the worker's disposable at most
            // once.
            do {
                disposable = get();
                if (disposable == DISPOSED) {
                    return;
                }
            } while (!compareAndSet(disposable, DISPOSED));
            // An unscheduled task has nothing to cancel, and execute will later see DISPOSED and
            // skip scheduling.
            if (disposable != EMPTY_DISPOSABLE) {
                disposable.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return get().isDisposed();
        }

        public void execute(Worker worker, CompletableObserver observer) {
            final Disposable existing = get();
            // Returns when the task was disposed or was already scheduled.
            if(existing == DISPOSED || existing != EMPTY_DISPOSABLE) {
                return;
            }
            final Disposable next = scheduleActual(worker, observer);
            // If dispose ran between get and here, the value is DISPOSED and the swap fails. The
            // freshly scheduled work is then disposed at once, so a task disposed mid-execute is
            // still cancelled.
            if (!compareAndSet(EMPTY_DISPOSABLE, next)) {
                next.dispose();
            }
        }

        /**
         * Both subclasses wrap the action in a CompletingRunnable and return the worker's
         * Disposable; DelayedTask also passes its delay and unit on unchanged.
         */
        public abstract Disposable scheduleActual(Worker worker, CompletableObserver observer);
    }
}
