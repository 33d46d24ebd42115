package com.microblink.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.microblink.core.AESCrypt;
import com.microblink.core.Timberland;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Shared preferences whose keys and values are stored AES-encrypted with a password, as
 * {@link EncryptedEditor} writes them: each value carries its type postfix, so a getter only
 * returns a value stored with its type. A value that can't be decrypted reads as absent.
 */
@Keep
public final class EncryptedSharedPreferences implements SharedPreferences {

    @NonNull
    private final SharedPreferences preferences;
    @NonNull
    private final String password;

    private EncryptedSharedPreferences(@NonNull SharedPreferences preferences, @NonNull String password) {
        this.preferences = preferences;
        this.password = password;
    }

    @NonNull
    public static SharedPreferences create(@NonNull Context context, @NonNull String name, @NonNull String password) {
        return new EncryptedSharedPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE), password);
    }

    @Nullable
    private Pair<DataType, String> read(@Nullable String key) {
        if (key == null) {
            return null;
        }
        try {
            final String stored = preferences.getString(AESCrypt.encrypt(password, key), null);
            return StringUtils.isNullOrEmpty(stored) ? null : DataType.parseType(AESCrypt.decrypt(password, stored));
        } catch (Throwable throwable) {
            Timberland.e(throwable);
            return null;
        }
    }

    @Nullable
    private String read(@Nullable String key, @NonNull DataType type) {
        final Pair<DataType, String> value = read(key);
        return value != null && value.first == type ? value.second : null;
    }

    @Override
    public Map<String, ?> getAll() {
        final Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            try {
                final Object stored = entry.getValue();
                if (!(stored instanceof String)) {
                    continue;
                }
                final Pair<DataType, String> value = DataType.parseType(AESCrypt.decrypt(password, (String) stored));
                if (value != null && value.first != null && value.second != null) {
                    all.put(AESCrypt.decrypt(password, entry.getKey()), typed(value.first, value.second));
                }
            } catch (Throwable throwable) {
                Timberland.e(throwable);
            }
        }
        return all;
    }

    @NonNull
    private static Object typed(@NonNull DataType type, @NonNull String value) {
        switch (type) {
            case BOOLEAN:
                return Boolean.parseBoolean(value);
            case FLOAT:
                return Float.parseFloat(value);
            case INT:
                return Integer.parseInt(value);
            case LONG:
                return Long.parseLong(value);
            default:
                return value;
        }
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        final String value = read(key, DataType.STRING);
        return value != null ? value : defValue;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        final String value = read(key, DataType.INT);
        try {
            return value != null ? Integer.parseInt(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        final String value = read(key, DataType.LONG);
        try {
            return value != null ? Long.parseLong(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        final String value = read(key, DataType.FLOAT);
        try {
            return value != null ? Float.parseFloat(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        final String value = read(key, DataType.BOOLEAN);
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(String key) {
        return read(key) != null;
    }

    @Override
    public Editor edit() {
        return new EncryptedEditor(preferences.edit(), password);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
