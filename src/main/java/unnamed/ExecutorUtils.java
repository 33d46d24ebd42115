package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils
{
    /**
     * Shuts down the given executor service and waits for it to terminate.  Behavior depends on whether the
     * thread pool in question is the common fork-join pool:
     *
     * for the common fork-join pool, we simply return
     * for all others, call {@link ExecutorService#shutdown()}, then wait for the pool to fully terminate;
     * if interrupted while waiting, {@link ExecutorService#shutdownNow()} is called once and the thread's
     * interrupt flag is restored afterwards
     */
    public static void shutdownAndAwaitTermination(final ExecutorService executorService)
    {
        // The common pool ignores shutdown and never terminates, so waiting on it would loop
        // forever.
        if (executorService == ForkJoinPool.commonPool()) return;
        boolean terminated = executorService.isTerminated();
        if (!terminated)
        {
            executorService.shutdown();
            boolean interrupted = false;
            while (!terminated)
            {
                try
                {
                    // The loop repeats when the one-day wait elapses before termination.
                    terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e)
                {
                    if (!interrupted)
                    {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted)
            {
                Thread.currentThread().interrupt();
            }
        }
    }
}
