package com.microblink.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.core.internal.CollectionUtils;

import java.util.List;

import androidx.annotation.Nullable;

public final class ActivationManager {

    public static final Object LOCK = new Object();

    public static volatile ActivationManager instance;

    public final ActivationCache cache;

    @Nullable
    public List<Activation> activationList;

    public ActivationManager(@NonNull ActivationCache cache) {
        this.cache = cache;
    }

    /**
     * Get singleton instance of {@code ActivationManager}
     *
     * @param context context parameter needed to initialize cache if needed
     */
    @NonNull
    public static ActivationManager getInstance(@NonNull Context context) {
        ActivationManager result = instance;
        if (result == null) {
            synchronized (LOCK) {
                result = instance;
                if (result == null) {
                    result = instance = new ActivationManager(
                            new ActivationCache(Storage.get(context, ActivationCache.PVP_ACTIVATION_PREFS))
                    );
                }
            }
        }
        return result;
    }

    @Nullable
    public List<Activation> activations() {
        return activationList;
    }

    /**
     * Add activation to global activation cache
     *
     * @param activation {@link Activation} object to add
     */
    public void add(@NonNull Activation activation) {
        synchronized (LOCK) {
            cache.save(activation);
            cache();
        }
    }

    /**
     * Loads activations into memory from disk cache
     *
     * @return true if any activation exist and false otherwise
     */
    public boolean cache() {
        synchronized (LOCK) {
            activationList = cache.load();
            return !(CollectionUtils.isNullOrEmpty(activationList));
        }
    }

    public void clear() {
        synchronized (LOCK) {
            if (activationList != null) {
                activationList.clear();
            }
            cache.clear();
        }
    }
}
