/*
 * Hashes a string with MD5 into lowercase hex in two ways that give the same 32 digits for the
 * same input. They differ only on failure: one returns null, the other logs and returns an empty
 * string.
 */
package com.teltelin.core.shared

import java.math.BigInteger
import java.security.MessageDigest
import timber.log.Timber

object EncryptionUtils {
    @JvmStatic
    fun MD5String(text: String): String? {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes as UTF-8 here.
            messageDigest.update(text.toByteArray())
            val md5Bytes = messageDigest.digest()
            val hexString = StringBuffer()
            for (aMd5Bytes in md5Bytes) {
                // Masking with 0xFF turns a negative byte such as -1 into ff rather than ffffffff.
                val hex = StringBuilder(Integer.toHexString(0xFF and aMd5Bytes.toInt()))
                // Pads single digits, e.g. 10 becomes 0a, so each byte gives two characters.
                while (hex.length < 2)
                    hex.insert(0, "0")
                hexString.append(hex)
            }
            return hexString.toString()
        } catch (e: Exception) {
            return null
        }

    }

    @JvmStatic
    fun getHashMd5FromString(text: String): String {
        var hash: String
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.reset()
            messageDigest.update(text.toByteArray())
            // Signum 1 keeps the value non-negative, but leading zero bytes vanish, so the loop
            // restores 32 characters.
            hash = BigInteger(1, messageDigest.digest()).toString(16)
            while (hash.length < 32) {
                hash = "0$hash"
            }
        } catch (ex: Exception) {
            Timber.tag("Utility").e(ex, "Creating Hash String failed")
            hash = ""
        }
        return hash
    }
}
