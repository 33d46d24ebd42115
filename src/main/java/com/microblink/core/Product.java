package com.microblink.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.Nullable;

/**
 * Product on a receipt/invoice.
 */
@Keep
public final class Product implements Parcelable {

    /**
     * Product number (SKU).
     */
    @Nullable private final StringType productNumber;

    /**
     * Product description.
     */
    @Nullable private final StringType productDescription;

    /**
     * Product quantity
     */
    @Nullable private FloatType quantity;

    /**
     * Product unit price.
     */
    @Nullable private FloatType unitPrice;

    /**
     * Product unit of measure.
     */
    @Nullable private final StringType unitOfMeasure;

    /**
     * Product total price.
     */
    @Nullable private FloatType totalPrice;

    /**
     * Product full price as a floating-point number. This is price on receipt before any correction.
     */
    private final float fullPrice;

    /**
     * Product receipt data line number.
     */
    private final int line;

    /**
     * Normalized product name.
     */
    @Nullable private String productName;

    /**
     * Normalized product brand.
     */
    @Nullable private String brand;

    /**
     * Normalized product category.
     */
    @Nullable private final String category;

    /**
     * Normalized product size.
     */
    @Nullable private final String size;

    /**
     * Normalized group of the rewards of the product.
     */
    @Nullable private final String rewardsGroup;

    /**
     * Normalized group of similar rewards belonging to different competitors.
     */
    @Nullable private final String competitorRewardsGroup;

    /**
     * Normalized product UPC.
     */
    @Nullable private String upc;

    /**
     * Product image url.
     */
    @Nullable private String imageUrl;

    /**
     * Product lines other than name and price.
     */
    @Nullable private final List<AdditionalLine> additionalLines;

    /**
     * Product value after coupons.
     */
    @Nullable private final FloatType priceAfterCoupons;

    /**
     * Shipping status of the product.
     */
    @Nullable private final String shippingStatus;

    /**
     * Whether this product is voided.
     */
    private final boolean isVoided;

    /**
     * Probability that this product has been recognized correctly.
     */
    private final double probability;

    /**
     * High-probability contenders for the actual product on the receipt.
     */
    @Nullable private final List<Product> possibleProducts;

    /**
     * Product is considered sensitive if it should be used for everyday results but there is an indication of behaviour
     * that doesn't suggest normal shopping patterns.
     */
    private final boolean sensitive;

    /**
     * Sub-products that are a part of this product, i.e. items inside a bundle.
     */
    @Nullable private final List<Product> subProducts;

    /**
     * Initially false. Set to true to indicate that this product has been added.
     */
    private boolean added = false;

    /**
     * The original product brand that was recognized by the scanning algorithm.
     */
    @Nullable private transient String _brand;

    /**
     * The original product name that was recognized by the scanning algorithm.
     */
    @Nullable private transient String _productName;

    /**
     * The original image URL that was recognized by the scanning algorithm.
     */
    @Nullable private transient String _imageUrl;

    /**
     * The original product UPC that was recognized by the scanning algorithm.
     */
    @Nullable private transient String _upc;

    /**
     * The original product total price that was recognized by the scanning algorithm.
     */
    @Nullable private transient FloatType _totalPrice;

    /**
     * The original product quantity that was recognized by the scanning algorithm.
     */
    @Nullable private transient FloatType _quantity;

    /**
     * The original product unit price that was recognized by the scanning algorithm.
     */
    @Nullable private transient FloatType _unitPrice;

    /**
     * Product Brand name used internally.
     */
    @Nullable private final String blinkReceiptBrand;

    /**
     * Product category used internally.
     */
    @Nullable private final String blinkReceiptCategory;

    /**
     * Extended fields with custom, model specific values.
     */
    @Nullable private Map<String, String> extendedFields;

    /**
     * Type of fuel this product represents.
     */
    @Nullable private final String fuelType;

    /**
     * Set only by corrections(), the builder or a parcel. Marked transient alongside the original
     * values it describes.
     */
    private transient boolean _modified = false;

    private transient boolean _upcModified = false;

    private transient boolean _imageUrlModified = false;

    private transient boolean _productNameModified = false;

    private transient boolean _brandModified = false;

    /**
     * Field separated from description.
     */
    @Nullable private final StringType descriptionPrefix;

    /**
     * Field separated from description.
     */
    @Nullable private final StringType descriptionPostfix;

    /**
     * Prefix from received product sku
     */
    @Nullable private final StringType skuPrefix;

    /**
     * Postfix from received product sku
     */
    @Nullable private final StringType skuPostfix;

    /**
     * List of product attributes. Usually in 'key' - 'value' format
     */
    @Nullable private final List<Map<String, String>> attributes;

    @Nullable private final String sector;

    @Nullable private final String department;

    @Nullable private final String majorCategory;

    @Nullable private final String subCategory;

    @Nullable private final String itemType;

