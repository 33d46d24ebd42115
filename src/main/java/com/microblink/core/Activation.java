/*
 * Value object pairing a slug with an activation Date; equals and hashCode compare both fields,
 * and activationDateAsString renders the date as yyyy-MM-dd in the US locale.
 */
package com.microblink.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

@Keep
public final class Activation {

    private static final String DATE = "activation_date";

    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private static final String PVP_SLUG = "slug";

    private final Date activationDate;

    private final String slug;

    /**
     * The slug doubles as the preference key under which ActivationCache stores this object.
     */
    public Activation(@NonNull String pvpSlug, @NonNull Date date) {
        this.slug = pvpSlug;
        this.activationDate = date;
    }

    @NonNull
    public Date activationDate() {
        return activationDate;
    }

    /**
     * Only year, month and day are kept, so two dates on the same day with different times give
     * the same string while equals still tells them apart.
     */
    public String activationDateAsString() {
        return formatter.format(activationDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || Activation.class != o.getClass()) return false;

        Activation that = (Activation) o;

        return Objects.equals(activationDate, that.activationDate)
                && Objects.equals(slug, that.slug);
    }

    @Override
    public int hashCode() {
        return Objects.hash(activationDate, slug);
    }

    @NonNull
    public String slug() {
        return slug;
    }

    @Override
    public String toString() {
        return "PvpActivation{" +
                "activationDate=" + activationDate +
                ", slug='" + slug + '\'' +
                '}';
    }
}
