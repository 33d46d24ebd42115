/*
 * Holds a logo detection's merchant name and score. Equality and hash use the merchant alone, so
 * two results for the same merchant with different scores are equal and collapse to one entry in a
 * set or map key.
 */
package com.microblink.internal;

import java.util.Objects;

import androidx.annotation.Nullable;

public final class LogoResult {
    private static final float LOGO_DETECTION_CONFIDENCE_MINIMUM = 0.5f;
    @Nullable
    public String merchant;
    public float score;

    public LogoResult() {
    }

    public LogoResult(@Nullable final String merchant) {
        this.merchant = merchant;
    }

    /**
     * Strictly greater than 0.5, so a score of exactly 0.5 fails the threshold.
     */
    public boolean aboveConfidenceThreshold() {
        return score > LOGO_DETECTION_CONFIDENCE_MINIMUM;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        final LogoResult that = (LogoResult) o;

        return Objects.equals(merchant, that.merchant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(merchant);
    }

    @Override
    public String toString() {
        return "LogoResult{" +
                "merchant='" + merchant + '\'' +
                ", score=" + score +
                '}';
    }
}
