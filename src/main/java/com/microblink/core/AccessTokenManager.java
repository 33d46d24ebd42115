/*
 * Process-wide holder of the current AccessToken, kept in memory and mirrored to AccessTokenCache.
 * getInstance builds the single instance lazily with double-checked locking on LOCK, and the
 * volatile instance field makes the fully constructed object visible to other threads. Setting a
 * token through currentAccessToken(token) also saves it, while updateAccessToken(token, false)
 * changes only memory.
 */
package com.microblink.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.annotation.Nullable;

public final class AccessTokenManager {

    public static final Object LOCK = new Object();

    public static volatile AccessTokenManager instance;

    public final AccessTokenCache cache;

    @Nullable
    public AccessToken currentToken;

    public AccessTokenManager(@NonNull AccessTokenCache cache) {
        this.cache = Objects.requireNonNull(cache);
    }

    @Nullable
    public AccessToken currentAccessToken() {
        return currentToken;
    }

    public void currentAccessToken(@NonNull AccessToken accessToken) {
        updateAccessToken(accessToken, true);
    }

    /**
     * Get singleton of this class. Create if it does not yet exist.
     * @param context needed to create access token cache if needed.
     * @return instance of this class.
     */
    @NonNull
    public static AccessTokenManager getInstance(@NonNull Context context) {
        AccessTokenManager result = instance;
        if (result == null) {
            synchronized (LOCK) {
                result = instance;
                if (result == null) {
                    result = instance = new AccessTokenManager(
                            new AccessTokenCache(
                                    Storage.get(context, AccessTokenCache.ACCESS_TOKEN_KEY)
                            )
                    );
                }
            }
        }

        return result;
    }

    /**
     * With save true, a null token removes the cached entry instead of saving one; any previous
     * token goes to Timberland.d before it is replaced.
     */
    public final void updateAccessToken(AccessToken accessToken, boolean save) {
        AccessToken oldAccessToken = this.currentToken;
        if (oldAccessToken != null) {
            Timberland.d("old access token " + oldAccessToken);
        }

        this.currentToken = accessToken;

        if (save) {
            if (accessToken != null)
                cache.save(accessToken);
            else
                cache.clear();
        }
    }

    public boolean hasAccessToken() {
        return currentToken != null;
    }

    /**
     * A token found on disk is set through currentAccessToken, which writes it back to the cache;
     * when nothing is stored, this returns false and currentToken stays as it was.
     */
    public boolean loadAccessToken() {
        AccessToken loadedAccessToken = cache.load();

        if (loadedAccessToken != null) {
            currentAccessToken(loadedAccessToken);
            return true;
        }

        return false;
    }
}
