/*
 * Lowers the calling thread to Android background priority, then runs the subclass's doWork.
 */
package unnamed;

public abstract class BackgroundPriorityTask implements Runnable {

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        doWork();
    }

    public abstract void doWork();
}
