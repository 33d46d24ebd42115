package com.elnezo.cuebiqsdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Looper;

import com.elnezo.cuebiqsdk.model.listener.GoogleAIDCallback;
import com.elnezo.cuebiqsdk.model.wrapper.GoogleAIDInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Cuebiq: without Play services the advertising id lookup ends in onError, delivered on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleAIDAsyncTaskTest {

    @Test
    public void failedLookupReportsAnErrorOnTheMainThread() throws Exception {
        final String[] outcome = {null};
        final Thread[] thread = {null};
        GoogleAIDAsyncTask task = new GoogleAIDAsyncTask(new GoogleAIDCallback() {
            @Override
            public void onSuccess(GoogleAIDInfo googleAIDInfo) {
                outcome[0] = "success";
            }

            @Override
            public void onError() {
                outcome[0] = "error";
                thread[0] = Thread.currentThread();
            }
        });

        task.execute(RuntimeEnvironment.getApplication());
        assertNull(task.get(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();

        assertEquals("error", outcome[0]);
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
    }
}
