/*
 * One image record attached to a receipt: its numeric id, receipt reference, image URL, position
 * index, created and updated timestamps, a confidence value and a receipt identifier string. Gson
 * fills it, and callers read it through the accessors.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class ReceiptImage {

    /**
     * The numeric id is a long, while receiptId below is a String, so the two are not
     * interchangeable keys.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("receipt_id")
    private String receiptId;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * The index and confidence are primitives, so they read 0 and 0.0 when their keys are absent.
     */
    @SerializedName("index")
    private int index;

    /**
     * Timestamps are kept as raw JSON strings and are not parsed into date types.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("confidence")
    private float confidence;

    @SerializedName("blink_receipt_id")
    private String blinkReceiptId;

    public ReceiptImage() { }

    @Nullable
    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    public float confidence() {
        return confidence;
    }

    @Nullable
    public String createdAt() {
        return createdAt;
    }

    public long id() {
        return id;
    }

    @Nullable
    public String imageUrl() {
        return imageUrl;
    }

    public int index() {
        return index;
    }

    @Nullable
    public String receiptId() {
        return receiptId;
    }

    /**
     * Prints every field, including updatedAt, which is also exposed through the accessor at the
     * end of the class.
     */
    @Override
    public String toString() {
        return "ReceiptImage{" +
                "id=" + id +
                ", receiptId='" + receiptId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", index=" + index +
                ", updatedAt='" + updatedAt + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", confidence=" + confidence +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                '}';
    }

    @Nullable
    public String updatedAt() {
        return updatedAt;
    }
}
