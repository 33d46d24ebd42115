/*
 * Runs the SDK's background work on three scheduled thread pools, each with ten core threads.
 * Location uploads go to uploadExecutor, network tasks (immediate or delayed) to delayedExecutor,
 * and action handlers and plain actions to actionExecutor. networkTasks maps a task's canonical
 * class name to its pending runnable, so for the eight tracked network task types only one
 * instance that still allows retries can be pending at a time; uploadTasks tracks uploads by
 * location request id. The upload and network submit paths drop a task while their pool is
 * terminating, build a new pool once it has terminated, and install a rejection handler that
 * removes the tracking entry. removeAllTasks can shut the delayed pool down, after which the next
 * submit builds a replacement.
 */
package com.nortafen.m2m.internal.util;

import android.content.Context;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.actions.ActionHandler;
import com.nortafen.m2m.internal.actions.ActionHandlerContext;
import com.nortafen.m2m.internal.actions.ActionHandlerFactoryException;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.AdvertiserDecisionNetTask;
import com.nortafen.m2m.internal.network.CheckInNetTask;
import com.nortafen.m2m.internal.network.DeviceInitNetTask;
import com.nortafen.m2m.internal.network.GetCheckInLocationNetTask;
import com.nortafen.m2m.internal.network.GetLocationsNetTask;
import com.nortafen.m2m.internal.network.LocationLogNetTask;
import com.nortafen.m2m.internal.network.LocationNotifyExitNetTask;
import com.nortafen.m2m.internal.network.LocationNotifyNetTask;
import com.nortafen.m2m.internal.network.OkNetworkTask;
import com.nortafen.m2m.internal.network.PublisherInitNetTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExecutorUtil {

    public static String TAG = "inmarket." + ExecutorUtil.class.getSimpleName();

    /**
     * Not final, so a terminated pool can be replaced. A ScheduledThreadPoolExecutor's queue is
     * unbounded, so work beyond ten busy threads waits in the queue instead of being rejected.
     */
    public static ScheduledThreadPoolExecutor uploadExecutor
            = new ScheduledThreadPoolExecutor(10);
    public static ScheduledThreadPoolExecutor delayedExecutor
            = new ScheduledThreadPoolExecutor(10);
    public static ScheduledThreadPoolExecutor actionExecutor
            = new ScheduledThreadPoolExecutor(10);

    /**
     * Keyed by canonical class name, so at most one runnable per class is recorded. A later put
     * for the same class overwrites the earlier entry.
     */
    public static final Map<String, Runnable> networkTasks
            = new ConcurrentHashMap<>();

    /**
     * Keyed by location request id; a second upload with the same id overwrites the first entry.
     */
    public static final Map<String, Runnable> uploadTasks = new ConcurrentHashMap<>();

    /**
     * Convenience method for executing the list of action handlers passed in. However, this is an
     * *intrinsically* synchronous operation. Notice that this method blocks until all of the
     * handlers in the list are done executing. See javadoc for
     * {@link java.util.concurrent.ExecutorService#invokeAll(Collection)}
     * for details.
     *
     * @param context  ActionHandlerContext to use to execute handlers
     * @param handlers possibly empty but never null list of action handlers
     */
    public static void executeActionHandlers2(ActionHandlerContext context,
                                              List<ActionHandler> handlers)
            throws InterruptedException {
        Log.verbose(TAG, "entering executeActionHandlers(ActionHandlerContext context, List<ActionHandler> handlers)");

        // The context is attached to every handler before any is submitted, because invokeAll
        // starts them right away.
        for (ActionHandler ah : handlers) {
            Log.verbose(TAG, "executeActionHandlers() - executing a " + ah.getClass().getCanonicalName());
            ah.withContext(context);
        }
        // Blocks until every handler has finished; an empty list returns at once. Results and
        // exceptions held in the returned futures are not examined here.
        actionExecutor.invokeAll(handlers);
    }

    public static void runDeferredActionHandlers(Context context) throws InterruptedException {
        Log.verbose(TAG, "entering executeDeferredActionHandlers(Context context)");
        // Wraps a plain Context in a fresh ActionHandlerContext so the deferred handlers can be
        // checked and run against it.
        ActionHandlerContext actionHandlerContext = new ActionHandlerContext();
        actionHandlerContext.setContext(context);
        executeDeferredActionHandlers2(actionHandlerContext);
    }

    /**
     * Execute any deferred handlers. Submits synchronous
     * requests directly. Note this is intrinsically synchronous.
     *
     * @param ahContext Action Handler Context
     */
    public static void executeDeferredActionHandlers2(ActionHandlerContext ahContext)
            throws InterruptedException {
        Log.verbose(TAG, "entering executeDeferredActionHandlers(ActionHandlerContext ahContext)");
        JSONArray array = State.getInstance().getDecisionData().getDeferredActionHandlers();
        try {
            JSONArray nonRunnable = new JSONArray();
            List<ActionHandler> runnable = new ArrayList<>();
            // A null or empty stored array builds nothing, but the store is still cleared below
            // and an empty list is run.
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject json = array.getJSONObject(i);
                        // The factory may return null for an unknown type. That entry is logged
                        // and not put back, so it is dropped from the store.
                        ActionHandler ah = ActionHandler.Type.factoryObject(json);
                        if (ah != null) {
                            // Handlers that cannot run in this context keep their JSON so they can
                            // be stored again. An entry that fails to parse or build only loses
                            // itself; the loop continues.
                            if (ah.canRun(ahContext))
                                runnable.add(ah);
                            else
                                nonRunnable.put(json);
                        } else {
                            Log.warn(TAG, "executeDeferredActionHandlersSynchronous()" +
                                    " - handler not found for json: " + json);
                        }
                    } catch (JSONException e) {
                        Log.warnThrowable(TAG, "JSONException", e);
                    } catch (ActionHandlerFactoryException e) {
                        Log.warnThrowable(TAG, "ActionHandlerFactoryException", e);
                    }
                }
            }

            // The whole list is cleared and only the non-runnable entries are re-added. Example: 3
            // stored, 1 runnable, 1 not runnable and 1 of unknown type leaves 1 stored and runs 1.
            State.getInstance().getDecisionData().clearDeferredActionHandlers();
            Log.verbose(TAG,
                    "deferred handlers, "
                            + runnable.size() + " runnable, " + nonRunnable.length() + " nonrunnable");
            for (int i = 0; i < nonRunnable.length(); i++) {
                State.getInstance().getDecisionData().addDeferredActionHandler(nonRunnable.getJSONObject(i));
            }

            // Runs after the store is rewritten and blocks until the runnable handlers finish.
            executeActionHandlers2(ahContext, runnable);
        } catch (JSONException e) {
            Log.warnThrowable(TAG, "JSONException", e);
        }
    }

    /**
     * Submits a {@link LocationLogNetTask} for execution on the upload executor. Pending upload
     * tasks are tracked in the {@link Map} {@code uploadTasks}, keyed by the task's location
     * request id.
     *
     * @param task A {@link LocationLogNetTask}
     */
    public static void submitLocationUpload(final LocationLogNetTask task) {
        final String requestId = task.getLocationRequestId();
        // The entry is recorded before the pool state is checked, so it exists while the task is
        // queued. It is taken out again if the pool is shutting down.
        uploadTasks.put(requestId, task);
        if (uploadExecutor.isTerminating()) {
            uploadTasks.remove(requestId);
            return;
        } else if (uploadExecutor.isTerminated()) {
            // Checked again under the class lock, so callers racing here create only one new pool.
            synchronized (ExecutorUtil.class) {
                if (uploadExecutor.isTerminated()) {
                    uploadExecutor = new ScheduledThreadPoolExecutor(10);
                }
            }
        }
        // A rejected task will never run, so its tracking entry is removed to keep uploadTasks
        // limited to pending uploads.
        uploadExecutor.setRejectedExecutionHandler((runnable, threadPoolExecutor) -> {
            Log.sdkLog.debug(TAG, runnable.toString() + " is rejected");
            uploadTasks.remove(requestId);
        });

        Log.sdkLog.debug(TAG, requestId + " for upload is added");

        // The finally block removes the entry after success or failure.
        // ScheduledThreadPoolExecutor wraps executed tasks in futures, so the rethrown exception
        // is held in a future no one reads, and the error log is its visible trace.
        uploadExecutor.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Log.errorThrowable(TAG, "Exception", e);
                throw new RuntimeException(e);
            } finally {
                uploadTasks.remove(requestId);
            }
        });
    }

    /**
     * Execute the requested action asynchronously, and immediately.
     *
     * @param r Runnable to be scheduled for execution.
     */
    public static void executeNetworkTask(Runnable r) {

        // The key is the canonical class name. r must therefore not be an anonymous or local
        // class: its canonical name is null, and ConcurrentHashMap rejects null keys.
        final String networkTaskId = r.getClass().getCanonicalName();

        // The check and the put form one step under the map's lock, so two callers cannot both
        // pass the check for the same task type.
        synchronized (networkTasks) {
            // Only the tracked types are checked. A general task skips the check and is still
            // recorded, replacing any entry of its class.
            if (!isGeneralTask(r)) {
                //Make sure that the task is not already running
                final Runnable currentTask = networkTasks.get(networkTaskId);
                if (currentTask != null && OkNetworkTask.class.isAssignableFrom(currentTask.getClass())) {
                    // A pending task that still allows retries counts as running, so the new one
                    // is dropped. One that no longer allows retries is evicted and the new task
                    // takes its place.
                    if (((OkNetworkTask) currentTask).isRetryAllowed()) {
                        Log.error(TAG, " inside isNetworkTaskActive - task already active");
                        return;
                    } else {
                        networkTasks.remove(networkTaskId);
                    }
                }
            }

            networkTasks.put(networkTaskId, r);
        }
        if (delayedExecutor.isTerminating()) {
            networkTasks.remove(networkTaskId);
            return;
        } else if (delayedExecutor.isTerminated()) {
            synchronized (ExecutorUtil.class) {
                if (delayedExecutor.isTerminated()) {
                    delayedExecutor = new ScheduledThreadPoolExecutor(10);
                }
            }
        }

        delayedExecutor.setRejectedExecutionHandler((runnable, threadPoolExecutor) -> {
            Log.sdkLog.debug(TAG, runnable.toString() + " is rejected");
            networkTasks.remove(networkTaskId);
        });
        delayedExecutor.execute(() -> {
            try {
                r.run();
            } catch (Exception e) {
                Log.errorThrowable(TAG, "Exception", e);
                throw new RuntimeException(e);
            } finally {
                // The two-argument remove deletes the entry only if it still maps to this r, so a
                // newer task of the same class that replaced it stays tracked.
                networkTasks.remove(networkTaskId, r);
            }
        });
    }

    /**
     * Execute the requested action asynchronously, but not immediately. The action will be
     * scheduled for execution after {@code delayInSeconds} seconds.
     *
     * @param r              a Runnable to be scheduled for execution
     * @param delayInSeconds how long to sleep before executing the action
     * @param isRetry        indicate if this is a retry request
     */
    public static void scheduleNetworkTask(final Runnable r, int delayInSeconds, final Boolean isRetry) {

        // The random id only ties together the log lines of one retry.
        String retryId = isRetry ? " retry ID:" + UUID.randomUUID().toString() : "";
        final String networkTaskId = r.getClass().getCanonicalName();

        // Unlike executeNetworkTask, general tasks are not recorded in networkTasks here at all.
        if (!isGeneralTask(r)) {
            synchronized (networkTasks) {
                final Runnable currentTask = networkTasks.get(networkTaskId);
                if (currentTask != null && OkNetworkTask.class.isAssignableFrom(currentTask.getClass())) {
                    if (((OkNetworkTask) currentTask).isRetryAllowed()) {
                        Log.warn(TAG, String.format("A %s NetworkTask is already running", r.getClass().getSimpleName()));
                        // For the decision task, the duplicate is also written to the device entry
                        // log.
                        if (r.getClass().getSimpleName().equalsIgnoreCase(AdvertiserDecisionNetTask.class.getSimpleName())) {
                            M2MServiceUtil.logDeviceEntry(State.getInstance().getAppContext().getApplicationContext(), "log", String.format("A %s NetworkTask is already running", r.getClass().getSimpleName()));

                        }
                        return;
                    } else {
                        networkTasks.remove(networkTaskId);
                    }
                }

                //Add task only if it was not there
                networkTasks.put(networkTaskId, r);
            }
        }


        Log.verbose(TAG, "M2M Scheduling " + r.getClass().getSimpleName() + " for execution in " + delayInSeconds + " seconds it is retry:" + isRetry + retryId);

        // These counts are only logged. The queue also holds scheduled tasks whose delay has not
        // yet passed.
        int queued = delayedExecutor.getQueue().size();
        int active = delayedExecutor.getActiveCount();
        int not_competed = queued + active;

        Log.error(TAG, "active = " + active + "queued = " + queued + "not completed = " + not_competed);
        if (delayedExecutor.isTerminating()) {
            Log.warn(TAG, "not adding Task" + r + " as it is terminating");
            networkTasks.remove(networkTaskId);
            return;
        } else if (delayedExecutor.isTerminated()) {
            synchronized (ExecutorUtil.class) {
                if (delayedExecutor.isTerminated()) {
                    Log.warn(TAG, "restarting after termination");
                    delayedExecutor = new ScheduledThreadPoolExecutor(10);
                }
            }
        }

        delayedExecutor.setRejectedExecutionHandler((runnable, threadPoolExecutor) -> {
            Log.warn(TAG, runnable.toString() + " is rejected in delayedThreadPool");
            networkTasks.remove(networkTaskId);
        });

        // Example: a delay of 30 runs the task no sooner than 30 seconds after this call. Its
        // tracking entry stays in place during the wait, so isNetworkTaskActive reports true
        // throughout. A zero or negative delay runs as soon as a thread is free.
        delayedExecutor.schedule(() -> {
            try {
                Log.verbose(TAG, "M2M Scheduled Task " + r.getClass().getSimpleName() + " kicking-off it is a retry:" + isRetry + retryId);
                r.run();
            } catch (Exception e) {
                Log.errorThrowable(TAG, "Exception", e);
                throw new RuntimeException(e);
            } finally {
                Log.verbose(TAG, "M2M Scheduled Task " + r.getClass().getSimpleName() + " complete it is a retry:" + isRetry + " retryId:" + retryId);
                networkTasks.remove(networkTaskId, r);
            }
        }, delayInSeconds, TimeUnit.SECONDS);
    }

    /**
     * Synchronized on the class, the same monitor the other paths use when replacing a pool. This
     * path only replaces a terminated pool and keeps no tracking entry.
     */
    public static synchronized void executeAction(final Runnable r) {
        if (actionExecutor.isTerminated()) {
            actionExecutor = new ScheduledThreadPoolExecutor(10);
        }
        actionExecutor.setRejectedExecutionHandler((runnable, threadPoolExecutor) -> Log.sdkLog.debug(TAG, runnable.toString() + " is rejected"));
        actionExecutor.execute(() -> {
            try {
                r.run();
            } catch (Exception e) {
                Log.errorThrowable(TAG, "Exception", e);
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Each runnable is submitted separately; none is awaited.
     */
    public static void executeActions(Collection<Runnable> runnables) {
        for (Runnable r : runnables)
            executeAction(r);
    }

    public static int countNetworkTasks() {
        // Counts and logs a copy, so the size and the logged entries agree even while tasks finish
        // concurrently.
        final Map<String, Runnable> ntasks = new HashMap<>(networkTasks);
        int count = ntasks.size();

        for (Map.Entry<String, Runnable> task : ntasks.entrySet()) {
            Log.error(TAG, " task " + task.getKey() + " = " + task.getValue());
        }

        return count;
    }

    /**
     * Returns TRUE if a network call runnable of the same type is actively queued or running
     *
     * @param clazz TaskRunnable.class
     * @return true if a network call runnable of the same type is actively queued or running
     */
    public static boolean isNetworkTaskActive(Class clazz) {
        final String networkTaskId = clazz.getCanonicalName();

        final Runnable currentTask = networkTasks.get(networkTaskId);

        // Uses the same rule as the submit paths. It also has a side effect: an entry whose task
        // no longer allows retries is removed.
        if (currentTask != null && OkNetworkTask.class.isAssignableFrom(currentTask.getClass())) {
            if (((OkNetworkTask) currentTask).isRetryAllowed()) {
                Log.error(TAG, "active networks " + networkTasks.size() + " tasks; current task " + currentTask.getClass().getSimpleName());
                return true;
            } else {
                networkTasks.remove(networkTaskId);
            }
        }
        return false;
    }

    /**
     * Returns TRUE if the runnable is none of the network task types that are tracked so that
     * only one of each runs at a time.
     *
     * @param r task to check
     * @return true if it is a general task
     */
    public static boolean isGeneralTask(Runnable r) {
        // Uses instanceof, so subclasses of these eight types are tracked as well.
        return !(r instanceof AdvertiserDecisionNetTask)
                && !(r instanceof GetLocationsNetTask)
                && !(r instanceof LocationNotifyExitNetTask)
                && !(r instanceof LocationNotifyNetTask)
                && !(r instanceof PublisherInitNetTask)
                && !(r instanceof CheckInNetTask)
                && !(r instanceof GetCheckInLocationNetTask)
                && !(r instanceof DeviceInitNetTask);
    }

    /**
     * Terminate if queued tasks are greater than 10 and cancel all tasks in it.
     */
    public static void removeAllTasks() {
        int queued = delayedExecutor.getQueue().size();
        int active = delayedExecutor.getActiveCount();
        int not_competed = queued + active;

        Log.error(TAG, "Remove all Tasks:active " + active + " queued " + queued + " not completed= " + not_competed);

        // Acts only above ten queued. Example: 11 queued calls shutdownNow, which interrupts
        // running tasks and discards queued ones, then waits up to 10 seconds. With 10 queued,
        // nothing happens.
        if (queued > 10) {
            delayedExecutor.shutdownNow();
            try {
                delayedExecutor.awaitTermination(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Cleared after the wait, so entries left by interrupted or discarded tasks cannot
            // block new ones. The next submit finds the pool terminated and builds a new one; if
            // the wait timed out, it finds it terminating and drops the task.
            networkTasks.clear();
        }
    }
}