    /**
     * Copies builder state into the product. The builder's corrected* values go into the
     * underscore-prefixed fields returned by the original* accessors, while the plain fields
     * receive the current values.
     */
    public Product(@NonNull Product.Builder builder) {
        productNumber = Product.Builder.getProductNumber(builder);
        productDescription = Product.Builder.getProductDescription(builder);
        // The builder's correctedQuantity becomes the value returned by originalQuantity(). The
        // same mapping applies to total price, name, brand, UPC and image URL below.
        _quantity = Product.Builder.getCorrectedQuantity(builder);
        quantity = Product.Builder.getQuantity(builder);
        unitPrice = Product.Builder.getUnitPrice(builder);
        unitOfMeasure = Product.Builder.getUnitOfMeasure(builder);
        _totalPrice = Product.Builder.getCorrectedTotalPrice(builder);
        totalPrice = Product.Builder.getTotalPrice(builder);
        fullPrice = Product.Builder.getFullPrice(builder);
        line = Product.Builder.getLine(builder);
        _productName = Product.Builder.getCorrectedProductName(builder);
        productName = Product.Builder.getProductName(builder);
        _brand = Product.Builder.getCorrectedBrand(builder);
        brand = Product.Builder.getBrand(builder);
        category = Product.Builder.getCategory(builder);
        size = Product.Builder.getSize(builder);
        rewardsGroup = Product.Builder.getRewardsGroup(builder);
        competitorRewardsGroup = Product.Builder.getCompetitorRewardsGroup(builder);
        _upc = Product.Builder.getCorrectedUpc(builder);
        upc = Product.Builder.getUpc(builder);
        _imageUrl = Product.Builder.getCorrectedImageUrl(builder);
        imageUrl = Product.Builder.getImageUrl(builder);
        additionalLines = Product.Builder.getAdditionalLines(builder);
        priceAfterCoupons = Product.Builder.getPriceAfterCoupons(builder);
        shippingStatus = Product.Builder.getShippingStatus(builder);
        isVoided = Product.Builder.getVoided(builder);
        probability = Product.Builder.getProbability(builder);
        possibleProducts = Product.Builder.getPossibleProducts(builder);
        subProducts = Product.Builder.getSubProducts(builder);
        sensitive = Product.Builder.getSensitive(builder);
        blinkReceiptBrand = Product.Builder.getBlinkReceiptBrand(builder);
        blinkReceiptCategory = Product.Builder.getBlinkReceiptCategory(builder);
        fuelType = Product.Builder.getFuelType(builder);
        extendedFields = Product.Builder.getExtendedFields(builder);
        // The modification flags are taken from the builder as given. The constructor does not
        // compare originals to current values to derive them.
        _modified = Product.Builder.getModified(builder);
        _upcModified = Product.Builder.getUpcModified(builder);
        _imageUrlModified = Product.Builder.getImageUrlModified(builder);
        _productNameModified = Product.Builder.getProductNameModified(builder);
        _brandModified = Product.Builder.getBrandModified(builder);

        descriptionPrefix = Builder.getDescriptionPrefix(builder);
        descriptionPostfix = Builder.getDescriptionPostfix(builder);
        skuPrefix = Builder.getSkuPrefix(builder);
        skuPostfix = Builder.getSkuPostfix(builder);
        attributes = Builder.getAttributes(builder);
        sector = Builder.getSector(builder);
        department = Builder.getDepartment(builder);
        majorCategory = Builder.getMajorCategory(builder);
        subCategory = Builder.getSubCategory(builder);
        itemType = Builder.getItemType(builder);
    }

    /**
     * Rebuilds a product from a parcel. Every read here must stay in exactly the same order and
     * type as the writes in writeToParcel; inserting, removing or reordering one field shifts
     * every later read and corrupts the rest of the product.
     */
    public Product(@NonNull Parcel in) {
        productNumber = in.readParcelable(StringType.class.getClassLoader());
        productDescription = in.readParcelable(StringType.class.getClassLoader());
        quantity = in.readParcelable(FloatType.class.getClassLoader());
        unitPrice = in.readParcelable(FloatType.class.getClassLoader());
        unitOfMeasure = in.readParcelable(StringType.class.getClassLoader());
        totalPrice = in.readParcelable(FloatType.class.getClassLoader());
        fullPrice = in.readFloat();
        line = in.readInt();
        productName = in.readString();
        brand = in.readString();
        category = in.readString();
        size = in.readString();
        rewardsGroup = in.readString();
        competitorRewardsGroup = in.readString();
        upc = in.readString();
        imageUrl = in.readString();
        // Typed lists come back through their CREATOR. A null list written with writeTypedList
        // reads back as null.
        additionalLines = in.createTypedArrayList(AdditionalLine.CREATOR);
        priceAfterCoupons = in.readParcelable(FloatType.class.getClassLoader());
        shippingStatus = in.readString();
        // Booleans are stored as a single byte, where any non-zero value reads as true, matching
        // the 1 or 0 written by writeToParcel.
        isVoided = in.readByte() != 0;
        probability = in.readDouble();
        // Possible products and sub-products are nested products read with this class's own
        // CREATOR, so each nested entry repeats this entire field sequence.
        possibleProducts = in.createTypedArrayList(CREATOR);
        _brand = in.readString();
        _upc = in.readString();
        _totalPrice = in.readParcelable(FloatType.class.getClassLoader());
        _quantity = in.readParcelable(FloatType.class.getClassLoader());
        _unitPrice = in.readParcelable(FloatType.class.getClassLoader());
        _modified = in.readByte() != 0;
        added = in.readByte() != 0;
        sensitive = in.readByte() != 0;
        _productName = in.readString();
        _imageUrl = in.readString();
        subProducts = in.createTypedArrayList(CREATOR);
        blinkReceiptBrand = in.readString();
        blinkReceiptCategory = in.readString();
        _upcModified = in.readByte() != 0;
        _imageUrlModified = in.readByte() != 0;
        _productNameModified = in.readByte() != 0;
        _brandModified = in.readByte() != 0;

        // Extended fields travel as a Bundle. Only non-empty string values are restored, so keys
        // with empty or null values disappear after a round trip. An empty or missing bundle
        // leaves the map null rather than empty.
        Bundle extendedFieldsBundle = in.readBundle(Product.class.getClassLoader());
        if (extendedFieldsBundle != null) {
            // An empty key set leaves extendedFields null instead of creating an empty map.
            Set<String> keys = extendedFieldsBundle.keySet();
            if (!CollectionUtils.isNullOrEmpty(keys)) {
                extendedFields = new HashMap<>();
                for (String key : keys) {
                    String value = extendedFieldsBundle.getString(key);
                    if (!StringUtils.isNullOrEmpty(value)) {
                        extendedFields.put(key, value);
                    }
                }
            }
        }
        // The fuel type comes after the extended-fields bundle, matching the write order.
        this.fuelType = in.readString();

        descriptionPrefix = in.readParcelable(StringType.class.getClassLoader());
        descriptionPostfix = in.readParcelable(StringType.class.getClassLoader());
        skuPrefix = in.readParcelable(StringType.class.getClassLoader());
        skuPostfix = in.readParcelable(StringType.class.getClassLoader());

        // Attributes are read back as a list of Bundles. The resulting list is always non-null,
        // even if it was null before writing. Entries that are not Bundles, and Bundles with no
        // keys, are skipped. Within each entry, empty or null values are dropped.
        ArrayList<?> attributesBundles = in.readArrayList(Product.class.getClassLoader());
        attributes = new ArrayList<>();
        Map<String, String> attributeEntry;
        // A null list from readArrayList would fail here. The writer always emits a list.
        for (Object attrBundle : attributesBundles) {
            if (attrBundle instanceof Bundle) {
                Bundle attrBundleCasted = (Bundle) attrBundle;
                Set<String> keys = attrBundleCasted.keySet();
                if (!CollectionUtils.isNullOrEmpty(keys)) {
                    // A fresh map is created per attribute bundle, so entries never share state.
                    attributeEntry = new HashMap<>();

                    for (String key : keys) {
                        String value = attrBundleCasted.getString(key);
                        if (!StringUtils.isNullOrEmpty(value)) {
                            attributeEntry.put(key, value);
                        }
                    }
                    // An entry is kept even if all of its values were empty and dropped, leaving
                    // an empty map in the list.
                    attributes.add(attributeEntry);
                }
            }
        }

        // The last five strings close the parcel and must stay after the attributes list.
        sector = in.readString();
        department = in.readString();
        majorCategory = in.readString();
        subCategory = in.readString();
        itemType = in.readString();
    }

