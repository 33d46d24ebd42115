/*
 * Gson model of the duplicate-search reply, on top of ServiceResponse. It holds the top-level
 * duplicate, error and is_fraudulent flags, a message, and the per-receipt results.
 * duplicateBlinkReceiptIds condenses the results into the receipt ids the server flagged.
 */
package com.microblink.internal.services.duplicates;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.services.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class DuplicateSearchResponse extends ServiceResponse {

    @SerializedName("duplicate")
    private boolean duplicate;

    @SerializedName("error")
    private boolean error;

    @SerializedName("is_fraudulent")
    private boolean fraudulent;

    @SerializedName("message")
    private String message;

    @SerializedName("results")
    private List<DuplicateResult> results;

    public boolean duplicate() {
        return duplicate;
    }

    @Nullable
    public List<String> duplicateBlinkReceiptIds() {
        // Returns null rather than an empty list when the top-level flag is false or there are no
        // results. Otherwise it returns a new list, which can still be empty.
        if (!duplicate() || CollectionUtils.isNullOrEmpty(results)) return null;

        final List<String> receiptIds = new ArrayList<>();
        for (final DuplicateResult result : results) {
            final String blinkReceiptId = result.blinkReceiptId();

            // Entries without an id are skipped even if they are flagged. For example, results
            // [{id A, duplicate true}, {no id, duplicate true}, {id B, duplicate false}] give [A].
            if (StringUtils.isNullOrEmpty(blinkReceiptId)) continue;
            if (result.duplicate()) receiptIds.add(blinkReceiptId);
        }

        return receiptIds;
    }

    public boolean error() {
        return error;
    }

    public boolean fraudulent() {
        return fraudulent;
    }

    @Nullable
    public String message() {
        return message;
    }

    @Nullable
    public List<DuplicateResult> results() {
        return results;
    }

    @Override
    public String toString() {
        return "DuplicateSearchResponse{" +
                "error=" + error +
                ", message='" + message + '\'' +
                ", duplicate=" + duplicate +
                ", fraudulent=" + fraudulent +
                ", results=" + results +
                '}';
    }
}
