package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.microblink.core.ScanResults;

import java.util.Date;

/**
 * A receipt scanned outside the app, as the receipt service keeps it: its retailer's banner id,
 * when it was submitted, and its results.
 */
public final class WebScanResults {

    private final int bannerId;

    @NonNull
    private final Date submissionDate;

    @NonNull
    private final ScanResults results;

    public WebScanResults(int bannerId, @NonNull Date submissionDate, @NonNull ScanResults results) {
        this.bannerId = bannerId;
        this.submissionDate = submissionDate;
        this.results = results;
    }
}
