/*
 * Acts as a process-wide handler for uncaught exceptions. It records the fatal throwable through
 * the Tracer and then either forwards it to the handler it replaced or, when there was none, ends
 * the process itself. Anything thrown during that work is traced too, so the handler itself never
 * propagates an exception.
 */
package com.talvato.android.quinoa.lib.errors;

import com.talvato.android.quinoa.lib.Tracer;

import androidx.annotation.VisibleForTesting;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler
{
    public static final String TAG = "ExceptionHandler";
    private final Tracer tracer;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public ExceptionHandler(Tracer tracer,
                            Thread.UncaughtExceptionHandler defaultHandler)
    {
        this.tracer = tracer;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
        try
        {
            // Tracing comes first so the record is written before the delegate or the kill step
            // can end the process.
            tracer.traceFatal(e);
            if (defaultHandler != null)
            {
                defaultHandler.uncaughtException(t, e);
            }
            else
            {
                // With no previous handler, the process is killed by pid, and System.exit(1)
                // follows as a second way to stop it.
                killProcess();
                exit();
            }
        }
        catch (Throwable other)
        {
            // Covers failures from the tracer or the delegate; the second throwable is only traced
            // and the method returns normally.
            tracer.traceFatal(other);
        }
    }

    /**
     * Public only for tests (otherwise = 2 means private) so a test can stub out process
     * termination.
     */
    @VisibleForTesting(otherwise = 2)
    public void exit()
    {
        System.exit(1);
    }

    @VisibleForTesting(otherwise = 2)
    public void killProcess()
    {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
