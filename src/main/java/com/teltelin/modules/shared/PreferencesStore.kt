package com.teltelin.modules.shared

import kotlinx.coroutines.flow.Flow

/**
 * Interface for managing preferences storage.
 * Offers suspend functions and Flow-based observation.
 */
interface PreferencesStore {

    /**
     * Saves a value for the given [key].
     */
    suspend fun <T> save(key: String, value: T)

    /**
     * Retrieves a string value for the given [key].
     */
    suspend fun getString(key: String, defaultValue: String = ""): String


    /**
     * Removes the value associated with the given [key].
     */
    suspend fun remove(key: String)

    /**
     * Removes all stored values.
     */
    suspend fun clear()

    /**
     * Returns a Flow emitting updates for the given [key] as a String.
     */
    fun observeString(key: String): Flow<String?>

    /**
     * Returns defaultValue, false unless given, when nothing is stored under key.
     */
    suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /**
     * Int.MIN_VALUE is the default, so a caller can tell a missing key from a stored zero.
     */
    suspend fun getInt(key: String, defaultValue: Int = Int.MIN_VALUE): Int

    /**
     * Long.MIN_VALUE is the default for the same reason: zero stays a real stored value.
     */
    suspend fun getLong(key: String, defaultValue: Long = Long.MIN_VALUE): Long

    /**
     * The default is the same Int.MIN_VALUE as in getInt.
     */
    fun observeInt(key: String, defaultValue: Int = Int.MIN_VALUE): Flow<Int?>

    /**
     * Performs a blocking call to set or get a value. Use with caution.
     */
    fun <T> withBlocking(block: suspend PreferencesStore.() -> T): T
}
