/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status, an optional message and a numeric code,
 * and the companion factories build each case. Equality and hashing use status, message and data
 * but not code, so two results that differ only in code compare equal.
 */
package com.teltelin.modules.shared

class Resource<T>(val status: Status, val data: T?, val message: String?, val code: Int? = -1) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The class check uses the erased Resource class, so resources with different type
        // arguments can still be equal.
        if (o == null || Resource::class.java != o.javaClass) return false

        val resource = o as Resource<T?>

        if (status != resource.status) return false
        if (if (message != null) message != resource.message else resource.message != null) return false
        return if (data != null) data == resource.data else resource.data == null
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", code=" + code +
                '}'
    }

    companion object {
        fun <T> success(data: T?): Resource<T> {
            // Success always carries code 200 and no message.
            return Resource(Status.SUCCESS, data, null, 200)
        }

        /**
         * Code defaults to 601 unless the caller passes one.
         */
        fun <T> error(message: String?, data: T?, code: Int = 601): Resource<T> {
            return Resource(Status.ERROR, data, message, code)
        }

        fun <T> loading(data: T?): Resource<T> {
            // Loading keeps the constructor's default code of -1.
            return Resource(Status.LOADING, data, null)
        }
    }
}
