/*
 * Result wrapper: Success always holds data, while Error holds an optional message, optional data
 * and a code defaulting to 601.
 */
package com.teltelin.core.shared

sealed class Resource<T> {
    data class Success<T>(override val data: T) : Resource<T>()
    data class Error<T>(val message: String?, override val data: T? = null, val code: Int = 601) : Resource<T>()

    abstract val data: T?

    companion object {
        fun <T> success(data: T): Resource<T> = Success(data)
        fun <T> error(message: String?, data: T? = null, code: Int = 601): Resource<T> = Error(message, data, code)
    }
}
