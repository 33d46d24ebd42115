/*
 * Wraps one PhoneNumber as the result of phone matching. equals and hashCode delegate to the
 * wrapped number, so two matches are equal when their country code and number are equal.
 */
package com.microblink.internal.phone;

import androidx.annotation.NonNull;

public class PhoneMatch {

    private PhoneNumber phoneNumber;

    public PhoneMatch(PhoneNumber number) {
        this.phoneNumber = number;
    }

    public PhoneNumber phoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The getClass comparison means a subclass never compares equal to a plain PhoneMatch.
        if (o == null || getClass() != o.getClass()) return false;

        PhoneMatch phoneMatch = (PhoneMatch) o;

        return phoneNumber != null ? phoneNumber.equals(phoneMatch.phoneNumber) : phoneMatch.phoneNumber == null;
    }

    @Override
    public int hashCode() {
        return phoneNumber != null ? phoneNumber.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "PhoneMatch{" +
                "number=" + phoneNumber +
                '}';
    }
}
