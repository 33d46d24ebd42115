package com.teltelin.swagbucksmobile.utils

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject

/**
 * The app's WorkManager factory. A worker it does not build (null) is built by WorkManager's
 * default factory.
 */
class MyWorkerFactory @Inject constructor() : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = null
}
