/*
 * Gson model for one payment entry in the response, which LinuxResultsTransformer hands to
 * LinuxPaymentMapper; each field is filled from its SerializedName key.
 */
package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.FloatType;
import com.microblink.core.StringType;

import androidx.annotation.Nullable;

public class PaymentMethod {

    @SerializedName("amount")
    private FloatType amount;

    @SerializedName("method")
    private StringType method;

    /**
     * These keys are camelCase, so the JSON must spell them exactly cardType and cardIssuer.
     */
    @SerializedName("cardType")
    private StringType cardType;

    @SerializedName("cardIssuer")
    private StringType cardIssuer;

    /**
     * Each accessor returns null when its key was missing from the JSON.
     */
    @Nullable
    public FloatType amount() {
        return amount;
    }

    @Nullable
    public StringType cardIssuer() {
        return cardIssuer;
    }

    @Nullable
    public StringType cardType() {
        return cardType;
    }

    @Nullable
    public StringType method() {
        return method;
    }

    @NonNull
    @Override
    public String toString() {
        return "PaymentMethod{" +
                "amount=" + amount +
                ", method=" + method +
                ", cardType=" + cardType +
                ", cardIssuer=" + cardIssuer +
                '}';
    }
}
