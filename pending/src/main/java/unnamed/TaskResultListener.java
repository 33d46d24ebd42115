/*
 * Completes a task source with a result's id once that result is registered, unregistered or
 * errored.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultListener implements ResultListener {
    public final TaskCompletionSource<String> resultSource;

    public TaskResultListener(TaskCompletionSource<String> resultSource) {
        this.resultSource = resultSource;
    }

    @Override
    public boolean onResult(TaskResult taskResult) {
        // Any other state returns false and leaves the source pending, so a later result can still
        // complete it.
        if (!taskResult.isRegistered()) {
            if (!taskResult.isUnregistered()) {
                if (!taskResult.isErrored()) {
                    return false;
                }
            }
        }

        // trySetResult does nothing after the first completion, so repeated results keep the first
        // id.
        resultSource.trySetResult(taskResult.getId());
        return true;
    }

    @Override
    public boolean onException(Exception e) {
        // Exceptions are declined without touching the source.
        return false;
    }
}
