package com.microblink

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.microblink.core.BlinkReceiptCoreSdk
import com.microblink.core.Timberland
import com.microblink.core.internal.IOUtils
import com.microblink.core.internal.StringUtils
import java.io.File
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a merchant CSV file from its remote source via [MerchantRepository.merchants],
 * writes it to an ALP file, and updates the date of the remote CSV file cached locally (for
 * easier comparison in future attempts) via [MerchantRepository.cacheLastModified].
 *
 */
internal class CSVMerchantWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork() = withContext(Dispatchers.IO) {
        val context = BlinkReceiptCoreSdk.applicationContext()!!
        val repository = MerchantRepository(context)
        try {
            val latestVersion = repository.lastModified()
            val cachedVersion = repository.cachedLastModified()
            // Fetch when either date is unknown or the remote file is newer than the one cached.
            if (latestVersion == null || cachedVersion == null || latestVersion.after(cachedVersion)) {
                val merchantNames = repository.merchants()
                // An empty or missing list keeps the existing file and leaves the cached date
                // unchanged.
                if (merchantNames == null || StringUtils.isNullOrEmpty(merchantNames)) return@withContext Result.success()
                val directory = MerchantRepository.directory(context)
                // The directory must exist before the file inside it can be written.
                directory.mkdirs()
                IOUtils.atomicWrite(
                    File(directory.absolutePath, "merchant-names-all.alp"),
                    merchantNames.toByteArray(StandardCharsets.UTF_8)
                )
                // With no remote date there is nothing to compare against, so the cache is cleared
                // and the next run downloads again.
                if (latestVersion != null) repository.cacheLastModified(latestVersion.time)
                else repository.clearLastModified()
                Timberland.d("Merchants successfully fetched from server")
            }
            return@withContext Result.success()
        } catch (e: Exception) {
            Timberland.e(e)

            // we need to clear the last modified so that we try again later
            repository.clearLastModified()
            // Failure rather than retry; the cleared date makes the next scheduled run download
            // again.
            return@withContext Result.failure()
        }
    }
}
