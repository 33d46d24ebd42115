/*
 * Pairs a package name with a date in final fields that are readable directly or through
 * accessors, and the constructor refuses null for either.
 */
package com.microblink.core;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Objects;

public final class SecurePackage {

    @NonNull
    public final String packageName;

    @NonNull
    public final Date date;

    public SecurePackage(@NonNull String packageName, @NonNull Date date) {
        // requireNonNull throws NullPointerException before the assignment, so no instance ever
        // holds a null field.
        Objects.requireNonNull(packageName);
        this.packageName = packageName;
        Objects.requireNonNull(date);
        this.date = date;
    }

    @NonNull
    public Date date() {
        return date;
    }

    @NonNull
    public String packageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return "SecureToken{" +
                "packageName='" + packageName + '\'' +
                ", date=" + date +
                '}';
    }
}
