package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.microblink.core.Product;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Immutable after construction except for two lazily defaulted fields: countryCode and
 * frameCharacteristics are filled in by their getters when missing.
 */
public final class ScanOptions implements Parcelable {

    public static final Creator<ScanOptions> CREATOR = new Creator<ScanOptions>() {
        @Override
        public ScanOptions createFromParcel(Parcel in) {
            return new ScanOptions(in);
        }

        @Override
        public ScanOptions[] newArray(int size) {
            return new ScanOptions[size];
        }
    };

    private final List<Product> searchTargets;
    private String countryCode;
    private final boolean logoDetection;
    private final EdgeDetectionConfiguration edgeDetectionConfiguration;
    private final MerchantConfiguration merchantConfiguration;
    private FrameCharacteristics frameCharacteristics;
    private final boolean detectDuplicates;
    private final boolean returnVoidedProducts;
    private final boolean returnSubProducts;
    private final boolean validatePromotions;
    private final boolean sensitive;
    private final List<Slug> promotionSlugs;

    /**
     * Reads fields in exactly the order writeToParcel writes them; note promotionSlugs sits
     * between validatePromotions and sensitive, and returnSubProducts comes last. Any reorder or
     * insertion must be mirrored in both methods or every later field is misread.
     */
    public ScanOptions(@NonNull Parcel input) {
        // Mirrors writeTypedList; a null list written there comes back here as null.
        searchTargets = input.createTypedArrayList(Product.CREATOR);
        countryCode = input.readString();
        merchantConfiguration = input.readParcelable(MerchantConfiguration.class.getClassLoader());
        frameCharacteristics = input.readParcelable(FrameCharacteristics.class.getClassLoader());
        edgeDetectionConfiguration = input.readParcelable(EdgeDetectionConfiguration.class.getClassLoader());
        // Booleans travel as single bytes, with any non-zero byte read as true.
        logoDetection = input.readByte() != 0;
        detectDuplicates = input.readByte() != 0;
        returnVoidedProducts = input.readByte() != 0;
        validatePromotions = input.readByte() != 0;
        promotionSlugs = input.createTypedArrayList(Slug.CREATOR);
        sensitive = input.readByte() != 0;
        returnSubProducts = input.readByte() != 0;
    }

