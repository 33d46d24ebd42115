/*
 * Computes an HMAC-SHA256 of the receiver string, keyed with a Base64-decoded key, and returns it
 * as lowercase hex. Any failure is printed and turned into an empty string, so callers must treat
 * an empty result as an error.
 */
package com.nortafen.m2m.internal.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun String.hmacSha256Hex(key: String): String {
    val keyBytes: ByteArray?
    try {
        // Malformed Base64 throws IllegalArgumentException, which the catch below turns into an
        // empty result.
        keyBytes = Base64.decode(key, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        println("Error decoding Base64 key: ${e.message}")
        return ""
    }
    if (keyBytes == null) {
        return ""
    }
    val secretKeySpec = SecretKeySpec(keyBytes, "HmacSHA256")
    try {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(secretKeySpec)
        // Ensure message is encoded consistently as UTF-8.
        val messageBytes = toByteArray(StandardCharsets.UTF_8)
        // doFinal yields 32 bytes. The join below formats each byte as two hex digits, so -1
        // becomes "ff", giving 64 characters.
        val hmacBytes = mac.doFinal(messageBytes)
        // Convert to a hexadecimal string
        return hmacBytes.joinToString(separator = "") { byte ->
            String.format("%02x", byte)
        }
    } catch (e: NoSuchAlgorithmException) {
        println("Error: HmacSHA256 algorithm not found. ${e.message}")
        return ""
    } catch (e: Exception) { // Catching more general exceptions during HMAC calculation
        println("Error during HMAC calculation: ${e.message}")
        return ""
    }
}
