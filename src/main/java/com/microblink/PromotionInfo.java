/*
 * Immutable value pairing a promotion slug, which may be null, with a flag telling whether the
 * promotion is targeted; toString prints both fields.
 */
package com.microblink;

import androidx.annotation.Nullable;

public final class PromotionInfo {
    @Nullable
    private final String slug;

    private final boolean targeted;

    /**
     * No validation: a null slug is kept as given.
     */
    public PromotionInfo(@Nullable String slug, boolean targeted) {
        this.slug = slug;
        this.targeted = targeted;
    }

    @Nullable
    public String slug() {
        return slug;
    }

    public boolean targeted() {
        return targeted;
    }

    @Override
    public String toString() {
        return "PromotionInfo{" +
                "slug='" + slug + '\'' +
                ", targeted=" + targeted +
                '}';
    }
}
