/*
 * Persists at most one AccessToken in the given SharedPreferences as a JSON string under
 * ACCESS_TOKEN_KEY, and reads it back. Failures while saving, clearing or parsing are handed to
 * Timberland.e and swallowed, so callers see a missing token (null from load) instead of an
 * exception.
 */
package com.microblink.core;

import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Objects;

import org.json.JSONObject;

@Keep
final class AccessTokenCache {
    static final String ACCESS_TOKEN_KEY =
            "com.microblink.access.token.LICENSE_ACCESS_TOKEN";

    @NonNull
    private final SharedPreferences preferences;

    public AccessTokenCache(@NonNull SharedPreferences preferences) {
        this.preferences = Objects.requireNonNull(preferences);
    }

    private boolean hasSharedAccessToken() {
        return preferences.contains(ACCESS_TOKEN_KEY);
    }

    /**
     * An empty stored string is treated like an absent entry, and JSON that can't be parsed also
     * yields null.
     */
    private AccessToken sharedAccessToken() {
        String sharedAccessToken = preferences.getString(ACCESS_TOKEN_KEY, null);
        if (sharedAccessToken == null || sharedAccessToken.isEmpty()) {
            return null;
        }
        try {
            return AccessToken.create(new JSONObject(sharedAccessToken));
        } catch (Exception e) {
            Timberland.e(e);
        }
        return null;
    }

    public void clear() {
        try {
            preferences.edit().remove(ACCESS_TOKEN_KEY).apply();
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    public AccessToken load() {
        if (hasSharedAccessToken()) {
            return sharedAccessToken();
        }
        return null;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
     * following load in the same process already sees the new value.
     */
    public void save(AccessToken accessToken) {
        try {
            Objects.requireNonNull(accessToken);

            JSONObject jsonAccessToken = accessToken.toJSONObject();

            preferences
                    .edit()
                    .putString(ACCESS_TOKEN_KEY, jsonAccessToken.toString())
                    .apply();
        } catch (Exception e) {
            Timberland.e(e);
        }
    }
}
