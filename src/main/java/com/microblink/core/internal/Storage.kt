/*
 * Hands out SharedPreferences by name. Encrypted ones are keyed with the Sdk storage token, and
 * plain ones come from core Storage.
 */
package com.microblink.core.internal

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.microblink.core.Storage as CoreStorage

@Keep
class Storage(private val sdk: Sdk) : SecureStorage {

    init {
        NativeLibraryLoader.loadNativeLibrary()
    }

    override fun storage(context: Context, name: String, encrypted: Boolean): SharedPreferences {
        return if (encrypted) {
            // With CoreSdk, a failed native call makes this token an empty string.
            EncryptedSharedPreferences.create(context, name, sdk.storageToken())
        } else {
            CoreStorage.get(context, name)
        }
    }
}
