/*
 * Stores values as JSON strings in a SharedPreferences instance and reads or deletes them by key.
 * The instance is requested once, off the main thread, when the object is built, and every
 * operation awaits that same Deferred, so early calls suspend until it is ready. Each operation
 * runs on Dispatchers.IO, logs any failure through Timberland and returns null or Unit instead of
 * throwing.
 */
package com.microblink.core.internal

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.core.content.edit
import com.microblink.core.IdGenerator
import com.microblink.core.Timberland
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * [WorkerStore] backed by the shared preferences provided by [SecureStorage].
 */
@Keep
internal class WorkerStoreImpl(
    private val context: Context,
    private val preferences: SecureStorage,
    private val name: String,
    private val encrypted: Boolean = true,
    coroutineScope: CoroutineScope = Scopes.INSTANCE.applicationScope
) : WorkerStore {

    /**
     * Starts at once in the given scope; if storage throws, every later await rethrows that error,
     * which each operation below catches and logs.
     */
    private val sharedPreferences: Deferred<SharedPreferences> =
        coroutineScope.async(Dispatchers.IO) {
            preferences.storage(context.applicationContext, name, encrypted)
        }

    override suspend fun data(key: String?): String? {
        return withContext(Dispatchers.IO) {
            runCatching {
                // A missing key yields the null default.
                sharedPreferences.await().getString(key, null)
            }.onFailure {
                Timberland.e(it)
            }.getOrNull()
        }
    }

    override suspend fun delete(key: String?) {
        return withContext(Dispatchers.IO) {
            runCatching {
                // commit = true writes to disk before returning, which is why this runs on the IO
                // dispatcher.
                sharedPreferences.await().edit(commit = true) {
                    remove(key)
                }
            }.getOrElse {
                Timberland.e(it)
            }
        }
    }

    override suspend fun store(value: Any): String? {
        return withContext(Dispatchers.IO) {
            runCatching {
                // A null JSON result leaves withContext directly with null, skipping key
                // generation and logging.
                SerializationUtils.gson.toJson(value) ?: return@withContext null
            }.mapCatching { data ->
                IdGenerator().id().also { key ->
                    sharedPreferences.await().edit(commit = true) {
                        // The fresh id is the return value, so callers keep it to read or delete
                        // this entry later.
                        putString(key, data)
                    }
                }
            }.onFailure {
                Timberland.e(it)
            }.getOrNull()
        }
    }
}