    /**
     * Parcel factory, also used for the nested possible-products and sub-products lists.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Product number (SKU).
     *
     * @return {@link StringType} with optional product number field.
     */
    @Nullable
    public StringType productNumber() {
        return productNumber;
    }

    /**
     * Product description.
     *
     * @return {@link StringType} with optional product description field.
     */
    @Nullable
    public StringType description() {
        return productDescription;
    }

    /**
     * Product quantity.
     *
     * @return {@link FloatType} representing quantity field, or null.
     */
    @Nullable
    public FloatType quantity() {
        return quantity;
    }

    /**
     * Product unit price.
     *
     * @return {@link FloatType} representing unit price field, or null.
     */
    @Nullable
    public FloatType unitPrice() {
        return unitPrice;
    }

    /**
     * Product unit of measure.
     *
     * @return {@link StringType} with optional unit of measure field.
     */
    @Nullable
    public StringType unitOfMeasure() {
        return unitOfMeasure;
    }

    /**
     * Product total price.
     *
     * @return {@link FloatType} representing total price field, or null.
     */
    @Nullable
    public FloatType totalPrice() {
        return totalPrice;
    }

    /**
     * Product full price as a floating-point number. This is price on input image before any correction.
     *
     * @return zero if not set.
     */
    public float fullPrice() {
        // Zero when the builder never set it.
        return fullPrice;
    }

    /**
     * Product receipt data line number.
     *
     * @return receipt line number of the product.
     */
    public int line() {
        // Zero when the builder never set it.
        return line;
    }

    /**
     * Normalized product name.
     *
     * @return name, or null.
     */
    @Nullable
    public String productName() {
        return productName;
    }

    /**
     * Normalized product brand.
     *
     * @return brand, or null.
     */
    @Nullable
    public String brand() {
        return brand;
    }

    /**
     * Normalized product category.
     *
     * @return category, or null.
     */
    @Nullable
    public String category() {
        return category;
    }

    /**
     * Normalized product size.
     *
     * @return size, or null.
     */
    @Nullable
    public String size() {
        return size;
    }

    /**
     * Normalized group of the rewards of the product.
     *
     * @return rewardsGroup, or null.
     */
    @Nullable
    public String rewardsGroup() {
        return rewardsGroup;
    }

    /**
     * Normalized group of similar rewards belonging to different competitors.
     *
     * @return competitorRewardsGroup, or null.
     */
    @Nullable
    public String competitorRewardsGroup() {
        return competitorRewardsGroup;
    }

    /**
     * Normalized product UPC.
     *
     * @return UPC, or null.
     */
    @Nullable
    public String upc() {
        return upc;
    }

    /**
     * Product image url.
     *
     * @return image url, or null.
     */
    @Nullable
    public String imageUrl() {
        return imageUrl;
    }

    /**
     * Product lines other than name and price.
     *
     * @return List of additional lines
     */
    @Nullable
    public List<AdditionalLine> additionalLines() {
        return additionalLines;
    }

    /**
     * Product value after coupons.
     *
     * @return price after coupons as a {@link FloatType}, or null.
     */
    @Nullable
    public FloatType priceAfterCoupons() {
        return priceAfterCoupons;
    }

    /**
     * Shipping status of the product.
     *
     * @return null if shipping status is not available.
     */
    @Nullable
    public String shippingStatus() {
        return shippingStatus;
    }

    /**
     * Indicator if this product is voided.
     *
     * @return true if the product has been voided in the receipt.
     */
    public boolean voided() {
        return isVoided;
    }

    /**
     * Probability that this product has been recognized correctly. Valid only if {@code > 0}.
     *
     * @return product recognition probability
     */
    public double probability() {
        // Non-positive values, including the builder default of -1, mean no valid probability.
        return probability;
    }

    /**
     * High-probability contenders for the actual product on the receipt.
     *
     * @return a list of possible products
     */
    @Nullable
    public List<Product> possibleProducts() {
        // The list is returned as held, not copied.
        return possibleProducts;
    }

    /**
     * Product is considered sensitive if it should be used for everyday results but there is an indication of behaviour
     * that doesn't suggest normal shopping patterns.
     *
     * @return true if sensitive
     */
    public boolean sensitive() {
        // Mirrors the builder flag, or the byte read from a parcel.
        return sensitive;
    }

    /**
     * Returns sub-products that are a part of this product or null, i.e items inside a bundle.
     *
     * @return List of sub-products that are a part of this product
     */
    @Nullable
    public List<Product> subProducts() {
        // The list is returned as held, not copied.
        return subProducts;
    }

    /**
     * The original product brand that was recognized by the scanning algorithm.
     *
     * @return the originally recognized product brand, or null if value was equal to the given correction
     */
    @Nullable
    public String originalBrand() {
        // Null when no correction replaced the brand, including when the correction matched
        // ignoring case.
        return _brand;
    }

    /**
     * The original product name that was recognized by the scanning algorithm.
     *
     * @return the originally recognized product name, or null if value was equal to the given correction
     */
    @Nullable
    public String originalProductName() {
        return _productName;
    }

    /**
     * The original image URL that was recognized by the scanning algorithm.
     *
     * @return the originally recognized image URL, or null if value was equal to the given correction
     */
    @Nullable
    public String originalImageUrl() {
        return _imageUrl;
    }

    /**
     * The original product UPC that was recognized by the scanning algorithm.
     *
     * @return the originally recognized product UPC, or null if value was equal to the given correction
     */
    @Nullable
    public String originalUpc() {
        return _upc;
    }

    /**
     * The original product total price that was recognized by the scanning algorithm.
     *
     * @return the originally recognized product total price, or null if value was equal to the given correction
     */
    @Nullable
    public FloatType originalTotalPrice() {
        // Null unless a differing total price correction was applied or one was supplied through
        // the builder.
        return _totalPrice;
    }

    /**
     * The original product quantity that was recognized by the scanning algorithm.
     *
     * @return the originally recognized product quantity, or null if value was equal to the given correction
     */
    @Nullable
    public FloatType originalQuantity() {
        // After corrections() this can be null even though a quantity was corrected, when no
        // quantity had been recognized.
        return _quantity;
    }

