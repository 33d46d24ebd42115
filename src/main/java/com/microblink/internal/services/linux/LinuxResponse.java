/*
 * Holds the whole parsed recognition response. Gson fills each field from its SerializedName key,
 * and LinuxServiceImpl.execute then marks the object with success(true) or success(false),
 * depending on whether the error key held text. LinuxResultsTransformer reads the object only
 * through the accessors and converts it only when success() is true and error() is empty.
 * StringType and FloatType fields carry a value plus a confidence, while the String, int, float
 * and boolean fields carry a bare value. Missing keys leave objects null and primitives at 0 or
 * false.
 */
package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.FloatType;
import com.microblink.core.StringType;

import java.util.List;

import androidx.annotation.Nullable;

public final class LinuxResponse {

    /**
     * A plain String with no confidence; when it is non-empty the transformer pairs it with a
     * fixed confidence of 100, as it does for payment_transaction_id and merchant_guess.
     */
    @SerializedName("payment_terminal_id")
    private String paymentTerminalId;

    @SerializedName("payment_transaction_id")
    private String paymentTransactionId;

    /**
     * Stored as StringType, so unlike the two payment ids above it carries its own confidence.
     */
    @SerializedName("long_transaction")
    private StringType longTransactionId;

    @SerializedName("channel")
    private StringType channel;

    /**
     * Any non-empty text here makes execute mark the response unsuccessful and makes the
     * transformer return null.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("sdk_version")
    private String sdkVersion;

    /**
     * Primitive, so an absent key reads as 0 rather than null.
     */
    @SerializedName("banner_id")
    private int bannerId;

    @SerializedName("merchant_logo")
    private String merchantLogo;

    /**
     * The transformer turns each non-null entry into an OcrPhone and skips null entries.
     */
    @SerializedName("phones")
    private List<StringType> phones;

    /**
     * Mapped element by element by LinuxProductMapper; a null or empty list leaves
     * OcrResult.products unset.
     */
    @SerializedName("products")
    private List<Product> products;

    @SerializedName("cashier")
    private StringType cashier;

    @SerializedName("date")
    private StringType date;

    /**
     * Each non-null Discount is converted with LinuxDiscountMapper.
     */
    @SerializedName("discounts")
    private List<Discount> discounts;

    @SerializedName("merchant_csv")
    private String merchantCsv;

    @SerializedName("merchant_name")
    private String merchantName;

    @SerializedName("merchant_source")
    private String merchantSource;

    /**
     * Unlike most keys here this one is camelCase, so the JSON must spell it exactly
     * paymentMethods.
     */
    @SerializedName("paymentMethods")
    private List<PaymentMethod> paymentMethods;

    /**
     * Copied unchanged into OcrResult.rawResults.
     */
    @SerializedName("raw_text")
    private String rawText;

    @SerializedName("register")
    private StringType register;

    @SerializedName("store")
    private StringType store;

    @SerializedName("store_city")
    private StringType storeCity;

    @SerializedName("store_state")
    private StringType storeState;

    @SerializedName("store_street")
    private StringType storeStreet;

    @SerializedName("store_zip")
    private StringType storeZip;

    /**
     * Money amounts are passed on only when PricingUtils.valid accepts them, whereas StringType
     * fields only need to be non-null.
     */
    @SerializedName("subtotal")
    private FloatType subtotal;

    @SerializedName("taxes")
    private FloatType taxes;

    @SerializedName("transaction")
    private StringType transaction;

    @SerializedName("total")
    private FloatType total;

    @SerializedName("tax_id")
    private StringType taxId;

    @SerializedName("time")
    private StringType time;

    /**
     * Ends up in OcrResult.last4Digits.
     */
    @SerializedName("last4cc")
    private StringType last4cc;

    /**
     * An absent key reads as false; the transformer turns true into the string YES and false into
     * null.
     */
    @SerializedName("subtotal_matches")
    private boolean subtotalMatches;

    /**
     * merchant_guess feeds merchantMatchGuess, while merchant_name is copied to
     * OcrResult.merchantMatchName.
     */
    @SerializedName("merchant_guess")
    private String merchantMatchGuess;

    /**
     * Copied straight to OcrResult.ocrConfidence, and reads 0 when absent.
     */
    @SerializedName("ocr_confidence")
    private float ocrConfidence;

    @SerializedName("loyalty_program")
    private boolean loyaltyProgram;

    /**
     * Whether the response was received and parsed without an error.
     */
    private boolean success = false;

