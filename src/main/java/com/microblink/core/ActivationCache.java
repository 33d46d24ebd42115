/*
 * Stores Activation objects in SharedPreferences, each as Gson JSON under its own slug, plus an
 * index string set under PVP_ACTIVATION_KEY that lists those slugs. load reads the index and
 * parses each listed entry, save writes an entry and adds new slugs to the index, and clear
 * removes every indexed entry and then the index. An error on one entry is handed to Timberland.e
 * and that entry is skipped.
 */
package com.microblink.core;

import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.SerializationUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.annotation.Nullable;

@Keep
final class ActivationCache {
    static final String PVP_ACTIVATION_KEY = "PVP_ACTIVATION_KEY";

    static final String PVP_ACTIVATION_PREFS =
            "com.microblink.access.token.PVP_ACTIVATIONS";

    @NonNull
    private final SharedPreferences preferences;

    private final Gson gson = SerializationUtils.gson;

    public ActivationCache(@NonNull SharedPreferences preferences) {
        this.preferences = Objects.requireNonNull(preferences);
    }

    @Nullable
    private List<Activation> activations() {
        final List<Activation> activationList = new ArrayList<>();
        // Set iteration order is unspecified, so the returned list has no guaranteed order.
        final Set<String> pvpActivations =
                preferences.getStringSet(PVP_ACTIVATION_KEY, new HashSet<>());
        if (CollectionUtils.isNullOrEmpty(pvpActivations)) {
            return activationList;
        }

        for (String pvpAcId : pvpActivations) {
            try {
                String json = preferences.getString(pvpAcId, null);
                final Activation activation = gson.fromJson(json, Activation.class);
                activationList.add(activation);
            } catch (Exception e) {
                Timberland.e(e);
            }
        }

        return activationList;
    }

    private boolean has() {
        return preferences.contains(PVP_ACTIVATION_KEY);
    }

    public void clear() {
        final Set<String> pvpActivations =
                preferences.getStringSet(PVP_ACTIVATION_KEY, null);
        SharedPreferences.Editor editor = preferences.edit();

        // Only slugs listed in the index are removed; all removals share one editor and are
        // applied together with the index removal.
        if (!CollectionUtils.isNullOrEmpty(pvpActivations)) {
            for (String pvpAcId : pvpActivations) {
                editor.remove(pvpAcId);
            }
        }

        editor.remove(PVP_ACTIVATION_KEY).apply();
    }

    public List<Activation> load() {
        if (has()) {
            return activations();
        }
        return new ArrayList<>();
    }

    public void save(@NonNull Activation activation) {
        try {
            String asJson = gson.toJson(activation);

            SharedPreferences.Editor editor =
                    preferences.edit().putString(activation.slug(), asJson);

            // Checked against the stored preferences, not the editor, so an indexed slug is
            // overwritten in place and the index is rewritten only for new slugs; saving slug "a"
            // twice leaves one index entry.
            if (!preferences.contains(activation.slug())) {
                // copy, since the set returned by SharedPreferences must not be modified
                final Set<String> pvpActivations = new HashSet<>(
                        preferences.getStringSet(PVP_ACTIVATION_KEY, new HashSet<String>()));
                pvpActivations.add(activation.slug());

                editor.putStringSet(PVP_ACTIVATION_KEY, pvpActivations);
            }

            editor.apply();
        } catch (Exception e) {
            Timberland.e(e);
        }
    }
}
