/*
 * Gson model for one entry in a duplicate-search result list: the matching receipt's
 * blink_receipt_id, its own id, and whether the server marked it a duplicate. The fields are
 * filled only by deserialization, so the string getters return null when the JSON omits them and
 * duplicate stays false.
 */
package com.microblink.internal.services.duplicates;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class DuplicateResult {

    @SerializedName("blink_receipt_id")
    private String blinkReceiptId;

    @SerializedName("duplicate")
    private boolean duplicate;

    @SerializedName("id")
    private String id;

    @Nullable
    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    public boolean duplicate() {
        return duplicate;
    }

    @Nullable
    public String id() {
        return id;
    }

    @Override
    public String toString() {
        return "DuplicateResult{" +
                "id='" + id + '\'' +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", duplicate=" + duplicate +
                '}';
    }
}
