package com.ralrelix.sdk.worker;

import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util.NamedThreadFactory;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask implements Runnable
{

    /**
     * Represents a logging component
     */
    public static final Logger2     logger  = new Logger2( BackgroundTask.class.getName() );
    public Object                   lock    = new Object();

    /**
     * Cancel flag of the current run, or null if no run is active
     */
    public AtomicBoolean            running;

    public Thread                   thread;

    public NamedThreadFactory       threadFactory;

    /**
     * Runs the task, blocking until either a result has been computed or an exception thrown.
     * When this method completes the currently running task will terminate.
     *
     * @param cancel the cancel flag of this run. Check this periodically.
     */
    public abstract void runTask(AtomicBoolean cancel) throws Exception;

    /**
     * Called when the task throws an exception or an error while running.
     * <p>
     * Default implementation does nothing.
     * Subclasses should override this method to provide implementation-specific cleanup.
     * </p>
     */
    public void onFailure()
    {

    }

    /**
     * Called when {@link #runTask(AtomicBoolean)} returns normally.
     * <p>
     * If this method throws, {@link #onFailure()} is called.
     * </p>
     * <p>
     * Default implementation does nothing.
     * Subclasses should override this method to provide implementation-specific cleanup.
     * </p>
     */
    public void onSuccess()
    {
        // default does nothing
    }


    /**
     * Called when the task stops running, either normally or by throwing an exception.
     * <p>
     * It is called after the state of this run has been cleared.
     * </p>
     * <p>
     * Default implementation does nothing.
     * Subclasses should override this method to provide implementation-specific cleanup.
     * </p>
     */
    public void onTerminated()
    {
        // default does nothing
    }


    /**
     * Returns {@code true} if a run is active and its cancel flag is not set, otherwise false.
     *
     * @return {@code true} if a run is active and its cancel flag is not set, otherwise false
     */
    public final boolean isRunning()
    {
        synchronized( this.lock )
        {
            // A run counts as active only while its flag exists and is unset; a cancelled run
            // reports false before it has ended.
            return ( null != this.running ) && ( !this.running.get() );
        }
    }

    @Override
    public final void run()
    {
        // The flag is read once so that the cleanup below can tell whether this run still owns the
        // shared state.
        AtomicBoolean control = this.running;

        try
        {
            // If runTask throws, onSuccess is skipped; if onSuccess throws an Exception, onFailure
            // is called as well.
            runTask( control );
            onSuccess();
        }
        catch( InterruptedException e )
        {
            Thread.currentThread().interrupt();
            logger.e( "Task interrupted", e );
            onFailure();
        }
        catch( Exception e )
        {
            logger.e( "Task failed", e );
            onFailure();
        }
        catch( Error e )
        {
            logger.getClass();
            onFailure();
            // An Error is rethrown after cleanup, unlike exceptions, so it still reaches the
            // thread's handler.
            throw e;
        }
        finally
        {
            synchronized( this.lock )
            {
                // Only the run that owns the current flag clears it; if a newer run has replaced
                // the flag, its state is left alone.
                if( this.running == control )
                {
                    this.thread = null;
                    this.running = null;
                }
                // Wakes any thread waiting on the lock for a run to end, whether or not this run
                // still owned the state.
                this.lock.notifyAll();
            }

            // Runs after the lock is released and the run state is cleared, so isRunning is
            // already false here.
            onTerminated();
        }
    }
}
