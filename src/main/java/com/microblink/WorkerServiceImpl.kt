package com.microblink

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.microblink.core.Timberland
import com.microblink.core.internal.Scopes
import com.microblink.core.internal.SerializationUtils
import com.microblink.core.internal.WorkerStore
import com.microblink.core.internal.WorkerStoreImpl
import com.microblink.core.NoOpLogger
import com.microblink.internal.LinuxMessage
import com.microblink.internal.LogServiceImpl
import com.microblink.internal.SecureStore
import kotlinx.coroutines.launch

/**
 * Sends the recognizer's logs in the background: each message is kept in the encrypted work
 * store ([WorkerService.FILE_NAME]) and a [LinuxLogWorker] posts it once the network is up, then
 * removes it.
 */
internal class WorkerServiceImpl(private val context: Context) : WorkerService {

    private val store: WorkerStore = store(context)

    override fun linux(message: LinuxMessage) {
        Scopes.INSTANCE.applicationScope.launch {
            try {
                val key = store.store(message) ?: return@launch
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequest.Builder(LinuxLogWorker::class.java)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInputData(Data.Builder().putString(LinuxLogWorker.KEY, key).build())
                        .build()
                )
            } catch (e: Throwable) {
                Timberland.e(e)
            }
        }
    }

    companion object {
        fun store(context: Context): WorkerStore =
            WorkerStoreImpl(context.applicationContext, SecureStore(BlinkReceiptSdk.sdk(), NoOpLogger()), WorkerService.FILE_NAME)
    }
}

/**
 * Posts one stored log message; the message stays stored (and the work is retried) until the
 * post goes through.
 */
internal class LinuxLogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val key = inputData.getString(KEY) ?: return Result.failure()
        val store = WorkerServiceImpl.store(applicationContext)
        val data = store.data(key) ?: return Result.failure()
        val message = try {
            SerializationUtils.gson.fromJson(data, LinuxMessage::class.java)
        } catch (e: Exception) {
            Timberland.e(e)
            null
        }
        if (message == null) {
            store.delete(key)
            return Result.failure()
        }
        LogServiceImpl().linux(message) ?: return Result.retry()
        store.delete(key)
        return Result.success()
    }

    companion object {
        const val KEY = "key"
    }
}
