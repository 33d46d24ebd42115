package com.microblink.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The SDK's plain (not encrypted) preference files.
 */
public final class Storage {

    private Storage() {
    }

    @NonNull
    public static SharedPreferences get(@NonNull Context context, @NonNull String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
