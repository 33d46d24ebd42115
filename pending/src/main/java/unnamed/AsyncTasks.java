/*
 * Runs work on shared executors picked by kind and can hand a result back on another executor.
 * Callers get a lazily created singleton whose executors field supplies the IO, network, main and
 * scheduler executors. callOnNetwork runs its task on the network executor; runAndNotify then
 * passes the value or the exception to notifyResult or notifyFailure. Those call the callback
 * directly when the source and target kinds match, and otherwise post it to the target executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class AsyncTasks {
    public static volatile AsyncTasks INSTANCE = null;

    /**
     * Creation happens under the class lock, so concurrent first calls share one instance. The
     * field is public and writable, so a later assignment changes what this returns.
     */
    public static synchronized AsyncTasks getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AsyncTasks();
        }

        return INSTANCE;
    }




    public final ExecutorProvider executors = new DefaultExecutors();




    public static void deliverFailure(ResultCallback<?> callback, Exception e) {
        callback.onFailure(e);
    }

    public static <T> void deliverResult(ResultCallback<? super T> callback, T result) {
        callback.onSuccess(result);
    }

    /**
     * The returned TaskFuture is the caller's handle on the work; the Future that submit builds
     * around it is discarded.
     */
    public final TaskFuture<?> runOnNetwork(Runnable runnable) {
        ExecutorKind network = ExecutorKind.NETWORK;
        TaskFuture<?> promise = new TaskFuture<>(runnable);
        this.getExecutor(network).submit(promise);
        return promise;
    }

    public final <T> TaskFuture<T> callOnNetwork(Callable<T> callable, ResultCallback<T> callback) {
        ExecutorKind network = ExecutorKind.NETWORK;
        ExecutorKind main = ExecutorKind.MAIN;
        TaskFuture<T> promise = new TaskFuture<>(callable);
        this.getExecutor(network).execute(() -> runAndNotify(promise, network, main, callback));
        return promise;
    }

    /**
     * Chooses by ordinal, not by name: ordinal 0 gives the IO executor, 2 gives the main executor,
     * and any other ordinal gives the network executor. The casts hold because executors is final
     * and holds a DefaultExecutors.
     */
    public final ExecutorService getExecutor(ExecutorKind tag) {
        int ordinal = tag.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                return ((DefaultExecutors) this.executors).networkExecutor();
            }
            return ((DefaultExecutors) this.executors).mainExecutor();
        }
        return ((DefaultExecutors) this.executors).ioExecutor();
    }

    public final <T> void notifyFailure(ExecutorKind from, ExecutorKind to, Exception e, ResultCallback<T> callback) {
        if (callback == null) {
            return;
        }

        if (from == to) {
            callback.onFailure(e);
            return;
        }

        this.getExecutor(to).execute(() -> deliverFailure((ResultCallback<T>) callback, e));
    }

    public final <T> void notifyResult(ExecutorKind from, ExecutorKind to, T result, ResultCallback<T> callback) {
        if (callback == null) {
            return;
        }

        if (from == to) {
            callback.onSuccess(result);
            return;
        }

        this.getExecutor(to).execute(() -> deliverResult((ResultCallback<T>) callback, result));
    }

    /**
     * Any exception from run or get goes to notifyFailure. When from equals to, the success
     * callback also runs inside this try, so an exception it throws is reported to onFailure as
     * well.
     */
    public final <T> void runAndNotify(TaskFuture<T> task, ExecutorKind from, ExecutorKind to, ResultCallback<T> callback) {
        try {
            task.run();
            this.notifyResult(from, to, task.get(), callback);
        } catch (Exception e) {
            this.notifyFailure(from, to, e, callback);
        }
    }

    public final void runDelayed(Runnable runnable, long delayMillis) {
        ((DefaultExecutors) this.executors).scheduler().schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public final TaskFuture<?> runOnIo(Runnable runnable) {
        ExecutorKind io = ExecutorKind.IO;
        TaskFuture<?> promise = new TaskFuture<>(runnable);
        this.getExecutor(io).submit(promise);
        return promise;
    }

    public final void runOnMain(Runnable runnable) {
        this.getExecutor(ExecutorKind.MAIN).execute(runnable);
    }
}
