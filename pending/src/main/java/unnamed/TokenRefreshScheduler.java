/*
 * Decides when a token refresh worker runs: only while the active count is above zero and the app
 * is not in the background. Counts arrive through updateActiveCount, background changes through a
 * BackgroundDetector listener that reaches back through the static accessors, and scheduleRefresh
 * sets the worker's target time from a token before scheduling.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.internal.firebase_auth_api.zzagw;
import androidx.annotation.VisibleForTesting;

public final class TokenRefreshScheduler {
    public volatile int activeCount;
    public volatile boolean isInBackground;
    public final RefreshWorker refreshWorker;

    public TokenRefreshScheduler(AppInstance firebaseApp) {
        this(firebaseApp.getApplicationContext(), new RefreshWorker(firebaseApp));
    }

    @VisibleForTesting
    public TokenRefreshScheduler(Context context, RefreshWorker refreshWorker) {
        super();
        this.isInBackground = false;
        this.activeCount = 0;
        this.refreshWorker = refreshWorker;
        // The detector is set up on the application context before the listener is added, so
        // background changes reach this scheduler from construction on.
        BackgroundDetector.initialize(((Application)context.getApplicationContext()));
        BackgroundDetector.getInstance().addListener(new BackgroundListener(this));
    }

    public static RefreshWorker getRefreshWorker(TokenRefreshScheduler scheduler) {
        return scheduler.refreshWorker;
    }

    public static void setInBackground(TokenRefreshScheduler scheduler, boolean inBackground) {
        scheduler.isInBackground = inBackground;
    }

    public static boolean checkShouldRefresh(TokenRefreshScheduler scheduler) {
        return scheduler.shouldRefresh();
    }

    public final void cancelRefresh() {
        this.refreshWorker.cancel();
    }

    public final void updateActiveCount(int count) {
        // Only a change from zero to a positive count schedules, and only a change from nonzero to
        // zero cancels, while a change between two positive counts just stores the new count.
        if(count > 0 && this.activeCount == 0) {
            this.activeCount = count;
            if(this.shouldRefresh()) {
                this.refreshWorker.schedule();
            }
        }
        else if(count == 0 && this.activeCount != 0) {
            this.refreshWorker.cancel();
        }

        this.activeCount = count;
    }

    public final void scheduleRefresh(zzagw token) {
        if(token == null) {
            return;
        }

        long expiresInSeconds = token.zza();
        // A lifetime of zero or less falls back to 3600 seconds.
        if(expiresInSeconds <= 0L) {
            expiresInSeconds = 3600L;
        }

        // The lifetime is turned into milliseconds and added to the token's zzb value; with 3600
        // seconds and zzb 1000 the target is 3601000.
        long refreshAt = expiresInSeconds * 1000L + token.zzb();
        this.refreshWorker.refreshAtMillis = refreshAt;
        this.refreshWorker.retryMillis = -1L;
        if(this.shouldRefresh()) {
            this.refreshWorker.schedule();
        }
    }

    public final boolean shouldRefresh() {
        return this.activeCount > 0 && !this.isInBackground;
    }
}
