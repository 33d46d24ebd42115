/*
 * Keeps the activations whose slug appears in a configured slug list, in their original order.
 * When the list is null or empty, every activation passes through.
 */
package com.microblink.core.internal.services;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.core.Activation;
import com.microblink.core.internal.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.annotation.Nullable;

@Keep
public final class ActivationFilter {

    @Nullable
    private final List<String> slugs;

    public ActivationFilter(@Nullable List<String> slugs) {
        this.slugs = slugs;
    }

    @NonNull
    public List<Activation> filter(@NonNull List<Activation> activations) {
        List<Activation> activationList = new ArrayList<>();

        // The slugs are copied into a HashSet for constant-time membership checks, and duplicates
        // collapse. For example, with slugs ["a","b"] and activations with slugs a, c and b, the
        // result holds the a and b activations in that order.
        final Set<String> slugList = slugs != null ? new HashSet<>(slugs) : new HashSet<>();

        for (int i = 0; i < activations.size(); i++) {
            final Activation activation = activations.get(i);


            if (CollectionUtils.isNullOrEmpty(slugList) || slugList.contains(activation.slug())) {
                activationList.add(activation);
            }
        }

        return activationList;
    }

}