    /**
     * The original product unit price that was recognized by the scanning algorithm.
     *
     * @return the originally recognized product unit price, or null if value was equal to the given correction
     */
    @Nullable
    public FloatType originalUnitPrice() {
        // Set only by corrections() or a parcel, never by the builder.
        return _unitPrice;
    }

    /**
     * Product Brand name used internally.
     */
    @Nullable
    public String blinkReceiptBrand() {
        return blinkReceiptBrand;
    }

    /**
     * Product category used internally.
     */
    @Nullable
    public String blinkReceiptCategory() {
        return blinkReceiptCategory;
    }

    /**
     * Additional extended fields with custom, model specific values.
     *
     * @return Null or map with corresponding key-values.
     */
    @Nullable
    public Map<String, String> extendedFields() {
        // The map is returned as held, not copied. After a parcel round trip it omits empty
        // values.
        return extendedFields;
    }

    /**
     * Type of fuel this product represents.
     *
     * @return fuel type, or null.
     */
    @Nullable
    public String fuelType() {
        return fuelType;
    }

    /**
     * Indicates whether the product has been fixed with corrections.
     *
     * @return <code>true</code> if any corrections have been made to the product,
     * otherwise <code>false</code><br>
     */
    public boolean modified() {
        // True after any call to corrections(), whether or not values differed.
        return _modified;
    }

    /**
     * Indicates if UPC has been modified
     *
     * @return <code>true</code> if UPC has been modified,
     * otherwise <code>false</code><br>
     */
    public boolean upcModified() {
        // True only when the last corrections() call replaced the UPC, or when a builder or parcel
        // said so.
        return _upcModified;
    }

    /**
     * Indicates if image URL has been modified
     *
     * @return <code>true</code> if image URL has been modified,
     * otherwise <code>false</code><br>
     */
    public boolean imageUrlModified() {
        // True only when the last corrections() call replaced the image URL, or when a builder or
        // parcel said so.
        return _imageUrlModified;
    }

    /**
     * Indicates if product name has been modified
     *
     * @return <code>true</code> if product name has been modified,
     * otherwise <code>false</code><br>
     */
    public boolean productNameModified() {
        // True only when the last corrections() call replaced the name, or when a builder or
        // parcel said so.
        return _productNameModified;
    }

    /**
     * Indicates if brand has been modified
     *
     * @return <code>true</code> if brand has been modified,
     * otherwise <code>false</code><br>
     */
    public boolean brandModified() {
        // True only when the last corrections() call replaced the brand, or when a builder or
        // parcel said so.
        return _brandModified;
    }

    /**
     * Field separated from description.
     */
    @Nullable
    public StringType descriptionPrefix() {
        return descriptionPrefix;
    }

    /**
     * Field separated from description.
     */
    @Nullable
    public StringType descriptionPostfix() {
        return descriptionPostfix;
    }

    /**
     * Prefix from received product sku
     */
    @Nullable
    public StringType skuPrefix() {
        return skuPrefix;
    }

    /**
     * Postfix from received product sku
     */
    @Nullable
    public StringType skuPostfix() {
        return skuPostfix;
    }

    /**
     * List of product attributes. Usually in 'key' - 'value' format
     */
    @Nullable
    public List<Map<String, String>> attributes() {
        // The list is returned as held, not copied. After a parcel round trip it is never null.
        return attributes;
    }

    @Nullable
    public String sector() {
        return sector;
    }

    @Nullable
    public String department() {
        return department;
    }

    @Nullable
    public String majorCategory() {
        return majorCategory;
    }

    @Nullable
    public String subCategory() {
        return subCategory;
    }

    @Nullable
    public String itemType() {
        return itemType;
    }

    /**
     * Applies given corrections to the values of this product object. Corrected values replace the current ones, and
     * the replaced values are saved in the product and can be accessed through the original accessors.
     *
     * @param correctedBrand correction for product brand, or null if report does not apply
     * @param correctedUpc correction for product UPC, or null if report does not apply
     * @param correctedProductName correction for product name, or null if report does not apply
     * @param correctedImageUrl correction for image URL, or null if report does not apply
     * @param correctedTotalPrice correction for total price
     * @param correctedQuantity correction for quantity
     * @return this product after corrections
     */
    @NonNull
    @SuppressWarnings({"WeakerAccess", "unused"})
    public Product corrections(@Nullable String correctedBrand, @Nullable String correctedUpc,
                               @Nullable String correctedProductName, @Nullable String correctedImageUrl,
                               float correctedTotalPrice, float correctedQuantity) {
        // Tracks only whether total price or quantity changed, because only those two feed the
        // recomputed unit price below. Text corrections set their own per-field flags instead.
        boolean itemChanged = false;
        // All modification flags are cleared first, so each call describes only its own
        // corrections and never carries over flags from an earlier call or from the builder.
        this._modified = false;
        this._upcModified = false;
        this._imageUrlModified = false;
        this._productNameModified = false;
        this._brandModified = false;

        // image url
        if (correctedImageUrl != null && !correctedImageUrl.equalsIgnoreCase(this.imageUrl)) {
            // The current value is saved as the original before it is overwritten. Swapping these
            // two lines would lose the recognized value and store the correction twice.
            _imageUrl = this.imageUrl;
            this.imageUrl = correctedImageUrl;
            this._imageUrlModified = true;
        }
        // product name
        if (correctedProductName != null && !correctedProductName.equalsIgnoreCase(this.productName)) {
            // The name follows the same save-then-replace order, and a case-only difference is
            // ignored.
            _productName = this.productName;
            this.productName = correctedProductName;
            this._productNameModified = true;

        }
        // brand
        if (correctedBrand != null && !correctedBrand.equalsIgnoreCase(this.brand)) {
            // The brand follows the same save-then-replace order as the image URL.
            _brand = this.brand;
            this.brand = correctedBrand;
            this._brandModified = true;
        }
        // upc
        if (correctedUpc != null && !correctedUpc.equalsIgnoreCase(this.upc)) {
            // The UPC follows the same save-then-replace order, and a case-only difference is
            // ignored.
            _upc = this.upc;
            this.upc = correctedUpc;
            this._upcModified = true;
        }
        // total price
        if (totalPrice != null && Math.abs((correctedTotalPrice - totalPrice.value())) > 0.001) {
            // The old FloatType instance becomes the original, so it keeps its confidence.
            _totalPrice = totalPrice;
            totalPrice = new FloatType(correctedTotalPrice, totalPrice.confidence());
            itemChanged = true;
        }
        // quantity
        if (Math.abs((correctedQuantity - (quantity != null ? (quantity.value()) : 0.001f))) > 0.001) {
            // Saved before replacement and may be null when no quantity was recognized.
            _quantity = quantity;
            quantity = new FloatType(correctedQuantity);
            itemChanged = true;
        }
        // Unit price is recomputed only when total or quantity actually changed, using the
        // corrected arguments rather than the stored fields. For example, a total of 5.00 with a
        // quantity of 2 gives a unit price of 2.5. The previous unit price is saved as the
        // original first.
        if (itemChanged) {
            _unitPrice = unitPrice;
            // Any failure while building the unit price is logged and swallowed. In that case the
            // old unit price stays in place, while its original copy has already been saved.
            try {
                unitPrice = new FloatType(correctedTotalPrice / correctedQuantity);
            } catch (Exception e) {
                Timberland.e(e);
            }
        }
        // This flag is set on every call, even when no value actually changed, so modified()
        // reports that corrections were applied rather than that data differs.
        this._modified = true;
        // The same instance is mutated and returned. Callers holding this product see the
        // corrected values too.
        return this;
    }