    /**
     * Chainable setter, so execute can set the flag and return the response in one statement, as
     * in return gsonResponse.success(true).
     */
    @NonNull
    public LinuxResponse success(boolean success) {
        this.success = success;
        return this;
    }

    /**
     * Reads false for any instance that execute has not marked, because the field starts false.
     */
    public boolean success() {
        return success;
    }

    public int bannerId() {
        return bannerId;
    }

    @Nullable
    public StringType cashier() {
        return cashier;
    }

    @Nullable
    public StringType channel() {
        return channel;
    }

    @Nullable
    public StringType date() {
        return date;
    }

    @Nullable
    public List<Discount> discounts() {
        return discounts;
    }

    @Nullable
    public String error() {
        return error;
    }

    @Nullable
    public StringType last4cc() {
        return last4cc;
    }

    @Nullable
    public StringType longTransactionId() {
        return longTransactionId;
    }

    public boolean loyaltyProgram() {
        return loyaltyProgram;
    }

    @Nullable
    public String merchantCsv() {
        return merchantCsv;
    }

    @Nullable
    public String merchantLogo() {
        return merchantLogo;
    }

    @Nullable
    public String merchantMatchGuess() {
        return merchantMatchGuess;
    }

    @Nullable
    public String merchantName() {
        return merchantName;
    }

    @Nullable
    public String merchantSource() {
        return merchantSource;
    }

    public float ocrConfidence() {
        return ocrConfidence;
    }

    @Nullable
    public List<PaymentMethod> paymentMethods() {
        return paymentMethods;
    }

    @Nullable
    public String paymentTerminalId() {
        return paymentTerminalId;
    }

    @Nullable
    public String paymentTransactionId() {
        return paymentTransactionId;
    }

    @Nullable
    public List<StringType> phones() {
        return phones;
    }

    @Nullable
    public List<Product> products() {
        return products;
    }

    @Nullable
    public String rawText() {
        return rawText;
    }

    @Nullable
    public StringType register() {
        return register;
    }

    @Nullable
    public String sdkVersion() {
        return sdkVersion;
    }

    @Nullable
    public StringType store() {
        return store;
    }

    @Nullable
    public StringType storeCity() {
        return storeCity;
    }

    @Nullable
    public StringType storeState() {
        return storeState;
    }

    @Nullable
    public StringType storeStreet() {
        return storeStreet;
    }

    @Nullable
    public StringType storeZip() {
        return storeZip;
    }

    @Nullable
    public FloatType subtotal() {
        return subtotal;
    }

    public boolean subtotalMatches() {
        return subtotalMatches;
    }

    @Nullable
    public StringType taxId() {
        return taxId;
    }

    @Nullable
    public FloatType taxes() {
        return taxes;
    }

    @Nullable
    public StringType time() {
        return time;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field, including success and the full raw text, so the output can be long
        // for large receipts.
        return "LinuxResponse{" +
                "paymentTerminalId='" + paymentTerminalId + '\'' +
                ", paymentTransactionId='" + paymentTransactionId + '\'' +
                ", longTransactionId=" + longTransactionId +
                ", channel=" + channel +
                ", error='" + error + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", bannerId=" + bannerId +
                ", merchantLogo='" + merchantLogo + '\'' +
                ", phones=" + phones +
                ", products=" + products +
                ", cashier=" + cashier +
                ", date=" + date +
                ", discounts=" + discounts +
                ", merchantCsv='" + merchantCsv + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantSource='" + merchantSource + '\'' +
                ", paymentMethods=" + paymentMethods +
                ", rawText='" + rawText + '\'' +
                ", register=" + register +
                ", store=" + store +
                ", storeCity=" + storeCity +
                ", storeState=" + storeState +
                ", storeStreet=" + storeStreet +
                ", storeZip=" + storeZip +
                ", subtotal=" + subtotal +
                ", taxes=" + taxes +
                ", transaction=" + transaction +
                ", total=" + total +
                ", taxId=" + taxId +
                ", time=" + time +
                ", last4cc=" + last4cc +
                ", subtotalMatches=" + subtotalMatches +
                ", merchantMatchGuess='" + merchantMatchGuess + '\'' +
                ", ocrConfidence=" + ocrConfidence +
                ", loyaltyProgram=" + loyaltyProgram +
                ", success=" + success +
                '}';
    }

    @Nullable
    public FloatType total() {
        return total;
    }

    @Nullable
    public StringType transaction() {
        return transaction;
    }

}
