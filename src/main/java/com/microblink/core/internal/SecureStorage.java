/*
 * Contract for getting SharedPreferences backed by a named key file, with a flag that chooses
 * whether the storage is encrypted.
 */
package com.microblink.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface SecureStorage {

    @NotNull
    public SharedPreferences storage(@NotNull Context context, @NotNull String keyFile,
                                     boolean encrypted);
}