    /**
     * Indicator if this product has been marked as added.
     *
     * @return true if the product has been marked as added.
     */
    public boolean added() {
        // False unless restored as true from a parcel.
        return added;
    }

    /**
     * Returns a new <code>Product</code> builder.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static Builder newBuilder() {
        // Every call returns an independent builder with the default values.
        return new Builder();
    }

    /**
     * Returns a builder with data populated from the current {@link Product}.
     */
    @SuppressWarnings("unused")
    public Builder builder() {
        // Copies the current values into a new builder. The originals, the modification flags and
        // added are not passed on, so a product rebuilt from this builder starts with those
        // cleared.
        return Product.newBuilder()
                .productNumber(productNumber)
                .description(productDescription)
                .quantity(quantity)
                .unitPrice(unitPrice)
                .unitOfMeasure(unitOfMeasure)
                .totalPrice(totalPrice)
                .fullPrice(fullPrice)
                .line(line)
                .productName(productName)
                .brand(brand)
                .category(category)
                .size(size)
                .rewardsGroup(rewardsGroup)
                .competitorRewardsGroup(competitorRewardsGroup)
                .upc(upc)
                .imageUrl(imageUrl)
                .additionalLines(additionalLines)
                .priceAfterCoupons(priceAfterCoupons)
                .shippingStatus(shippingStatus)
                .voided(isVoided)
                .probability(probability)
                .possibleProducts(possibleProducts)
                .subProducts(subProducts)
                .sensitive(sensitive)
                .blinkReceiptBrand(blinkReceiptBrand)
                .blinkReceiptCategory(blinkReceiptCategory)
                .extendedFields(extendedFields)
                .fuelType(fuelType)
                .descriptionPrefix(descriptionPrefix)
                .descriptionPostfix(descriptionPostfix)
                .skuPrefix(skuPrefix)
                .skuPostfix(skuPostfix)
                .attributes(attributes)
                .sector(sector)
                .department(department)
                .majorCategory(majorCategory)
                .subCategory(subCategory)
                .itemType(itemType);
    }

    /**
     * Prints every field, including originals and flags, and each nested product in full through
     * its own toString.
     */
    @Override
    public String toString() {
        return "Product{" +
                "productNumber=" + productNumber +
                ", productDescription=" + productDescription +
                ", quantity=" + quantity +
                ", unitPrice=" + unitPrice +
                ", unitOfMeasure=" + unitOfMeasure +
                ", totalPrice=" + totalPrice +
                ", fullPrice=" + fullPrice +
                ", line=" + line +
                ", productName='" + productName + '\'' +
                ", brand='" + brand + '\'' +
                ", category='" + category + '\'' +
                ", size='" + size + '\'' +
                ", rewardsGroup='" + rewardsGroup + '\'' +
                ", competitorRewardsGroup='" + competitorRewardsGroup + '\'' +
                ", upc='" + upc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", shippingStatus='" + shippingStatus + '\'' +
                ", additionalLines=" + additionalLines +
                ", priceAfterCoupons=" + priceAfterCoupons +
                ", isVoided=" + isVoided +
                ", probability=" + probability +
                ", sensitive=" + sensitive +
                ", possibleProducts=" + possibleProducts +
                ", subProducts=" + subProducts +
                ", added=" + added +
                ", _brand='" + _brand + '\'' +
                ", _productName='" + _productName + '\'' +
                ", _imageUrl='" + _imageUrl + '\'' +
                ", _upc='" + _upc + '\'' +
                ", _totalPrice=" + _totalPrice +
                ", _quantity=" + _quantity +
                ", _unitPrice=" + _unitPrice +
                ", blinkReceiptBrand='" + blinkReceiptBrand + '\'' +
                ", blinkReceiptCategory='" + blinkReceiptCategory + '\'' +
                ", extendedFields=" + extendedFields +
                ", fuelType='" + fuelType + '\'' +
                ", _modified=" + _modified +
                ", _upcModified=" + _upcModified +
                ", _imageUrlModified=" + _imageUrlModified +
                ", _productNameModified=" + _productNameModified +
                ", _brandModified=" + _brandModified +
                ", descriptionPrefix=" + descriptionPrefix +
                ", descriptionPostfix=" + descriptionPostfix +
                ", skuPrefix=" + skuPrefix +
                ", skuPostfix=" + skuPostfix +
                ", attributes=" + attributes +
                ", sector='" + sector + '\'' +
                ", department='" + department + '\'' +
                ", majorCategory='" + majorCategory + '\'' +
                ", subCategory='" + subCategory + '\'' +
                ", itemType='" + itemType + '\'' +
                '}';
    }

