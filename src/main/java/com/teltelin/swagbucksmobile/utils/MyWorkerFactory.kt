package com.teltelin.swagbucksmobile.utils

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.teltelin.swagbucksmobile.model.domain.SendPermissionsUseCase
import javax.inject.Inject
import javax.inject.Provider

/**
 * The app's WorkManager factory: it builds SendPermissionsWorker with its use case. A worker it
 * does not build (null) is built by WorkManager's default factory. The use case comes through a
 * provider, as in the worker's own factory, so the API client is built when a worker first needs
 * it, not while the Application is injected (before the stored API origin is read).
 */
class MyWorkerFactory @Inject constructor(
    private val sendPermissionsUseCase: Provider<SendPermissionsUseCase>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        SendPermissionsWorkerKt.SendPermissionsWorkerClassName -> SendPermissionsWorker(appContext, workerParameters, sendPermissionsUseCase.get())
        else -> null
    }
}
