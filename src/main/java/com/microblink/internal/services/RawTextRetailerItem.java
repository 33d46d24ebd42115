/*
 * Gson model for one candidate in a retailer identification list: a class label, read from the
 * JSON key "class" because that word is reserved in Java, and its confidence. A missing confidence
 * key leaves 0.
 */
package com.microblink.internal.services;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public class RawTextRetailerItem {

    @SerializedName("class")
    private String itemClass;

    @SerializedName("confidence")
    private float confidence;

    @Nullable
    public float confidence() {
        return confidence;
    }

    @Nullable
    public String itemClass() {
        return itemClass;
    }

    @Override
    public String toString() {
        return "IdentifiedRetailerItem{" +
                "itemClass='" + itemClass + '\'' +
                ", confidence=" + confidence +
                '}';
    }
}