    /**
     * No file descriptors are written, so zero is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Field order here is the wire format read back by the parcel constructor. Any change must
        // be mirrored there at the same position, including the nested product lists, which reuse
        // this same method recursively.
        dest.writeParcelable(productNumber, flags);
        dest.writeParcelable(productDescription, flags);
        dest.writeParcelable(quantity, flags);
        dest.writeParcelable(unitPrice, flags);
        dest.writeParcelable(unitOfMeasure, flags);
        dest.writeParcelable(totalPrice, flags);
        // Written as a primitive, so an unset full price travels as zero.
        dest.writeFloat(fullPrice);
        dest.writeInt(line);
        dest.writeString(productName);
        dest.writeString(brand);
        dest.writeString(category);
        dest.writeString(size);
        dest.writeString(rewardsGroup);
        dest.writeString(competitorRewardsGroup);
        dest.writeString(upc);
        dest.writeString(imageUrl);
        // A null list is preserved as null by the typed-list format.
        dest.writeTypedList(additionalLines);
        dest.writeParcelable(priceAfterCoupons, flags);
        dest.writeString(shippingStatus);
        // Booleans are written as a byte, 1 or 0.
        dest.writeByte((byte) (isVoided ? 1 : 0));
        dest.writeDouble(probability);
        // Written as a typed list, with no per-item class name, so the reader must use this
        // class's CREATOR.
        dest.writeTypedList(possibleProducts);
        dest.writeString(_brand);
        dest.writeString(_upc);
        dest.writeParcelable(_totalPrice, flags);
        dest.writeParcelable(_quantity, flags);
        dest.writeParcelable(_unitPrice, flags);
        // The write order here is _modified, then added, then sensitive, and the reader follows
        // the same order.
        dest.writeByte((byte) (_modified ? 1 : 0));
        // added is written here even though the builder never sets it, so the value survives only
        // parcel round trips.
        dest.writeByte((byte) (added ? 1 : 0));
        dest.writeByte((byte) (sensitive ? 1 : 0));
        dest.writeString(_productName);
        dest.writeString(_imageUrl);
        // Sub-products use the same recursive typed-list format as the possible products.
        dest.writeTypedList(subProducts);
        dest.writeString(blinkReceiptBrand);
        dest.writeString(blinkReceiptCategory);
        // These four flag bytes come after the internal brand and category strings, in the same
        // order as the reader.
        dest.writeByte((byte) (_upcModified ? 1 : 0));
        dest.writeByte((byte) (_imageUrlModified ? 1 : 0));
        dest.writeByte((byte) (_productNameModified ? 1 : 0));
        dest.writeByte((byte) (_brandModified ? 1 : 0));
        // A null map is handed to CollectionUtils.bundle. The reader tolerates a null bundle as
        // well as an empty one.
        dest.writeBundle(CollectionUtils.bundle(extendedFields));
        dest.writeString(this.fuelType);
        // The prefix and postfix values are nullable parcelables, written after the fuel type.
        dest.writeParcelable(descriptionPrefix, flags);
        dest.writeParcelable(descriptionPostfix, flags);
        dest.writeParcelable(skuPrefix, flags);
        dest.writeParcelable(skuPostfix, flags);
        // A null or empty attribute list is still written as an empty list, so the reader always
        // finds a list at this position.
        List<Bundle> attributeBundles = new ArrayList<>();
        // Each map becomes one Bundle, in list order, preserving the attribute order.
        if (!CollectionUtils.isNullOrEmpty(attributes)) {
            for (Map<String, String> attrMap : attributes) {
                attributeBundles.add(CollectionUtils.bundle(attrMap));
            }
        }
        // writeList stores each Bundle with its type tag, which readArrayList in the constructor
        // relies on.
        dest.writeList(attributeBundles);
        dest.writeString(sector);
        dest.writeString(department);
        dest.writeString(majorCategory);
        dest.writeString(subCategory);
        dest.writeString(itemType);
    }

    /**
     * Product builder class used to construct product object.
     */
    @SuppressWarnings("unused")
    public static class Builder {
        /**
         * Public fields allow direct assignment. The product constructor reads them at build time,
         * so later changes to the builder do not affect built products.
         */
        @Nullable public StringType productNumber;
        @Nullable public StringType productDescription;
        @Nullable public FloatType quantity;
        @Nullable public FloatType unitPrice;
        @Nullable public StringType unitOfMeasure;
        @Nullable public FloatType totalPrice;
        /**
         * Primitive fields default to zero or false when never set.
         */
        public float fullPrice;
        public int line;
        @Nullable public String productName;
        @Nullable public String brand;
        @Nullable public String category;
        @Nullable public String size;
        @Nullable public String rewardsGroup;
        @Nullable public String competitorRewardsGroup;
        @Nullable public String upc;
        @Nullable public String imageUrl;
        @Nullable public String shippingStatus;
        @Nullable public List<AdditionalLine> additionalLines;
        @Nullable public FloatType priceAfterCoupons;
        /**
         * Defaults to false, so products are not voided unless set.
         */
        public boolean voided;
        /**
         * Defaults to -1, so a product built without a probability reads as not valid, since
         * probability() is valid only when greater than zero.
         */
        public double probability = -1d;
        @Nullable public List<Product> possibleProducts;
        @Nullable public List<Product> subProducts;
        /**
         * Set through added(), but the product constructor does not copy it. A built product's
         * added flag starts false.
         */
        public boolean added = false;
        /**
         * Defaults to false.
         */
        public boolean sensitive = false;
        // internally used instead of originals for corrections mechanism
        public transient boolean modified = false;
        @Nullable public transient String correctedProductName;
        @Nullable public transient String correctedBrand;
        @Nullable public transient String correctedUpc;
        public transient boolean upcModified = false;
        @Nullable public transient String correctedImageUrl;
        public transient boolean imageUrlModified = false;
        public transient boolean productNameModified = false;
        public transient boolean brandModified = false;
        @Nullable public transient FloatType correctedQuantity;
        @Nullable public transient FloatType correctedTotalPrice;
        /**
         * Set through _unitPrice(). The product constructor does not read this field.
         */
        @Nullable public transient FloatType correctedUnitPrice;
        @Nullable public String blinkReceiptBrand;
        @Nullable public String blinkReceiptCategory;
        @Nullable public Map<String, String> extendedFields;
        @Nullable public String fuelType;
        @Nullable public StringType descriptionPrefix;
        @Nullable public StringType descriptionPostfix;
        @Nullable public StringType skuPrefix;
        @Nullable public StringType skuPostfix;
        @Nullable public List<Map<String, String>> attributes;
        @Nullable public String sector;
        @Nullable public String department;
        @Nullable public String majorCategory;
        @Nullable public String subCategory;
        @Nullable public String itemType;

        /**
         * Product number (SKU).
         */
        public Builder productNumber(@Nullable StringType productNumber) {
            this.productNumber = productNumber;
            return this;
        }

        /**
         * Product description.
         */
        public Builder description(@Nullable StringType description) {
            this.productDescription = description;
            return this;
        }

        /**
         * Product quantity.
         */
        public Builder quantity(@Nullable FloatType quantity) {
            this.quantity = quantity;
            return this;
        }

