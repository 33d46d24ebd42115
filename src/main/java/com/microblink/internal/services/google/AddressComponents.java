/*
 * Holds one address component that Gson fills from the JSON keys long_name, short_name and types;
 * with no setters, the values come only from deserialization.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public class AddressComponents {

    @SerializedName("long_name")
    private String longName;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("types")
    private List<String> types;

    /**
     * Each accessor may return null, because Gson leaves a field unset when its JSON key is
     * absent.
     */
    @Nullable
    public String longName() {
        return longName;
    }

    @Nullable
    public String shortName() {
        return shortName;
    }

    @Nullable
    public List<String> types() {
        return types;
    }

    @NonNull
    @Override
    public String toString() {
        return "AddressComponents{" +
                "longName='" + longName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", types=" + types +
                '}';
    }
}
