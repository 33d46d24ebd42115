package com.microblink.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The words of a receipt's text, in order, with a "\n" word at each line end: what the retailer
 * identification service reads (sent as JSON).
 */
public final class RawTextRetailerIdentificationRequest {

    @SerializedName("words")
    @NonNull
    private final List<String> words;

    public RawTextRetailerIdentificationRequest(@NonNull List<String> words) {
        this.words = words;
    }

    @NonNull
    public List<String> words() {
        return words;
    }

    @NonNull
    @Override
    public String toString() {
        return "RawTextRetailerIdentificationRequest{words=" + words + '}';
    }
}
