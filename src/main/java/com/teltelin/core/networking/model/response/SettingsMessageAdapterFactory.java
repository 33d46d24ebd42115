/*
 * Gson factory that returns a new SettingsMessageAdapter for every type it is asked about.
 */
package com.teltelin.core.networking.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;

public final class SettingsMessageAdapterFactory implements TypeAdapterFactory {
    @Override
    @NotNull
    public <T> TypeAdapter<T> create(@Nullable Gson gson, @Nullable TypeToken<T> typeToken) {
        // The token is ignored; the unchecked cast defers any type mismatch until the result is
        // used.
        return (TypeAdapter<T>) new SettingsMessageAdapter(gson);
    }
}
