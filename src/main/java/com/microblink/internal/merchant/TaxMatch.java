/*
 * Holds one tax id string with value semantics: equals and hashCode depend only on taxId, and a
 * null id is handled on both sides.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

public class TaxMatch {

    private String taxId;

    public TaxMatch(String taxId) {
        this.taxId = taxId;
    }

    public String taxId() {
        return taxId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a TaxMatch, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        TaxMatch taxMatch = (TaxMatch) o;

        return taxId != null ? taxId.equals(taxMatch.taxId) : taxMatch.taxId == null;
    }

    @Override
    public int hashCode() {
        return taxId != null ? taxId.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "TaxMatch{" +
                "taxId='" + taxId + '\'' +
                '}';
    }

}
