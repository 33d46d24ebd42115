/*
 * Supplies the two native tokens that Sdk requires. It loads the native library on construction,
 * and if a native call throws it logs the error and returns an empty string.
 */
package com.microblink.core.internal

import androidx.annotation.Keep
import com.microblink.core.Logger

@Keep
class CoreSdk(private val logger: Logger) : Sdk() {
    private external fun scripts(): String
    private external fun storage(): String

    init {
        // This must run before scriptsToken or storageToken, because the external functions need
        // the library loaded.
        NativeLibraryLoader.loadNativeLibrary()
    }

    override fun scriptsToken() = runCatching { scripts() }
        .onFailure { logger.e(it) }
        .getOrDefault("")

    override fun storageToken() = runCatching { storage() }
        .onFailure { logger.e(it) }
        .getOrDefault("")
}
