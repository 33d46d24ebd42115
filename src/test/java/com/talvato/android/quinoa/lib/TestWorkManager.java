package com.talvato.android.quinoa.lib;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Test set-up of the SDK's host: the application context the SDK keeps (as Sense360.start or a
 * worker would store it), and a WorkManager whose tasks are only collected, never run, so that
 * no SDK worker (downloads, location pulls) runs behind a test's back.
 */
public final class TestWorkManager {

    static final List<Runnable> QUEUED = new ArrayList<>();

    private TestWorkManager() {
    }

    public static void install(Context context) throws Exception {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Sense360Internal.storeContextStaticallyForTesting(context);
        QUEUED.clear();
        Executor queue = QUEUED::add;
        WorkManager.initialize(context, new Configuration.Builder()
                .setExecutor(queue)
                .setTaskExecutor(queue)
                .build());
    }
}
