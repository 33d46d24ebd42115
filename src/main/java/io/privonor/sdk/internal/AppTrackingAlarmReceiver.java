/*
 * Alarm receiver that runs one round of app tracking, usage collection and, unless paused, usage
 * sync on a BackgroundTask. The pending broadcast is finished when the task posts its result. Each
 * round increments the stored counter "dk_stat_c", which createDiagnosticsBundle reports as
 * usage_job_run_count.
 */
package io.privonor.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import unnamed.BackgroundTask;
import unnamed.SdkLog;
import androidx.annotation.RestrictTo;
import unnamed.Startup;

/**
 * Class that makes sure that the usage collection runs in the background.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppTrackingAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(@NonNull Context context, Intent intent) {
        Startup.init(context);
        // goAsync keeps the broadcast open after onReceive returns; onPostExecute of the task
        // finishes it.
        PendingResult result = goAsync();
        AlarmTrackingTask backgroundRunner = new AlarmTrackingTask(result);
        backgroundRunner.execute(context);
    }

    public static final class AlarmTrackingTask extends BackgroundTask<Void> {
        public final PendingResult result;

        public AlarmTrackingTask(PendingResult result) {
            super("atr");
            this.result = result;
        }

        @Override
        public final Void doWork(@NonNull Context context) {
            // Any exception is reported and swallowed, so doWork returns normally and
            // onPostExecute still finishes the result.
            try {
                AppTracker.Holder.get().track(context);
                UsageCollector.collect(context);

                new SharedPreferencesProvider.Editor()
                        .increment("dk_stat_c")
                        .apply(context);

                // While sync is paused only this step is skipped; tracking, collection and the
                // counter still run.
                if (!SdkUtils.isUsageSyncPaused(context)) {
                    UsageSync.start(context);
                }
            } catch (Exception exc) {
                SdkLog.reportException("Pokemon", exc);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            this.result.finish();
        }
    }


}
