// Stand-in for com.google.android.gms.gcm.GcmNetworkManager of Play services GCM (not served):
// there are no Play services here, so scheduled tasks are kept in this process and run only when
// their service is started with the task's tag (GcmTaskService.ACTION_TASK_READY).
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    private final Context context;
    private final List<Task> scheduled = new ArrayList<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context.getApplicationContext());
        }
        return instance;
    }

    /** A task with the tag of a kept one replaces it when updateCurrent is set, else it is dropped. */
    public synchronized void schedule(Task task) {
        for (int i = 0; i < scheduled.size(); i++) {
            Task old = scheduled.get(i);
            if (old.getTag().equals(task.getTag()) && old.getServiceName().equals(task.getServiceName())) {
                if (task.isUpdateCurrent()) {
                    scheduled.set(i, task);
                }
                return;
            }
        }
        scheduled.add(task);
    }

    public synchronized void cancelTask(String tag, Class<?> service) {
        for (int i = scheduled.size() - 1; i >= 0; i--) {
            Task t = scheduled.get(i);
            if (t.getTag().equals(tag) && t.getServiceName().equals(service.getName())) {
                scheduled.remove(i);
            }
        }
    }

    public synchronized void cancelAllTasks(Class<?> service) {
        for (int i = scheduled.size() - 1; i >= 0; i--) {
            if (scheduled.get(i).getServiceName().equals(service.getName())) {
                scheduled.remove(i);
            }
        }
    }

    /** The tasks kept for the service, in the order they were scheduled. */
    public synchronized List<Task> getScheduledTasks(Class<?> service) {
        List<Task> result = new ArrayList<>();
        for (Task t : scheduled) {
            if (t.getServiceName().equals(service.getName())) {
                result.add(t);
            }
        }
        return result;
    }
}