        /**
         * Product unit price.
         */
        public Builder unitPrice(@Nullable FloatType unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        /**
         * Product unit of measure.
         */
        public Builder unitOfMeasure(@Nullable StringType unitOfMeasure) {
            this.unitOfMeasure = unitOfMeasure;
            return this;
        }

        /**
         * Product total price.
         */
        public Builder totalPrice(@Nullable FloatType totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        /**
         * Product full price.
         */
        public Builder fullPrice(float fullPrice) {
            this.fullPrice = fullPrice;
            return this;
        }

        /**
         * Product receipt data line number.
         */
        public Builder line(int line) {
            this.line = line;
            return this;
        }

        /**
         * Normalized product name.
         */
        public Builder productName(@Nullable String productName) {
            this.productName = productName;
            return this;
        }

        /**
         * Normalized product brand.
         */
        public Builder brand(@Nullable String brand) {
            this.brand = brand;
            return this;
        }

        /**
         * Normalized product category.
         */
        public Builder category(@Nullable String category) {
            this.category = category;
            return this;
        }

        /**
         * Normalized product size.
         */
        public Builder size(@Nullable String size) {
            this.size = size;
            return this;
        }

        /**
         * Normalized group of the rewards of the product.
         */
        public Builder rewardsGroup(@Nullable String rewardsGroup) {
            this.rewardsGroup = rewardsGroup;
            return this;
        }

        /**
         * Normalized group of similar rewards belonging to different competitors.
         */
        public Builder competitorRewardsGroup(@Nullable String competitorRewardsGroup) {
            this.competitorRewardsGroup = competitorRewardsGroup;
            return this;
        }

        /**
         * Normalized product UPC.
         */
        public Builder upc(@Nullable String upc) {
            this.upc = upc;
            return this;
        }

        /**
         * Product image url.
         */
        public Builder imageUrl(@Nullable String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Product lines other than name and price.
         */
        public Builder additionalLines(@Nullable List<AdditionalLine> additionalLines) {
            this.additionalLines = additionalLines;
            return this;
        }

        /**
         * Product value after coupon.
         */
        public Builder priceAfterCoupons(@Nullable FloatType priceAfterCoupons) {
            this.priceAfterCoupons = priceAfterCoupons;
            return this;
        }

        /**
         * Shipping status of the product.
         */
        public Builder shippingStatus(@Nullable String shippingStatus) {
            this.shippingStatus = shippingStatus;
            return this;
        }

        /**
         * Whether this product is voided.
         */
        public Builder voided(boolean isVoided) {
            this.voided = isVoided;
            return this;
        }

        /**
         * Probability that this product has been recognized correctly..
         */
        public Builder probability(double probability) {
            this.probability = probability;
            return this;
        }

        /**
         * High-probability contenders for the actual product on the receipt.
         */
        public Builder possibleProducts(@Nullable List<Product> possibleProducts) {
            this.possibleProducts = possibleProducts;
            return this;
        }

        /**
         * Sub-products that are a part of this product or null, i.e items inside a bundle.
         */
        public Builder subProducts(@Nullable List<Product> subProducts) {
            this.subProducts = subProducts;
            return this;
        }

        /**
         * Marks whether this product has been added.
         */
        public Builder added(boolean added) {
            this.added = added;
            return this;
        }

        /**
         * The originally recognized product unit price.
         */
        public Builder _unitPrice(@Nullable FloatType unitPrice) {
            this.correctedUnitPrice = unitPrice;
            return this;
        }

        /**
         * The originally recognized product brand.
         */
        public Builder correctedBrand(@Nullable String correctedBrand) {
            this.correctedBrand = correctedBrand;
            return this;
        }

        /**
         * The originally recognized image URL.
         */
        public Builder correctedImageUrl(@Nullable String correctedImageUrl) {
            this.correctedImageUrl = correctedImageUrl;
            return this;
        }

        /**
         * The originally recognized product name.
         */
        public Builder correctedProductName(@Nullable String correctedProductName) {
            this.correctedProductName = correctedProductName;
            return this;
        }

        /**
         * The originally recognized product quantity.
         */
        public Builder correctedQuantity(@Nullable FloatType correctedQuantity) {
            this.correctedQuantity = correctedQuantity;
            return this;
        }

        /**
         * The originally recognized product total price.
         */
        public Builder correctedTotalPrice(@Nullable FloatType correctedTotalPrice) {
            this.correctedTotalPrice = correctedTotalPrice;
            return this;
        }

        /**
         * The originally recognized product UPC.
         */
        public Builder correctedUpc(@Nullable String correctedUpc) {
            this.correctedUpc = correctedUpc;
            return this;
        }

        /**
         * Product is considered sensitive if it should be used for everyday results but there is an indication of
         * behaviour
         * that doesn't suggest normal shopping patterns.
         */
        public Builder sensitive(boolean sensitive) {
            this.sensitive = sensitive;
            return this;
        }

        /**
         * Product Brand name used internally.
         */
        public Builder blinkReceiptBrand(@Nullable String blinkReceiptBrand) {
            this.blinkReceiptBrand = blinkReceiptBrand;
            return this;
        }

        /**
         * Product category used internally.
         */
        public Builder blinkReceiptCategory(@Nullable String blinkReceiptCategory) {
            this.blinkReceiptCategory = blinkReceiptCategory;
            return this;
        }

        /**
         * Extended fields with custom, model specific values.
         */
        public Builder extendedFields(@Nullable Map<String, String> extendedFields) {
            this.extendedFields = extendedFields;
            return this;
        }

        /**
         * Type of fuel this product represents.
         */
        public Builder fuelType(@Nullable String fuelType) {
            this.fuelType = fuelType;
            return this;
        }

        /**
         * Product corrections that have been made. Default is false.
         */
        public Builder modified(boolean isModified) {
            this.modified = isModified;
            return this;
        }

        /**
         * Product corrections that have been made. Default is false.
         */
        public Builder upcModified(boolean isModified) {
            this.upcModified = isModified;
            return this;
        }

        /**
         * Product corrections that have been made. Default is false.
         */
        public Builder imageUrlModified(boolean isModified) {
            this.imageUrlModified = isModified;
            return this;
        }

        /**
         * Product corrections that have been made. Default is false.
         */
        public Builder productNameModified(boolean isModified) {
            this.productNameModified = isModified;
            return this;
        }

        /**
         * Product corrections that have been made. Default is false.
         */
        public Builder brandModified(boolean isBrandModified) {
            this.brandModified = isBrandModified;
            return this;
        }

        /**
         * Field separated from description.
         */
        public Builder descriptionPrefix(@Nullable StringType prefix) {
            this.descriptionPrefix = prefix;
            return this;
        }

        /**
         * Field separated from description.
         */
        public Builder descriptionPostfix(@Nullable StringType postfix) {
            this.descriptionPostfix = postfix;
            return this;
        }

        /**
         * Prefix from received product sku
         */
        public Builder skuPrefix(@Nullable StringType skuPrefix) {
            this.skuPrefix = skuPrefix;
            return this;
        }

        /**
         * Postfix from received product sku
         */
        public Builder skuPostfix(@Nullable StringType skuPostfix) {
            this.skuPostfix = skuPostfix;
            return this;
        }

        /**
         * List of product attributes. Usually in 'key' - 'value' format
         */
        public Builder attributes(@Nullable List<Map<String, String>> attributes) {
            this.attributes = attributes;
            return this;
        }

        /**
         * Represents main product categorization parameters.
         *
         * Top level group in product hierarchy.
         */
        @NonNull
        public Builder sector(@Nullable String sector) {
            // Returns this builder for chaining.
            this.sector = sector;
            return this;
        }

        /**
         * Represents main product categorization parameters.
         *
         * Second level group in product hierarchy.
         */
        @NonNull
        public Builder department(@Nullable String department) {
            this.department = department;
            return this;
        }

        /**
         * Represents main product categorization parameters.
         *
         * Third level group in product hierarchy.
         */
        @NonNull
        public Builder majorCategory(@Nullable String majorCategory) {
            this.majorCategory = majorCategory;
            return this;
        }

        /**
         * Represents main product categorization parameters.
         *
         * Fourth level group in product hierarchy.
         */
        @NonNull
        public Builder subCategory(@Nullable String subCategory) {
            this.subCategory = subCategory;
            return this;
        }

        /**
         * Represents main product categorization parameters.
         *
         * Product type key.
         */
        public Builder itemType(@Nullable String itemType) {
            // Last of the categorization setters. Unlike the four above, it carries no NonNull
            // annotation.
            this.itemType = itemType;
            return this;
        }

        /**
         * Builds the {@link Product} object.
         */
        public Product build() {
            // Each call creates a new product that shares the builder's list and map instances.
            return new Product(this);
        }

        /**
         * Static accessors used by the product constructor. Each one returns the builder field as
         * is, without copying or defaulting.
         */
        public static StringType getProductNumber(Builder builder) {
            return builder.productNumber;
        }

        public static StringType getProductDescription(Builder builder) {
            return builder.productDescription;
        }

        public static FloatType getQuantity(Builder builder) {
            return builder.quantity;
        }

        public static FloatType getUnitPrice(Builder builder) {
            return builder.unitPrice;
        }

        public static StringType getUnitOfMeasure(Builder builder) {
            return builder.unitOfMeasure;
        }

        public static FloatType getTotalPrice(Builder builder) {
            return builder.totalPrice;
        }

        public static float getFullPrice(Builder builder) {
            return builder.fullPrice;
        }

        public static int getLine(Builder builder) {
            return builder.line;
        }

        public static String getProductName(Builder builder) {
            return builder.productName;
        }

        public static String getBrand(Builder builder) {
            return builder.brand;
        }

        public static String getCategory(Builder builder) {
            return builder.category;
        }

        public static String getSize(Builder builder) {
            return builder.size;
        }

        public static String getRewardsGroup(Builder builder) {
            return builder.rewardsGroup;
        }

        public static String getCompetitorRewardsGroup(Builder builder) {
            return builder.competitorRewardsGroup;
        }

        public static String getUpc(Builder builder) {
            return builder.upc;
        }

        public static String getImageUrl(Builder builder) {
            return builder.imageUrl;
        }

        public static List<AdditionalLine> getAdditionalLines(Builder builder) {
            return builder.additionalLines;
        }

        public static FloatType getPriceAfterCoupons(Builder builder) {
            return builder.priceAfterCoupons;
        }

        public static String getShippingStatus(Builder builder) {
            return builder.shippingStatus;
        }

        public static boolean getVoided(Builder builder) {
            return builder.voided;
        }

        public static double getProbability(Builder builder) {
            return builder.probability;
        }

        public static List<Product> getPossibleProducts(Builder builder) {
            return builder.possibleProducts;
        }

        public static List<Product> getSubProducts(Builder builder) {
            return builder.subProducts;
        }

        public static boolean getSensitive(Builder builder) {
            return builder.sensitive;
        }

        public static String getCorrectedProductName(Builder builder) {
            return builder.correctedProductName;
        }

        public static String getCorrectedBrand(Builder builder) {
            return builder.correctedBrand;
        }

        public static String getCorrectedUpc(Builder builder) {
            return builder.correctedUpc;
        }

        public static String getCorrectedImageUrl(Builder builder) {
            return builder.correctedImageUrl;
        }

        public static FloatType getCorrectedQuantity(Builder builder) {
            return builder.correctedQuantity;
        }

        public static FloatType getCorrectedTotalPrice(Builder builder) {
            return builder.correctedTotalPrice;
        }

        public static String getBlinkReceiptBrand(Builder builder) {
            return builder.blinkReceiptBrand;
        }

        public static String getBlinkReceiptCategory(Builder builder) {
            return builder.blinkReceiptCategory;
        }

        public static String getFuelType(Builder builder) {
            return builder.fuelType;
        }

        /**
         * Raw Map type. The constructor assigns it unchecked into a Map of String to String, so
         * non-string entries placed here would only fail when read.
         */
        public static Map getExtendedFields(Builder builder) {
            return builder.extendedFields;
        }

        public static boolean getModified(Builder builder) {
            return builder.modified;
        }

        public static boolean getUpcModified(Builder builder) {
            return builder.upcModified;
        }

        public static boolean getImageUrlModified(Builder builder) {
            return builder.imageUrlModified;
        }

        public static boolean getProductNameModified(Builder builder) {
            return builder.productNameModified;
        }

        public static boolean getBrandModified(Builder builder) {
            return builder.brandModified;
        }

        public static StringType getDescriptionPrefix(Builder builder) {
            return builder.descriptionPrefix;
        }

        public static StringType getDescriptionPostfix(Builder builder) {
            return builder.descriptionPostfix;
        }

        public static StringType getSkuPrefix(Builder builder) {
            return builder.skuPrefix;
        }

        public static StringType getSkuPostfix(Builder builder) {
            return builder.skuPostfix;
        }

        /**
         * Raw List type, assigned unchecked into the list of string maps.
         */
        public static List getAttributes(Builder builder) {
            return builder.attributes;
        }

        public static String getSector(Builder builder) {
            return builder.sector;
        }

        public static String getDepartment(Builder builder) {
            return builder.department;
        }

        public static String getMajorCategory(Builder builder) {
            return builder.majorCategory;
        }

        public static String getSubCategory(Builder builder) {
            return builder.subCategory;
        }

        public static String getItemType(Builder builder) {
            return builder.itemType;
        }
    }
}
