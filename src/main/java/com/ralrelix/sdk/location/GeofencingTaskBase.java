/*
 * Wraps each location or geofencing client call in a TaskAttempt. The attempt checks location
 * permission first, turns exceptions thrown while creating the call into failed Tasks, and records
 * the outcome in the shared static permissionGranted flag. A TaskAttempt runs either directly
 * through call() or as a continuation, where then() rethrows the previous task's failure before
 * calling call(). PermissionCheckContinuation then routes the created Task's result to onSuccess
 * or toFailedTask.
 */
package com.ralrelix.sdk.location;

import androidx.annotation.NonNull;

import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.logging.Logger2;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Provides basic Geofencing API Client functionality for subclasses.
 */
public abstract class GeofencingTaskBase {

  public static final Logger2 logger = new Logger2(GeofencingTaskBase.class.getName());

  // Cleared whenever location access is missing or a task fails
  public static boolean permissionGranted;

  public abstract class TaskAttempt<I, O> implements Callable<Task<O>>, Continuation<I, Task<O>> {

    /**
     * Stored into permissionGranted when the created Task succeeds. The no-arg constructor uses
     * true.
     */
    public final boolean grantedOnSuccess;

    public TaskAttempt() {
      this(true);
    }

    public TaskAttempt(boolean grantedOnSuccess) {
      this.grantedOnSuccess = grantedOnSuccess;
    }

    @Override
    public final Task<O> call() {
      // Checked before createTask, so no client call is made without permission.
      if (!AppConfig.getInstance().permissions.hasLocationPermission()) {
        permissionGranted = false;
        return onError(new IllegalStateException("Location permission not granted"));
      }

      // Exceptions thrown while creating the task, such as a SecurityException, become failed
      // Tasks rather than escaping to the caller.
      try {
        return createTask().continueWithTask(new PermissionCheckContinuation<O>(this));
      } catch (SecurityException se) {
        permissionGranted = false;
        return onError(se);
      } catch (Exception e) {
        permissionGranted = false;
        return onError(e);
      }
    }

    @Override
    public final Task<O> then(@NonNull Task<I> task)
        throws Exception {
      // rethrows the failure of the previous task
      task.getResult();

      // execute the task creator
      return call();
    }

    public abstract Task<O> createTask();

    /**
     * Unwraps the cause so callers see the original error rather than the
     * RuntimeExecutionException wrapper.
     */
    public Task<O> toFailedTask(RuntimeExecutionException e) {
      Exception error = e;
      if (e.getCause() instanceof Exception) {
        error = (Exception) e.getCause();
      }

      return onError(error);
    }

    Task<O> onSuccess() {
      return Tasks.forResult(null);
    }

    Task<O> onError(Exception error) {
      return Tasks.forException(error);
    }
  }

  public final GeofencingClient getGeofencingClient() {
    return LocationServices.getGeofencingClient(AppConfig.getInstance().contextHolder.context);
  }

  /**
   * Current permissions are read first, so a revoked permission clears the flag before it is
   * returned. A true result needs both current permission and a last attempt that succeeded with
   * grantedOnSuccess true.
   */
  public final synchronized boolean hasLocationPermission() {
    if (!AppConfig.getInstance().permissions.hasLocationPermission()) {
      permissionGranted = false;
    }

    return permissionGranted;
  }
}
