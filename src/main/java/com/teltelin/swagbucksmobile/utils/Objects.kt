/*
 * Null-tolerant equality: two nulls are equal, one null never is, otherwise equals decides.
 */
package com.teltelin.swagbucksmobile.utils

object Objects {
    fun equals(a: Any?, b: Any?): Boolean {
        if (a == null) return b == null
        if (b == null) return false
        return a == b
    }
}
