/*
 * Background job that reads the app's current permission state and reports it through
 * SendPermissionsUseCase. The use case is injected by Hilt, while the context and worker
 * parameters arrive as assisted arguments.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teltelin.core.shared.Resource
import com.teltelin.modules.networking.data.model.PermissionValues
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.teltelin.swagbucksmobile.model.domain.SendPermissionsUseCase

@HiltWorker
class SendPermissionsWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val sendPermissionsUseCase: SendPermissionsUseCase,
) : CoroutineWorker(appContext, params) {
    
    override suspend fun doWork(): Result {
        return try {
            // Check current permissions
            val permissions = AppUtility.checkSelfPermissions(appContext)
            
            val result = sendPermissionsUseCase(with(permissions) { PermissionValues(locationStatus, isPreciseLocation, isCameraEnabled, isNotificationEnabled) })
            
            // Only a Success carrying non-null data counts as success. Any other result fails the
            // work without a retry, while a thrown exception asks WorkManager to retry.
            if (result is Resource.Success<*> && result.data != null) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
