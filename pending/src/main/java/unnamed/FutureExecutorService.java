/*
 * Provides an executor base whose submit methods return ListenableFuture: AbstractExecutorService
 * builds each task through the final newTaskFor overrides, runs it, and the submit overrides cast
 * the task it returns. close delegates to ExecutorUtils.shutdownAndAwaitTermination, so instances
 * work in try-with-resources.
 */
package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import com.google.common.util.concurrent.ListenableFuture;

@GwtIncompatibleAnnotation
@CanIgnoreReturnValueAnnotation
@MarkerAnnotation2
public abstract class FutureExecutorService extends AbstractExecutorService implements ListeningExecutorService, AutoCloseable {
    /**
     * Tasks built here are TrustedListenableFutureTask. That is what makes the ListenableFuture
     * casts in submit hold, and final stops subclasses from breaking it.
     */
    @Override
    public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return TrustedListenableFutureTask.create(runnable, value);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return TrustedListenableFutureTask.create(callable);
    }

    @Override
    public void close() {
        ExecutorUtils.shutdownAndAwaitTermination(this);
    }

    @Override
    public ListenableFuture<?> submit(Runnable task) {
        // super.submit creates the task via newTaskFor, then passes it to execute and returns that
        // same task.
        return (ListenableFuture<?>) super.submit(task);
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable task, @NullableAnnotation T result) {
        // The given result is what the future yields once the runnable completes normally.
        return (ListenableFuture<T>) super.submit(task, result);
    }

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        return (ListenableFuture<T>) super.submit(task);
    }
}
