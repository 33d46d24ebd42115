/*
 * Holds every value the duplicate search can send. It is filled through the nested Builder and
 * read through getters by DuplicateSearchServiceImpl. The constructor copies each builder field
 * once, so later setter calls do not reach an instance already built. The product list and the
 * maps, however, are shared by reference. Most fields may be null, and the service omits the key
 * for a null string or numeric field. merchantConfidence and screenFound are primitives that
 * default to 0 and false.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;

import java.util.Date;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public final class SearchParameters {

    @Nullable
    private final String barcode;

    @Nullable
    private final StringType phoneNumber;

    @Nullable
    private final StringType zipCode;

    private final FloatType total;

    /**
     * Sent as last_4_cc once unwrapped and found non-empty.
     */
    @Nullable
    private final StringType last4CreditCard;

    /**
     * Sent as purchased_time_hh_mm. DuplicatesRepository fills it from the receipt's purchase
     * DateTime.
     */
    @Nullable
    private final StringType time;

    @Nullable
    private final StringType transactionId;

    @Nullable
    private final StringType cashierId;

    @Nullable
    private final StringType merchantName;

    @Nullable
    private final StringType registerId;

    /**
     * Sent as purchased_date, taken from the same DateTime as time, so the two are either both set
     * or both null from that caller.
     */
    @Nullable
    private final StringType date;

    @Nullable
    private final Date receiptDateTime;

    /**
     * Each element becomes a group of products[i][...] keys. Because the list is held by
     * reference, changes made to it after build show up here.
     */
    @Nullable
    private final List<Product> products;

    /**
     * Raw map handed to FraudMapper.transform. Only the mapper's non-empty output reaches the
     * request, as fraud_data_json.
     */
    @Nullable
    private final Map<String, String> fraudData;

    /**
     * Not sent as its own key. It goes with screenFound and merchantDetectionResults into the
     * FraudMapper constructor.
     */
    private final float merchantConfidence;

    private final boolean screenFound;

    @Nullable
    private final Map<String, String> merchantDetectionResults;

    /**
     * Sent as blink_receipt_id, the first key in the request map when present.
     */
    @Nullable
    private final String blinkReceiptId;


    /**
     * Copies field by field in an order that differs from the declarations. A new field needs a
     * line here as well as a builder field, a setter and a getter, or its value is dropped without
     * any error.
     */
    public SearchParameters(@NonNull final Builder builder) {
        this.blinkReceiptId = builder.blinkReceiptId;
        this.barcode = builder.barcode;
        this.phoneNumber = builder.phoneNumber;
        this.zipCode = builder.zipCode;
        this.total = builder.total;
        this.last4CreditCard = builder.last4CreditCard;
        this.time = builder.time;
        this.transactionId = builder.transactionId;
        this.cashierId = builder.cashierId;
        this.merchantName = builder.merchantName;
        this.registerId = builder.registerId;
        this.date = builder.date;
        this.receiptDateTime = builder.receiptDateTime;
        this.products = builder.products;
        this.fraudData = builder.fraudData;
        this.merchantConfidence = builder.merchantConfidence;
        this.screenFound = builder.screenFound;
        this.merchantDetectionResults = builder.merchantDetectionResults;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public String barcode() {
        return barcode;
    }

    @Nullable
    public String blinkReceiptId(){
        return blinkReceiptId;
    }

    @Nullable
    public StringType cashierId() {
        return cashierId;
    }

    @Nullable
    public StringType date() {
        return date;
    }

    @Nullable
    public Map<String, String> fraudData() {
        return fraudData;
    }

    @Nullable
    public StringType last4CreditCard() {
        return last4CreditCard;
    }

    public float merchantConfidence() {
        return merchantConfidence;
    }

    @Nullable
    public Map<String, String> merchantDetectionResults() {
        return merchantDetectionResults;
    }

    @Nullable
    public StringType merchantName() {
        return merchantName;
    }

    @Nullable
    public StringType phoneNumber() {
        return phoneNumber;
    }

    @Nullable
    public List<Product> products() {
        return products;
    }

    @Nullable
    public Date receiptDateTime() {
        return receiptDateTime;
    }

    @Nullable
    public StringType registerId() {
        return registerId;
    }

    public boolean screenFound() {
        return screenFound;
    }

    @Nullable
    public StringType time() {
        return time;
    }

    /**
     * Prints every field, including the phone number, last four card digits and fraud data maps,
     * in full.
     */
    @Override
    public String toString() {
        return "SearchParameters{" +
                "barcode='" + barcode + '\'' +
                ", phoneNumber=" + phoneNumber +
                ", zipCode=" + zipCode +
                ", total=" + total +
                ", last4CreditCard=" + last4CreditCard +
                ", time=" + time +
                ", transactionId=" + transactionId +
                ", cashierId=" + cashierId +
                ", merchantName=" + merchantName +
                ", registerId=" + registerId +
                ", date=" + date +
                ", receiptDateTime=" + receiptDateTime +
                ", products=" + products +
                ", fraudData=" + fraudData +
                ", merchantConfidence=" + merchantConfidence +
                ", screenFound=" + screenFound +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", merchantDetectionResults=" + merchantDetectionResults +
                '}';
    }

    @Nullable
    public FloatType total() {
        return total;
    }

    @Nullable
    public StringType transactionId() {
        return transactionId;
    }

    @Nullable
    public StringType zipCode() {
        return zipCode;
    }

    /**
     * Mutable and not synchronized, so one thread should fill it. Each setter overwrites any
     * earlier value and returns the same builder for chaining.
     */
    public static final class Builder {

        @Nullable
        private String barcode;

        @Nullable
        private StringType phoneNumber;

        @Nullable
        private StringType zipCode;

        private FloatType total;

        @Nullable
        private StringType last4CreditCard;

        @Nullable
        private StringType time;

        @Nullable
        private StringType transactionId;

        @Nullable
        private StringType cashierId;

        @Nullable
        private StringType merchantName;

        @Nullable
        private StringType registerId;

        @Nullable
        private StringType date;

        @Nullable
        private Date receiptDateTime;

        /**
         * Defaults to null. The service then sends product_count as "0" and no product keys.
         */
        private List<Product> products;

        @Nullable
        private Map<String, String> fraudData;

        @Nullable
        private Map<String, String> merchantDetectionResults;

        @Nullable
        private String blinkReceiptId;

        /**
         * Primitive defaults apply when never set: an unset merchantConfidence reaches FraudMapper
         * as 0, and screenFound as false.
         */
        private float merchantConfidence;

        private boolean screenFound;

        @NonNull
        public Builder barcode(@Nullable final String barcode) {
            this.barcode = barcode;
            return this;
        }

        public Builder blinkReceiptId(@Nullable final String blinkReceiptId){
            this.blinkReceiptId = blinkReceiptId;
            return this;
        }

        @NonNull
        public SearchParameters build() {
            return new SearchParameters(this);
        }

        @NonNull
        public Builder cashierId(@Nullable final StringType cashierId) {
            this.cashierId = cashierId;
            return this;
        }

        @NonNull
        public Builder date(@Nullable final StringType date) {
            this.date = date;
            return this;
        }

        @NonNull
        public Builder fraudData(@Nullable final Map<String, String> fraudData) {
            this.fraudData = fraudData;
            return this;
        }

        @NonNull
        public Builder last4CreditCard(@Nullable final StringType last4CreditCard) {
            this.last4CreditCard = last4CreditCard;
            return this;
        }

        @NonNull
        public Builder merchantConfidence(final float merchantConfidence) {
            this.merchantConfidence = merchantConfidence;
            return this;
        }

        @NonNull
        public Builder merchantDetectionResults(@Nullable final Map<String, String> merchantDetectionResults) {
            this.merchantDetectionResults = merchantDetectionResults;
            return this;
        }

        @NonNull
        public Builder merchantName(@Nullable final StringType merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        @NonNull
        public Builder phoneNumber(@Nullable final StringType phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Stores the caller's list itself rather than a copy, so the caller keeps control of its
         * contents.
         */
        @NonNull
        public Builder products(@Nullable final List<Product> products) {
            this.products = products;
            return this;
        }

        /**
         * Only stored and exposed through receiptDateTime(). It is separate from date and time,
         * which carry the text forms that are sent.
         */
        @NonNull
        public Builder receiptDateTime(@Nullable final Date receiptDateTime) {
            this.receiptDateTime = receiptDateTime;
            return this;
        }

        @NonNull
        public Builder registerId(@Nullable final StringType registerId) {
            this.registerId = registerId;
            return this;
        }

        @NonNull
        public Builder screenFound(final boolean screenFound) {
            this.screenFound = screenFound;
            return this;
        }

        @NonNull
        public Builder time(@Nullable final StringType time) {
            this.time = time;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "barcode='" + barcode + '\'' +
                    ", phoneNumber=" + phoneNumber +
                    ", zipCode=" + zipCode +
                    ", total=" + total +
                    ", last4CreditCard=" + last4CreditCard +
                    ", time=" + time +
                    ", transactionId=" + transactionId +
                    ", cashierId=" + cashierId +
                    ", merchantName=" + merchantName +
                    ", registerId=" + registerId +
                    ", date=" + date +
                    ", receiptDateTime=" + receiptDateTime +
                    ", products=" + products +
                    ", fraudData=" + fraudData +
                    ", merchantConfidence=" + merchantConfidence +
                    ", screenFound=" + screenFound +
                    ", merchantDetectionResults=" + merchantDetectionResults +
                    ", blinkReceiptId='" + blinkReceiptId + '\'' +
                    '}';
        }

        /**
         * A null total is accepted. The service then omits the total key, as it also does when
         * PricingUtils.valid rejects the value.
         */
        @NonNull
        public Builder total(@Nullable final FloatType total) {
            this.total = total;
            return this;
        }

        @NonNull
        public Builder transactionId(@Nullable final StringType transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * The value is sent as zip_code only when it unwraps to a non-empty string.
         */
        @NonNull
        public Builder zipCode(@Nullable final StringType zipCode) {
            this.zipCode = zipCode;
            return this;
        }
    }
}
