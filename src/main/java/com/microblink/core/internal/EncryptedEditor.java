/*
 * Wraps a SharedPreferences.Editor so each entry is written under an AES-encrypted key with an
 * AES-encrypted string value. Every typed put turns its value into a string, passes it through
 * DataType's appendTypePostfix and hands it to one private helper, so all primitives end up stored
 * as strings. apply, commit and clear go straight to the wrapped editor. Encryption failures are
 * reported to ErrorReporter and swallowed, so a failed put leaves the editor unchanged but still
 * returns it for chaining.
 */
package com.microblink.core.internal;

import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.core.AESCrypt;

import java.util.Set;

import unnamed.ErrorReporter;
import androidx.annotation.Nullable;

@Keep
public final class EncryptedEditor implements SharedPreferences.Editor {
    @NonNull
    private final SharedPreferences.Editor editor;
    @NonNull
    private final String password;

    public EncryptedEditor(@NonNull SharedPreferences.Editor editor, @NonNull String password) {
        this.editor = editor;
        this.password = password;
    }

    /**
     * A null or empty value is stored as null rather than encrypted; SharedPreferences treats
     * putString with null like removing the key, so an empty string cannot be kept as a value of
     * its own.
     */
    private void putEncryptedKeyValue(@NonNull String key, @Nullable String value) {
        try {
            String encryptedValue = StringUtils.isNullOrEmpty(value) ?
                    null : AESCrypt.encrypt(password, value);
            String encryptedKey = AESCrypt.encrypt(password, key);
            editor.putString(encryptedKey, encryptedValue);
        } catch (Throwable throwable) {
            ErrorReporter.i(throwable);
        }
    }

    @Override
    public void apply() {
        editor.apply();
    }

    @Override
    public SharedPreferences.Editor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        // The value is first turned into text by Boolean.toString, so true becomes "true" before
        // the type postfix is added and the result is encrypted.
        putEncryptedKeyValue(key, DataType.BOOLEAN.appendTypePostfix(Boolean.toString(value)));
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        putEncryptedKeyValue(key, DataType.FLOAT.appendTypePostfix(Float.toString(value)));
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        putEncryptedKeyValue(key, DataType.INT.appendTypePostfix(Integer.toString(value)));
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        putEncryptedKeyValue(key, DataType.LONG.appendTypePostfix(Long.toString(value)));
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, @Nullable String value) {
        putEncryptedKeyValue(key, StringUtils.isNullOrEmpty(value) ?
                null : DataType.STRING.appendTypePostfix(value));
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
        // String sets have no encrypted string form here, so any call fails at once rather than
        // writing anything.
        throw new RuntimeException("putStringSet is not supported for encryption");
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        try {
            // Removes both the key as given and its encrypted form, so an entry is cleared whether
            // it was written through this wrapper or straight to the underlying editor. The plain
            // remove is evaluated before the encryption, so it is still queued if encryption
            // throws.
            editor.remove(key).remove(AESCrypt.encrypt(password, key));
        } catch (Throwable throwable) {
            ErrorReporter.i(throwable);
        }
        return this;
    }
}
