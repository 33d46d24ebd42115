/*
 * Completes each TaskAttempt's created Task. On success it stores the attempt's grantedOnSuccess
 * in GeofencingTaskBase.permissionGranted and returns onSuccess; on failure it clears the flag and
 * lets the attempt's toFailedTask decide the resulting Task.
 */
package com.ralrelix.sdk.location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public final class PermissionCheckContinuation<O> implements Continuation<O, Task<O>> {

    public final GeofencingTaskBase.TaskAttempt<?, O> attempt;

    public PermissionCheckContinuation(GeofencingTaskBase.TaskAttempt<?, O> attempt) {
        this.attempt = attempt;
    }

    @Override
    public final Task<O> then(@NonNull Task<O> task)
        throws Exception {
      try {
        task.getResult();

        // set the allowed state on success
        GeofencingTaskBase.permissionGranted = attempt.grantedOnSuccess;

        return attempt.onSuccess();
      } catch (RuntimeExecutionException e) {
        GeofencingTaskBase.permissionGranted = false;

        return attempt.toFailedTask(e);
      }
    }

  }
