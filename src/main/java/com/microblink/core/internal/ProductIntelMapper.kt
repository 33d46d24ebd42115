/*
 * Flattens one lookup result into string parameters. It adds fixed debugger, source and receipt-id
 * entries, plus per-result entries keyed by log(i, name).
 */
@file:JvmName("ProductIntelMapper")

package com.microblink.core.internal

import com.microblink.core.Timberland
import com.microblink.core.internal.services.ProductIntelLookupResults

@JvmName("toParameters")
@JvmOverloads
fun ProductIntelLookupResults.toParameters(i: Int = 0, debugger: Boolean = false, blinkReceiptId: String): Map<String, String> = buildMap {
    put("debugger", "$debugger")
    put("source", "android")
    put("blink_receipt_id", blinkReceiptId)
    // Serializes the parameters to JSON with the shared Gson. On failure it logs the error and
    // leaves out the request entry.
    parameters()?.runCatching {
        SerializationUtils.gson.toJson(this)
    }?.onFailure {
        Timberland.e(it)
    }?.getOrNull()?.let {
        val key = log(i, "request")
        Timberland.d(it)
        put(key, it)
    }
    put(log(i, "status_code"), "${statusCode()}")
    put(log(i, "duration"), "${duration()}")
    // The response and throwable entries appear only when they are non-null.
    raw()?.let { put(log(i, "response"), it) }
    throwable()?.let { put(log(i, "throwable"), it.toString()) }
}

/**
 * For example, log(2, "duration") gives log[2][duration].
 */
fun log(i: Int, s: String) = "log[$i][$s]"