    /**
     * Copies the builder's references as they are, so lists passed to the builder are shared with
     * the built options, not duplicated.
     */
    private ScanOptions(Builder builder) {
        searchTargets = builder.searchTargets;
        countryCode = builder.countryCode;
        merchantConfiguration = builder.merchantConfiguration;
        frameCharacteristics = builder.frameCharacteristics;
        edgeDetectionConfiguration = builder.edgeDetectionConfiguration;
        logoDetection = builder.logoDetection;
        detectDuplicates = builder.detectDuplicates;
        returnVoidedProducts = builder.returnVoidedProducts;
        returnSubProducts = builder.returnSubProducts;
        validatePromotions = builder.validatePromotions;
        promotionSlugs = builder.promotionSlugs;
        sensitive = builder.sensitive;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * <p> The country code to be used for the scan.
     *
     * @return the country code set to be used.
     * If field is not provided explicitly or is empty, it will default to "US".
     */
    @NonNull
    public String countryCode() {
        // Null and empty both fall back to "US", and the fallback is stored in the field, so later
        // parcelling and toString show "US" too.
        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = "US";
        }
        return countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Do we detect receipt duplicates. Duplicate detection
     * defaults to <code>false</code> by default.
     *
     * @return <code>true</code> if duplicate detection is allowed.
     */
    public boolean detectDuplicates() {
        return detectDuplicates;
    }

    /**
     * Is edge detection enabled. Requires on-device OCR and an edge
     * detection configuration.
     *
     * @return <code>true</code> if edge detection is enabled.
     */
    public boolean detectEdges() {
        // Both conditions are required; a non-null configuration alone is not enough when
        // on-device OCR is off.
        return BlinkReceiptSdk.onDeviceOcr() && edgeDetectionConfiguration() != null;
    }

    /**
     * Is logo detection enabled. Requires on-device OCR; logo detection
     * defaults to <code>false</code> by default.
     *
     * @return <code>true</code> if logo detection is enabled.
     */
    public boolean detectLogo() {
        // The stored flag is ignored unless on-device OCR is enabled, so this can return false
        // even when the builder enabled logo detection.
        return BlinkReceiptSdk.onDeviceOcr() && this.logoDetection;
    }

    /**
     * Edge detection configuration.
     *
     * @return edge detection configuration.
     */
    @Nullable
    public EdgeDetectionConfiguration edgeDetectionConfiguration() {
        return edgeDetectionConfiguration;
    }

    /**
     * Is frames characteristic external storage enabled.
     *
     * @return true if frames characteristic enables that frames are stored to external storage, otherwise false.
     */
    public boolean externalStorage() {
        // Goes through the getter rather than the field so a missing frame characteristics object
        // is replaced by a default instead of throwing.
        return frameCharacteristics().externalStorage();
    }

    /**
     * Determine whether the contents of the results and metadata should be filtered for any sensitive information.
     */
    public boolean filterSensitiveData() {
        return sensitive;
    }

    /**
     * Frame characteristics.
     *
     * @return frame characteristics.
     */
    @NonNull
    public FrameCharacteristics frameCharacteristics() {
        // Lazily builds and keeps a default instance, so repeated calls return the same object;
        // the default is written to the parcel only after this has run.
        if (frameCharacteristics == null) {
            frameCharacteristics = FrameCharacteristics.newBuilder().build();
        }
        return frameCharacteristics;
    }

    /**
     * Merchant configuration.
     *
     * @return merchant configuration.
     */
    @Nullable
    public MerchantConfiguration merchantConfiguration() {
        return merchantConfiguration;
    }

    /**
     * Promotion slugs.
     *
     * @return List of promotions slugs, null if it's not set.
     */
    @Nullable
    public List<Slug> promotionSlugs() {
        return promotionSlugs;
    }

    /**
     * Do we return sub-products. Sub-products
     * defaults to <code>false</code> by default.
     *
     * @return <code>true</code> if subproducts are allowed.
     */
    public boolean returnSubProducts() {
        return returnSubProducts;
    }

    /**
     * Do we scan receipts for voided products. Voided products defaults to
     * <code>false</code> by default.
     *
     * @return <code>true</code> if voided products are allowed.
     */
    public boolean returnVoidedProducts() {
        return returnVoidedProducts;
    }

    /**
     * An list of products that the user is searching for in a receipt and reporting on. Search targets
     * defaults to <code>null</code> by default.
     *
     * @return list of products searched for.
     */
    @Nullable
    public List<Product> searchTargets() {
        return searchTargets;
    }

    /**
     * Is frames characteristic store frames enabled.
     *
     * @return true if frames characteristic enables that all frames are stored, otherwise false.
     */
    public boolean storeFrames() {
        // Same lazy default as externalStorage, so this never fails on options built without frame
        // characteristics.
        return frameCharacteristics().storeFrames();
    }

    @Override
    public String toString() {
        // Prints the raw fields, so countryCode and frameCharacteristics can show null before
        // their getters have filled in defaults.
        return "ScanOptions{" +
                ", searchTargets=" + searchTargets +
                ", countryCode='" + countryCode + '\'' +
                ", merchantConfiguration=" + merchantConfiguration +
                ", frameCharacteristics=" + frameCharacteristics +
                ", edgeDetectionConfiguration=" + edgeDetectionConfiguration +
                ", logoDetection=" + logoDetection +
                ", detectDuplicates=" + detectDuplicates +
                ", returnVoidedProducts=" + returnVoidedProducts +
                ", returnSubProducts=" + returnSubProducts +
                ", validatePromotions=" + validatePromotions +
                ", sensitive=" + sensitive +
                ", promotionSlugs=" + promotionSlugs +
                '}';
    }

    /**
     * Do we validate the promotions listed for each line in a receipt.
     * Promotion validation defaults to <code>false</code>
     * by default.
     *
     * @return <code>true</code> if promotions validation is allowed.
     */
    public boolean validatePromotions() {
        return validatePromotions;
    }

    /**
     * Order must match the Parcel constructor field for field; flags are passed through to the
     * nested parcelables.
     */
    @Override
    public void writeToParcel(@NonNull Parcel output, int flags) {
        output.writeTypedList(searchTargets);
        // Writes the raw field, which may still be null or empty if countryCode() has not been
        // called yet.
        output.writeString(countryCode);
        output.writeParcelable(merchantConfiguration, flags);
        output.writeParcelable(frameCharacteristics, flags);
        output.writeParcelable(edgeDetectionConfiguration, flags);
        output.writeByte((byte) (logoDetection ? 1 : 0));
        output.writeByte((byte) (detectDuplicates ? 1 : 0));
        output.writeByte((byte) (returnVoidedProducts ? 1 : 0));
        output.writeByte((byte) (validatePromotions ? 1 : 0));
        output.writeTypedList(promotionSlugs);
        output.writeByte((byte) (sensitive ? 1 : 0));
        output.writeByte((byte) (returnSubProducts ? 1 : 0));
    }

    /**
     * Every flag defaults to false and every list to null; edge detection and merchant
     * configurations start as default instances rather than null.
     */
    public static final class Builder {

        private List<Product> searchTargets;
        private String countryCode;
        private boolean logoDetection;
        private EdgeDetectionConfiguration edgeDetectionConfiguration;
        private MerchantConfiguration merchantConfiguration;
        private FrameCharacteristics frameCharacteristics;
        private boolean detectDuplicates;
        private boolean returnVoidedProducts;
        private boolean returnSubProducts;
        private boolean validatePromotions;
        private boolean sensitive;
        private List<Slug> promotionSlugs;

        /**
         * Prefilling these means options built without calling their setters still carry non-null
         * configurations, so detectEdges then depends only on on-device OCR.
         */
        public Builder() {
            edgeDetectionConfiguration = EdgeDetectionConfiguration.newBuilder().build();
            merchantConfiguration = MerchantConfiguration.newBuilder().build();
        }

        @NonNull
        public ScanOptions build() {
            // Builder fields are read once here; changing the builder afterwards does not affect
            // the built options, although the list objects stay shared.
            return new ScanOptions(this);
        }

        @NonNull
        public Builder countryCode(@NonNull String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        @NonNull
        public Builder detectDuplicates(boolean detectDuplicates) {
            this.detectDuplicates = detectDuplicates;
            return this;
        }

        @NonNull
        public Builder edgeDetectionConfiguration(@NonNull EdgeDetectionConfiguration edgeDetectionConfiguration) {
            this.edgeDetectionConfiguration = edgeDetectionConfiguration;
            return this;
        }

        @NonNull
        public Builder filterSensitiveData(boolean sensitive) {
            this.sensitive = sensitive;
            return this;
        }

        @NonNull
        public Builder frameCharacteristics(@NonNull FrameCharacteristics frameCharacteristics) {
            this.frameCharacteristics = frameCharacteristics;
            return this;
        }

        @NonNull
        public Builder logoDetection(boolean logoDetection) {
            this.logoDetection = logoDetection;
            return this;
        }

        @NonNull
        public Builder merchantConfiguration(@NonNull MerchantConfiguration merchantConfiguration) {
            this.merchantConfiguration = merchantConfiguration;
            return this;
        }

        @NonNull
        public Builder promotionSlugs(@NonNull List<Slug> promotionSlugs) {
            this.promotionSlugs = promotionSlugs;
            return this;
        }

        @NonNull
        public Builder returnSubProducts(boolean returnSubProducts) {
            this.returnSubProducts = returnSubProducts;
            return this;
        }

        @NonNull
        public Builder returnVoidedProducts(boolean returnVoidedProducts) {
            this.returnVoidedProducts = returnVoidedProducts;
            return this;
        }

        @NonNull
        public Builder searchTargets(@NonNull List<Product> searchTargets) {
            this.searchTargets = searchTargets;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    ", searchTargets=" + searchTargets +
                    ", countryCode='" + countryCode + '\'' +
                    ", logoDetection=" + logoDetection +
                    ", edgeDetectionConfiguration=" + edgeDetectionConfiguration +
                    ", merchantConfiguration=" + merchantConfiguration +
                    ", frameCharacteristics=" + frameCharacteristics +
                    ", detectDuplicates=" + detectDuplicates +
                    ", returnVoidedProducts=" + returnVoidedProducts +
                    ", returnSubProducts=" + returnSubProducts +
                    ", validatePromotions=" + validatePromotions +
                    ", promotionSlugs=" + promotionSlugs +
                    ", sensitive=" + sensitive +
                    '}';
        }

        @NonNull
        public Builder validatePromotions(boolean validatePromotions) {
            this.validatePromotions = validatePromotions;
            return this;
        }
    }
}
