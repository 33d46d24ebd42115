/*
 * Registers for location updates as a WorkManager job: enqueueOneTime builds and enqueues one
 * one-time request, and WorkManager later runs doWork on a coroutine, which calls the
 * LocationManager singleton's registration handler.
 */
package com.nortafen

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nortafen.m2m.internal.geofence.LocationManager

internal class HandleIntentWorker(val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * Returns success once registerForLocationUpdates returns, without checking any outcome of it.
     */
    override suspend fun doWork(): Result {
        val locationManager = LocationManager.getInstance(context)
        locationManager.registrationHandler.registerForLocationUpdates()
        val result = Result.success()
        return result
    }

    companion object {

        /**
         * Enqueues a one-time request for this worker
         *
         * @param context the context used to get the WorkManager
         */
        fun enqueueOneTime(context: Context) {
            val request = OneTimeWorkRequestBuilder<HandleIntentWorker>().build()
            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(request)
        }

    }
}
