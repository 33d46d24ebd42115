package com.talvato.android.quinoa.lib.visit;

import androidx.annotation.NonNull;

/**
 * A way of pulling visit locations on a schedule: once now, periodically, or no more.
 */
public interface IVisitLocationStrategy {

    void cancelAllPendingUpdates();

    void requestSingleImmediateUpdate(long locationExpirationMs, long locationIntervalMs,
                                      @NonNull DetectType detectType, @NonNull VisitType visitType);

    void restartPeriodicUpdates(@NonNull VisitLocationRequest locationRequest);
}
