/*
 * Chooses SharedPreferences for a name. When encryption is requested, it builds encrypted
 * preferences from the Sdk's storage token; otherwise it uses plain Storage. The native library is
 * loaded when an instance is built. If building the preferences throws, the failure is logged and
 * plain Storage.get is used for the same name.
 */
package com.microblink.internal

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

import com.microblink.core.Logger
import com.microblink.core.Storage
import com.microblink.core.internal.EncryptedSharedPreferences
import com.microblink.core.internal.SecureStorage

@Keep
class SecureStore(
    val sdk: Sdk,
    private val logger: Logger,
) : SecureStorage {

    init {
        // Every instance makes sure the native library is loaded before use.
        NativeLibraryLoader.loadNativeLibrary()
    }

    override fun storage(
        context: Context,
        name: String,
        isEncrypted: Boolean
    ): SharedPreferences {
        return runCatching {
            if (isEncrypted) {
                EncryptedSharedPreferences.create(context, name, sdk.storageToken())
            } else {
                Storage.get(context, name)
            }
        }.onFailure(logger::e).getOrElse {
            Storage.get(context, name)
        }
    }
}
