// Stand-in for com.google.android.gms.gcm.GcmTaskService of Play services GCM (not served): a
// service started with ACTION_TASK_READY and a task's tag runs onRunTask on a thread of its own,
// then stops that start; ACTION_INITIALIZE calls onInitializeTasks.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";
    public static final String EXTRA_TAG = "tag";

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null && SERVICE_ACTION_INITIALIZE.equals(intent.getAction())) {
            onInitializeTasks();
            stopSelf(startId);
        } else if (intent != null && SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
            final String tag = intent.getStringExtra(EXTRA_TAG);
            final Bundle extras = intent.getExtras();
            new Thread(() -> {
                try {
                    onRunTask(new TaskParams(tag, extras));
                } finally {
                    stopSelf(startId);
                }
            }, "GcmTaskService-" + tag).start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
