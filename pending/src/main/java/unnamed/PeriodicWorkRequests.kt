/*
 * Generic shortcuts that create WorkManager PeriodicWorkRequest builders for a reified worker
 * type, passing W::class.java plus the interval and optional flex arguments straight to the
 * matching builder constructor; callers still configure and build the request.
 */
package unnamed

import android.os.Build
import androidx.work.ListenableWorker
import java.time.Duration
import java.util.concurrent.TimeUnit
import androidx.annotation.RequiresApi

public inline fun <reified W : ListenableWorker> periodicRequest(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit
): PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(
    W::class.java,
    repeatInterval,
    repeatIntervalTimeUnit
)

public inline fun <reified W : ListenableWorker> periodicRequestWithFlex(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit,
    flexTimeInterval: Long,
    flexTimeIntervalUnit: TimeUnit
): PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(
    W::class.java,
    repeatInterval,
    repeatIntervalTimeUnit,
    flexTimeInterval,
    flexTimeIntervalUnit
)

/**
 * The Duration overloads need API 26 (Build.VERSION_CODES.O) because java.time.Duration is only
 * available from that level.
 */
@RequiresApi(Build.VERSION_CODES.O)
public inline fun <reified W : ListenableWorker> periodicRequest(repeatInterval: Duration): PeriodicWorkRequest.Builder =
    PeriodicWorkRequest.Builder(W::class.java, repeatInterval)

@RequiresApi(Build.VERSION_CODES.O)
public inline fun <reified W : ListenableWorker> periodicRequestWithFlex(
    repeatInterval: Duration,
    flexTimeInterval: Duration,
): PeriodicWorkRequest.Builder = PeriodicWorkRequest.Builder(W::class.java, repeatInterval, flexTimeInterval)
