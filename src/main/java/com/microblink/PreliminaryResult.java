/*
 * Pairs scan results with the media they came from, along with a processing flag. Only the flag
 * can change after construction.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.ScanResults;

public class PreliminaryResult implements RecognizerResult {
    @NonNull
    private final ScanResults results;

    @NonNull
    private final Media media;

    /**
     * Mutable through processing(boolean), unlike the two final fields.
     */
    private boolean processing;

    @NonNull
    @Override
    public String toString() {
        return "PreliminaryResult{" +
                "results=" + results +
                ", media=" + media +
                ", processing=" + processing +
                '}';
    }

    public void processing(boolean processing) {
        this.processing = processing;
    }

    /**
     * Starts with processing set to false.
     */
    public PreliminaryResult(@NonNull ScanResults results, @NonNull Media media) {
        this(results, media, false);
    }

    public PreliminaryResult(@NonNull ScanResults results, @NonNull Media media, boolean processing) {
        this.results = results;
        this.media = media;
        this.processing = processing;
    }

    public boolean processing() {
        return processing;
    }

    @NonNull
    public Media media() {
        return media;
    }

    @NonNull
    public ScanResults results() {
        return results;
    }
}
