package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;

import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.Nullable2;

/**
 * Immutable holder for duplicate search inputs. It keeps references to the builder's lists and
 * maps without copying them, so later changes to those collections show through.
 */
public final class SearchParameters {

    @Nullable2
    private final String barcode;

    @Nullable2
    private final StringType phoneNumber;

    @Nullable2
    private final StringType zipCode;

    /**
     * Null when the builder's total was never set.
     */
    private final FloatType total;

    @Nullable2
    private final StringType last4CreditCard;

    @Nullable2
    private final StringType time;

    @Nullable2
    private final StringType transactionId;

    @Nullable2
    private final StringType cashierId;

    @Nullable2
    private final StringType merchantName;

    @Nullable2
    private final StringType registerId;

    @Nullable2
    private final StringType date;

    /**
     * Carried along and printed by toString. The request built by DuplicateSearchServiceImpl reads
     * date and time instead.
     */
    @Nullable2
    private final Date receiptDateTime;

    @Nullable2
    private final List<Product> products;

    @Nullable2
    private final Map<String, String> fraudData;

    /**
     * Defaults to 0 when the builder never sets it.
     */
    private final float merchantConfidence;

    private final boolean screenFound;

    @Nullable2
    private final Map<String, String> merchantDetectionResults;

    @Nullable2
    private final String blinkReceiptId;


    /**
     * Copies field by field, so a builder can be reused to build more instances, and each instance
     * keeps the values the builder held at that moment.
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

    @Nullable2
    public String barcode() {
        return barcode;
    }

    @Nullable2
    public String blinkReceiptId(){
        return blinkReceiptId;
    }

    @Nullable2
    public StringType cashierId() {
        return cashierId;
    }

    @Nullable2
    public StringType date() {
        return date;
    }

    @Nullable2
    public Map<String, String> fraudData() {
        return fraudData;
    }

    @Nullable2
    public StringType last4CreditCard() {
        return last4CreditCard;
    }

    public float merchantConfidence() {
        return merchantConfidence;
    }

    @Nullable2
    public Map<String, String> merchantDetectionResults() {
        return merchantDetectionResults;
    }

    @Nullable2
    public StringType merchantName() {
        return merchantName;
    }

    @Nullable2
    public StringType phoneNumber() {
        return phoneNumber;
    }

    @Nullable2
    public List<Product> products() {
        return products;
    }

    @Nullable2
    public Date receiptDateTime() {
        return receiptDateTime;
    }

    @Nullable2
    public StringType registerId() {
        return registerId;
    }

    public boolean screenFound() {
        return screenFound;
    }

    @Nullable2
    public StringType time() {
        return time;
    }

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

    @Nullable2
    public FloatType total() {
        return total;
    }

    @Nullable2
    public StringType transactionId() {
        return transactionId;
    }

    @Nullable2
    public StringType zipCode() {
        return zipCode;
    }

    /**
     * Every setter can be called in any order and overwrites the value set before. Unset fields
     * stay null, 0 or false.
     */
    public static final class Builder {

        @Nullable2
        private String barcode;

        @Nullable2
        private StringType phoneNumber;

        @Nullable2
        private StringType zipCode;

        private FloatType total;

        @Nullable2
        private StringType last4CreditCard;

        @Nullable2
        private StringType time;

        @Nullable2
        private StringType transactionId;

        @Nullable2
        private StringType cashierId;

        @Nullable2
        private StringType merchantName;

        @Nullable2
        private StringType registerId;

        @Nullable2
        private StringType date;

        @Nullable2
        private Date receiptDateTime;

        /**
         * Null unless products() is called. The request then sends product_count "0".
         */
        private List<Product> products;

        @Nullable2
        private Map<String, String> fraudData;

        @Nullable2
        private Map<String, String> merchantDetectionResults;

        @Nullable2
        private String blinkReceiptId;

        private float merchantConfidence;

        private boolean screenFound;

        @NonNull
        public Builder barcode(@Nullable2 final String barcode) {
            this.barcode = barcode;
            return this;
        }

        public Builder blinkReceiptId(@Nullable2 final String blinkReceiptId){
            this.blinkReceiptId = blinkReceiptId;
            return this;
        }

        @NonNull
        public SearchParameters build() {
            return new SearchParameters(this);
        }

        @NonNull
        public Builder cashierId(@Nullable2 final StringType cashierId) {
            this.cashierId = cashierId;
            return this;
        }

        @NonNull
        public Builder date(@Nullable2 final StringType date) {
            this.date = date;
            return this;
        }

        @NonNull
        public Builder fraudData(@Nullable2 final Map<String, String> fraudData) {
            this.fraudData = fraudData;
            return this;
        }

        @NonNull
        public Builder last4CreditCard(@Nullable2 final StringType last4CreditCard) {
            this.last4CreditCard = last4CreditCard;
            return this;
        }

        @NonNull
        public Builder merchantConfidence(final float merchantConfidence) {
            this.merchantConfidence = merchantConfidence;
            return this;
        }

        @NonNull
        public Builder merchantDetectionResults(@Nullable2 final Map<String, String> merchantDetectionResults) {
            this.merchantDetectionResults = merchantDetectionResults;
            return this;
        }

        @NonNull
        public Builder merchantName(@Nullable2 final StringType merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        @NonNull
        public Builder phoneNumber(@Nullable2 final StringType phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * The list is stored by reference, not copied.
         */
        @NonNull
        public Builder products(@Nullable2 final List<Product> products) {
            this.products = products;
            return this;
        }

        /**
         * DuplicatesRepository never calls this, so that path always leaves receiptDateTime null.
         */
        @NonNull
        public Builder receiptDateTime(@Nullable2 final Date receiptDateTime) {
            this.receiptDateTime = receiptDateTime;
            return this;
        }

        @NonNull
        public Builder registerId(@Nullable2 final StringType registerId) {
            this.registerId = registerId;
            return this;
        }

        @NonNull
        public Builder screenFound(final boolean screenFound) {
            this.screenFound = screenFound;
            return this;
        }

        @NonNull
        public Builder time(@Nullable2 final StringType time) {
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

        @NonNull
        public Builder total(@Nullable2 final FloatType total) {
            this.total = total;
            return this;
        }

        @NonNull
        public Builder transactionId(@Nullable2 final StringType transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        @NonNull
        public Builder zipCode(@Nullable2 final StringType zipCode) {
            this.zipCode = zipCode;
            return this;
        }
    }
}
