/*
 * Holds everything extracted from one receipt: merchant and store details, totals, products,
 * coupons, payment data, dates, promotions, duplicate and fraud flags, and many e-receipt fields,
 * some of them nested results of the same type. Instances are made through the nested Builder,
 * whose public fields the constructor copies one by one through the Builder's static getters. The
 * class is Parcelable, so the Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. After construction a few fields can still change in place: products
 * through add, receiptDate through correctedReceiptDate, the submission date, and both promotion
 * lists. Equality and hashing use only the retailer and the receipt id.
 */
package com.microblink.core;

import android.os.BaseBundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.annotation.Nullable;

/**
 * Kept whole by shrinkers through the androidx Keep annotation. Most fields are final and set
 * once, but the non-final ones (products, receiptDate, _receiptDate, submissionDate, promotions,
 * extendedFields, eReceiptAdditionalFees, receiptDateTime) can be reassigned after construction.
 * Nothing here synchronizes access, so one thread should own an instance while it is being
 * changed.
 */
@Keep
public final class ScanResults implements Parcelable {
    /**
     * Standard Parcelable factory that Android uses to rebuild instances from a Parcel. The Parcel
     * constructor also passes it to createTypedArrayList to rebuild the nested
     * eReceiptComponentEmails list, so nesting is recursive.
     */
    public static final Creator<ScanResults> CREATOR =
            new Creator<ScanResults>() {
                @Override
                public ScanResults createFromParcel(Parcel parcel) {
                    // Delegates all field decoding to the Parcel constructor, which must consume
                    // exactly what writeToParcel produced.
                    return new ScanResults(parcel);
                }

                @Override
                public ScanResults[] newArray(int size) {
                    // Gives Android a correctly typed array with every slot null.
                    return new ScanResults[size];
                }
            };

    /**
     * Starts as Retailer.UNKNOWN unless the builder is given another value. It is compared with ==
     * in equals, so only the same instance counts as a match.
     */
    private final Retailer retailerId;
    private final List<PaymentMethod> paymentMethods;
    /**
     * Not final because add creates this list when it is null. It can be the same list object the
     * Builder held, so appends show up there too.
     */
    private List<Product> products;
    private final List<Coupon> coupons;
    /**
     * Marked transient, but the Parcel path still writes and reads it, so it survives a Parcel
     * round trip.
     */
    @Nullable
    private final transient List<Survey> qualifiedSurveys;
    /**
     * Holds a full result for each component email. They are parceled by calling each element's
     * own writeToParcel, so deep nesting makes the Parcel larger.
     */
    private final List<ScanResults> eReceiptComponentEmails;
    @Nullable
    private final List<Shipment> shipments;
    private final List<String> duplicateBlinkReceiptIds;
    /**
     * Copied straight from the builder, where it defaults to 0 if never set.
     */
    private final float ocrConfidence;
    private final float eReceiptShippingCosts;
    /**
     * Defaults to 0 when the builder never sets it. It is parceled with writeInt.
     */
    private final int productsPendingLookup;
    /**
     * After the Parcel constructor this is always a non-null list, because it is created empty
     * before readList fills it. A null written on the sending side therefore reads back as an
     * empty list.
     */
    @Nullable
    private final List<Integer> merchantSources;
    /**
     * Parceled as a Bundle. On reading, entries whose value is null or empty are dropped, and a
     * Bundle with no keys becomes null.
     */
    @Nullable
    private Map<String, String> eReceiptAdditionalFees;
    /**
     * Together with retailerId this is the only state that equals and hashCode look at.
     */
    private final String blinkReceiptId;
    private final String eReceiptOrderNumber;
    private final String eReceiptOrderStatus;
    @Nullable
    private final String eReceiptFulfilledBy;
    @Nullable
    private final String eReceiptShippingStatus;
    @Nullable
    private final String eReceiptPOSSystem;
    @Nullable
    private final String eReceiptSubMerchant;
    private final String eReceiptRawHtml; // raw html
    private final String eReceiptMerchantEmail; // original merchant email address
    private final String eReceiptEmailSubject; // email subject
    private final String eReceiptShippingAddress;
    private final String eReceiptEmailProvider;
    private final String eReceiptEmailId;
    @Nullable
    private final String barcode;

    @Nullable
    private final String currencyCode; // NOLINT
    @Nullable
    private List<Promotion> qualifiedPromotions;
    @Nullable
    private List<Promotion> unqualifiedPromotions;
    @Nullable
    private final StringType merchantName;
    @Nullable
    private final StringType cashierId;
    @Nullable
    private final StringType transactionId;
    @Nullable
    private final StringType registerId;
    @Nullable
    private final StringType storeNumber;
    @Nullable
    private final StringType storeAddress;
    @Nullable
    private final StringType storeCity;
    @Nullable
    private final StringType storeState;
    @Nullable
    private final StringType storeZip;
    @Nullable
    private final StringType storePhone;
    @Nullable
    private final StringType receiptTime;
    @Nullable
    private final FloatType total;
    @Nullable
    private final FloatType tip; // NOLINT
    @Nullable
    private final FloatType subtotal;
    @Nullable
    private final FloatType taxes;
    @Nullable
    private final StringType taxId;
    @Nullable
    private final StringType last4Digits; // NOLINT
    @Nullable
    private final StringType longTransactionId;
    @Nullable
    private final StringType storeCountry;
    @Nullable
    private final StringType merchantMatchGuess;
    @Nullable
    private final StringType mallName;
    @Nullable
    private final StringType channel;
    @Nullable
    private final StringType purchaseType;
    /**
     * The Builder has no field for this, so it stays null until submissionDate(Date) sets it. It
     * is parceled as epoch milliseconds, with -1 meaning null.
     */
    private Date submissionDate; // NOLINT
    private final String merchantSource;
    /**
     * Not final because correctedReceiptDate replaces it. The value it held before the replacement
     * moves to _receiptDate.
     */
    @Nullable
    private StringType receiptDate; // NOLINT
    /**
     * Parceled as epoch milliseconds with -1 standing for null. correctedReceiptDate does not
     * touch it, so it can disagree with a corrected receiptDate.
     */
    private Date receiptDateTime; // NOLINT
    /**
     * When read from a Parcel, this holds only keys whose Bundle value is a non-empty String.
     */
    @Nullable
    private Map<String, String> extendedFields;

    private final boolean eReceiptAuthenticated;
    private final boolean eReceipt;
    private final boolean duplicate;
    private final boolean fraudulent;
    private final boolean instacartShopper;
    private final boolean subtotalMatches;
    private final boolean foundTopEdge;
    private final boolean foundBottomEdge;
    private final boolean loyaltyForBanner; // NOLINT
    private final boolean loyaltyProgram; // NOLINT
    private final StringType combinedRawText;
    // receipt date as it was before correctedReceiptDate replaced it
    @Nullable
    private transient StringType _receiptDate;
    @Nullable
    private final StringType paymentTerminalId;
    @Nullable
    private final StringType paymentTransactionId;
    private final String clientMerchantName; // NOLINT

    /**
     * Copies each Builder field by reference, so lists and maps are shared with the Builder and
     * are not copied. Fields the Builder lacks, submissionDate and _receiptDate, start as null.
     */
    public ScanResults(@NonNull Builder builder) {
        this.instacartShopper = Builder.getInstacartShopper(builder);
        this.paymentTerminalId = Builder.getPaymentTerminalId(builder);
        this.merchantSources = Builder.getMerchantSources(builder);
        this.paymentTransactionId = Builder.getPaymentTransactionId(builder);
        this.combinedRawText = Builder.getCombinedRawText(builder);
        this.receiptDate = Builder.getReceiptDate(builder);
        this.receiptTime = Builder.getReceiptTime(builder);
        this.merchantSource = Builder.getMerchantSource(builder);

        this.retailerId =  Builder.getRetailerId(builder);
        // This list object is the one the Builder holds. A later add on this result appends to the
        // same list the Builder, or any other result built from it, still refers to.
        this.products =  Builder.getProducts(builder);
        this.coupons =  Builder.getCoupons(builder);
        this.total =  Builder.getTotal(builder);
        this.tip =  Builder.getTip(builder);
        this.subtotal =  Builder.getSubtotal(builder);
        this.taxes =  Builder.getTaxes(builder);
        this.storeNumber =  Builder.getStoreNumber(builder);
        this.merchantName =  Builder.getMerchantName(builder);
        this.storeAddress =  Builder.getStoreAddress(builder);
        this.storeCity =  Builder.getStoreCity(builder);
        this.blinkReceiptId =  Builder.getBlinkReceiptId(builder);
        this.storeState =  Builder.getStoreState(builder);
        this.storeZip =  Builder.getStoreZip(builder);
        this.storePhone =  Builder.getStorePhone(builder);
        this.cashierId =  Builder.getCashierId(builder);
        this.transactionId =  Builder.getTransactionId(builder);
        this.registerId =  Builder.getRegisterId(builder);
        this.paymentMethods =  Builder.getPaymentMethods(builder);
        this.taxId =  Builder.getTaxId(builder);
        this.mallName =  Builder.getMallName(builder);
        this.last4Digits =  Builder.getLast4Digits(builder);
        this.ocrConfidence =  Builder.getOcrConfidence(builder);
        this.foundTopEdge =  Builder.getFoundTopEdge(builder);
        this.foundBottomEdge =  Builder.getFoundBottomEdge(builder);
        this.eReceiptOrderNumber =  Builder.getEReceiptOrderNumber(builder);
        this.eReceiptOrderStatus =  Builder.getEReceiptOrderStatus(builder);
        this.shipments =  Builder.getShipments(builder);
        this.longTransactionId =  Builder.getLongTransactionId(builder);
        this.subtotalMatches =  Builder.getSubtotalMatches(builder);
        this.eReceiptRawHtml =  Builder.getEReceiptRawHtml(builder);
        this.eReceiptShippingAddress =  Builder.getEReceiptShippingAddress(builder);
        this.eReceiptEmailProvider =  Builder.getEReceiptEmailProvider(builder);
        this.eReceiptEmailId =  Builder.getEReceiptEmailId(builder);
        this.duplicate =  Builder.getDuplicate(builder);
        this.fraudulent =  Builder.getFraudulent(builder);
        this.storeCountry =  Builder.getStoreCountry(builder);
        this.receiptDateTime =  Builder.getReceiptDateTime(builder);
        this.duplicateBlinkReceiptIds =  Builder.getDuplicateBlinkReceiptIds(builder);
        this.merchantMatchGuess =  Builder.getMerchantMatchGuess(builder);
        this.productsPendingLookup =  Builder.getProductsPendingLookup(builder);
        this.qualifiedPromotions =  Builder.getQualifiedPromotions(builder);
        this.unqualifiedPromotions =  Builder.getUnqualifiedPromotions(builder);
        this.extendedFields =  Builder.getExtendedFields(builder);
        this.eReceiptAdditionalFees =  Builder.getEReceiptAdditionalFees(builder);
        this.purchaseType =  Builder.getPurchaseType(builder);
        this.loyaltyForBanner =  Builder.getLoyaltyForBanner(builder);
        this.channel =  Builder.getChannel(builder);
        this.eReceiptAuthenticated =  Builder.getEReceiptAuthenticated(builder);
        this.eReceiptFulfilledBy =  Builder.getEReceiptFulfilledBy(builder);
        this.eReceiptShippingStatus =  Builder.getEReceiptShippingStatus(builder);
        this.eReceiptPOSSystem =  Builder.getEReceiptPOSSystem(builder);
        this.eReceiptSubMerchant =  Builder.getEReceiptSubMerchant(builder);
        this.eReceiptComponentEmails =  Builder.getEReceiptComponentEmails(builder);
        this.eReceipt =  Builder.getEReceipt(builder);
        this.qualifiedSurveys =  Builder.getQualifiedSurveys(builder);
        this.barcode =  Builder.getBarcode(builder);
        this.eReceiptMerchantEmail =  Builder.getEReceiptMerchantEmail(builder);
        this.eReceiptEmailSubject =  Builder.getEReceiptEmailSubject(builder);
        this.eReceiptShippingCosts =  Builder.getEReceiptShippingCosts(builder);
        this.currencyCode =  Builder.getCurrencyCode(builder);
        this.clientMerchantName =  Builder.getClientMerchantName(builder);
        this.loyaltyProgram =  Builder.getLoyaltyProgram(builder);
    }

    /**
     * Returns a fresh Builder with Retailer.UNKNOWN as the retailer, false booleans, zero numbers
     * and null references.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Rebuilds an instance from a Parcel. Every read must match writeToParcel in position and
     * type. Reordering, adding or removing a field in only one of the two methods shifts every
     * later read and corrupts the fields after it.
     */
    public ScanResults(@NonNull Parcel in) {
        // Nullable Parcelable fields use readParcelable with the type's own class loader. A null
        // written by writeParcelable reads back as null.
        this.receiptDate = in.readParcelable(StringType.class.getClassLoader());
        this.receiptTime = in.readParcelable(StringType.class.getClassLoader());
        this.retailerId = in.readParcelable(Retailer.class.getClassLoader());
        // createTypedArrayList returns null when the writer passed a null list to writeTypedList,
        // so a null list stays null instead of becoming empty.
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.coupons = in.createTypedArrayList(Coupon.CREATOR);
        this.total = in.readParcelable(FloatType.class.getClassLoader());
        this.subtotal = in.readParcelable(FloatType.class.getClassLoader());
        this.taxes = in.readParcelable(FloatType.class.getClassLoader());
        this.storeNumber = in.readParcelable(StringType.class.getClassLoader());
        this.merchantName = in.readParcelable(StringType.class.getClassLoader());
        this.storeAddress = in.readParcelable(StringType.class.getClassLoader());
        this.storeCity = in.readParcelable(StringType.class.getClassLoader());
        // Strings use readString, which gives back null when null was written.
        this.blinkReceiptId = in.readString();
        this.storeState = in.readParcelable(StringType.class.getClassLoader());
        this.storeZip = in.readParcelable(StringType.class.getClassLoader());
        this.storePhone = in.readParcelable(StringType.class.getClassLoader());
        this.cashierId = in.readParcelable(StringType.class.getClassLoader());
        this.transactionId = in.readParcelable(StringType.class.getClassLoader());
        this.registerId = in.readParcelable(StringType.class.getClassLoader());
        this.paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
        this.taxId = in.readParcelable(StringType.class.getClassLoader());
        this.mallName = in.readParcelable(StringType.class.getClassLoader());
        // Read as a raw float with no null marker, matching writeFloat on the writing side.
        this.ocrConfidence = in.readFloat();
        this.merchantSource = in.readString();
        // Booleans travel as single bytes. The writer sends 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        this.foundTopEdge = in.readByte() != 0;
        this.foundBottomEdge = in.readByte() != 0;
        this.eReceiptOrderNumber = in.readString();
        this.shipments = in.createTypedArrayList(Shipment.CREATOR);
        this.last4Digits = in.readParcelable(StringType.class.getClassLoader());
        this.longTransactionId = in.readParcelable(StringType.class.getClassLoader());
        this.subtotalMatches = in.readByte() != 0;
        this.eReceiptRawHtml = in.readString();
        this.eReceiptShippingAddress = in.readString();
        this.eReceiptEmailProvider = in.readString();
        this.eReceiptEmailId = in.readString();
        this.duplicate = in.readByte() != 0;
        this.storeCountry = in.readParcelable(StringType.class.getClassLoader());
        // -1 marks a null receiptDateTime. A Date whose getTime() is exactly -1 cannot be told
        // apart from null and also reads back as null.
        long receiptDate = in.readLong();
        if(receiptDate != -1) {
            this.receiptDateTime = new Date(receiptDate);
        }else {
            this.receiptDateTime = null;
        }
        // createStringArrayList pairs with writeStringList, and a null list on the writing side
        // reads back as null.
        this.duplicateBlinkReceiptIds = in.createStringArrayList();
        this.merchantMatchGuess = in.readParcelable(StringType.class.getClassLoader());
        this.productsPendingLookup = in.readInt();
        this.qualifiedPromotions = in.createTypedArrayList(Promotion.CREATOR);
        this.unqualifiedPromotions = in.createTypedArrayList(Promotion.CREATOR);

        // The extendedFields map travels as a Bundle built by CollectionUtils.bundle. Here it is
        // turned back into a HashMap, with null used when there is no Bundle or no keys.
        BaseBundle bundle = in.readBundle(ScanResults.class.getClassLoader());
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            // A Bundle that is present but has no keys yields a null map, not an empty one.
            if(!CollectionUtils.isNullOrEmpty(keys)) {

                extendedFields = new HashMap<>();

                for (String key : keys) {
                    // Bundle.getString returns null for a key whose value is not a String, so such
                    // an entry falls to the emptiness check below.
                    String value = bundle.getString(key);
                    // Null or empty values are skipped. For example, a Bundle holding a→"" and
                    // b→"x" becomes the map {b=x}, and one whose only values are empty becomes an
                    // empty, non-null map.
                    if(!StringUtils.isNullOrEmpty(value)) {
                        extendedFields.put(key, value);
                    }
                }
            }else{
                extendedFields = null;
            }

        }else {
            extendedFields = null;
        }

        this.purchaseType = in.readParcelable(StringType.class.getClassLoader());
        this.loyaltyForBanner = in.readByte() != 0;
        this.channel = in.readParcelable(StringType.class.getClassLoader());

        // Same -1 rule as receiptDateTime, here for submissionDate.
        long millis = in.readLong();
        if(millis != -1) {
            this.submissionDate = new Date(millis);
        }else {
            this.submissionDate = null;
        }

        this.eReceiptAuthenticated = in.readByte() != 0;
        this.eReceiptFulfilledBy = in.readString();
        this.eReceiptShippingStatus = in.readString();
        this.eReceiptPOSSystem = in.readString();
        this.eReceiptSubMerchant = in.readString();

        this.fraudulent = in.readByte() != 0;
        this.eReceiptOrderStatus = in.readString();
        // Recursive: each element is decoded by this same constructor through CREATOR.
        this.eReceiptComponentEmails = in.createTypedArrayList(ScanResults.CREATOR);
        this.eReceipt = in.readByte() != 0;
        // Read even though the field is transient, because the writing side always writes this
        // list.
        this.qualifiedSurveys = in.createTypedArrayList(Survey.CREATOR);
        this.barcode = in.readString();
        this.eReceiptMerchantEmail = in.readString();
        this.eReceiptEmailSubject = in.readString();
        this.eReceiptShippingCosts = in.readFloat();
        this.currencyCode = in.readString(); // NOLINT
        this.clientMerchantName = in.readString();
        this.loyaltyProgram = in.readByte() != 0;
        // The list is created before readList so readList has a target. This is why the field is
        // non-null after unparceling.
        this.merchantSources = new ArrayList<>();
        // The Integer class loader is enough because the elements are boxed Integers.
        in.readList(this.merchantSources, Integer.class.getClassLoader());
        this.paymentTerminalId = in.readParcelable(StringType.class.getClassLoader());
        this.paymentTransactionId = in.readParcelable(StringType.class.getClassLoader());

        // Same Bundle-to-map rules as extendedFields: a missing Bundle or no keys gives null, and
        // entries with null, empty or non-String values are dropped.
        BaseBundle additionalFeesBundle = in.readBundle(ScanResults.class.getClassLoader());
        if (additionalFeesBundle != null) {
            Set<String> keys = additionalFeesBundle.keySet();
            if(!CollectionUtils.isNullOrEmpty(keys)) {

                eReceiptAdditionalFees = new HashMap<>();

                for (String key : keys) {
                    String value = additionalFeesBundle.getString(key);
                    if(!StringUtils.isNullOrEmpty(value)) {
                        eReceiptAdditionalFees.put(key, value);
                    }
                }
            }else{
                eReceiptAdditionalFees = null;
            }

        }else {
            eReceiptAdditionalFees = null;
        }
        // These last reads must mirror the last writes in writeToParcel. A new field has to go at
        // the same position in both methods.
        this.tip = in.readParcelable(FloatType.class.getClassLoader());
        this.instacartShopper = in.readByte() != 0;
        this.combinedRawText = in.readParcelable(StringType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // writeParcelable writes the object's class name and its own data, or a null marker, which
        // lets readParcelable rebuild it or return null.
        out.writeParcelable(this.receiptDate, flags);
        out.writeParcelable(this.receiptTime, flags);
        out.writeParcelable(this.retailerId, flags);
        // writeTypedList writes a size, or -1 for null, and then each element's data without class
        // names. That is why the reader needs each element type's CREATOR.
        out.writeTypedList(this.products);
        out.writeTypedList(this.coupons);
        out.writeParcelable(this.total, flags);
        out.writeParcelable(this.subtotal, flags);
        out.writeParcelable(this.taxes, flags);
        out.writeParcelable(this.storeNumber, flags);
        out.writeParcelable(this.merchantName, flags);
        out.writeParcelable(this.storeAddress, flags);
        out.writeParcelable(this.storeCity, flags);
        // writeString accepts null and keeps it distinct from an empty string.
        out.writeString(this.blinkReceiptId);
        out.writeParcelable(this.storeState, flags);
        out.writeParcelable(this.storeZip, flags);
        out.writeParcelable(this.storePhone, flags);
        out.writeParcelable(this.cashierId, flags);
        out.writeParcelable(this.transactionId, flags);
        out.writeParcelable(this.registerId, flags);
        out.writeTypedList(this.paymentMethods);
        out.writeParcelable(this.taxId, flags);
        out.writeParcelable(this.mallName, flags);
        // Floats have no null marker, so these fields are primitives on both sides.
        out.writeFloat(this.ocrConfidence);
        out.writeString(this.merchantSource);
        // Boolean stored as one byte, 1 or 0, because the reader uses readByte.
        out.writeByte((byte) (this.foundTopEdge ? 1 : 0));
        out.writeByte((byte) (this.foundBottomEdge ? 1 : 0));
        out.writeString(this.eReceiptOrderNumber);
        out.writeTypedList(this.shipments);
        out.writeParcelable(this.last4Digits, flags);
        out.writeParcelable(this.longTransactionId, flags);
        out.writeByte((byte) (this.subtotalMatches ? 1 : 0));
        out.writeString(this.eReceiptRawHtml);
        out.writeString(this.eReceiptShippingAddress);
        out.writeString(this.eReceiptEmailProvider);
        out.writeString(this.eReceiptEmailId);
        out.writeByte((byte) (this.duplicate ? 1 : 0));
        out.writeParcelable(this.storeCountry, flags);
        // Turns the Date into epoch milliseconds, with -1 standing for null. The reader must check
        // the same sentinel.
        long receiptDate;
        if(this.receiptDateTime!=null){
            receiptDate = this.receiptDateTime.getTime();
        }else {
            receiptDate = -1;
        }
        out.writeLong(receiptDate);
        // Pairs with createStringArrayList on the reading side.
        out.writeStringList(this.duplicateBlinkReceiptIds);
        out.writeParcelable(this.merchantMatchGuess, flags);
        out.writeInt(this.productsPendingLookup);
        out.writeTypedList(this.qualifiedPromotions);
        out.writeTypedList(this.unqualifiedPromotions);
        // The map is turned into a Bundle by CollectionUtils.bundle. The reader rebuilds a map
        // from it and drops empty values.
        out.writeBundle(CollectionUtils.bundle(this.extendedFields));
        out.writeParcelable(this.purchaseType, flags);
        out.writeByte((byte) (this.loyaltyForBanner ? 1 : 0));
        out.writeParcelable(this.channel, flags);
        // Same millisecond encoding as receiptDateTime, with -1 for null.
        long submissionDate;
        if(this.submissionDate!=null){
            submissionDate = this.submissionDate.getTime();
        }else {
            submissionDate = -1;
        }
        out.writeLong(submissionDate);
        out.writeByte((byte) (this.eReceiptAuthenticated ? 1 : 0));
        out.writeString(this.eReceiptFulfilledBy);
        out.writeString(this.eReceiptShippingStatus);
        out.writeString(this.eReceiptPOSSystem);
        out.writeString(this.eReceiptSubMerchant);
        out.writeByte((byte) (this.fraudulent ? 1 : 0));
        out.writeString(this.eReceiptOrderStatus);
        // Each nested result writes itself through this same method, so the nested data repeats
        // the full layout.
        out.writeTypedList(this.eReceiptComponentEmails);
        out.writeByte((byte) (this.eReceipt ? 1 : 0));
        // Written despite the transient modifier. The reader expects this list at this position.
        out.writeTypedList(this.qualifiedSurveys);
        out.writeString(this.barcode);
        out.writeString(this.eReceiptMerchantEmail);
        out.writeString(this.eReceiptEmailSubject);
        // Plain float with no null marker, matching readFloat.
        out.writeFloat(this.eReceiptShippingCosts);
        out.writeString(this.currencyCode); // NOLINT
        out.writeString(this.clientMerchantName);
        out.writeByte((byte) (this.loyaltyProgram ? 1 : 0));
        // writeList writes each Integer with a type tag. readList on the other side needs the
        // Integer class loader.
        out.writeList(this.merchantSources);
        out.writeParcelable(this.paymentTerminalId, flags);
        out.writeParcelable(this.paymentTransactionId, flags);
        // Encoded the same way as extendedFields. The reader applies the same empty-value
        // filtering.
        out.writeBundle(CollectionUtils.bundle(this.eReceiptAdditionalFees));
        out.writeParcelable(this.tip, flags);
        out.writeByte((byte) (this.instacartShopper ? 1 : 0));
        // Last value in the stream. The Parcel constructor ends by reading combinedRawText at the
        // same position.
        out.writeParcelable(this.combinedRawText, flags);

    }


    /**
     * @return unique receipt identifier
     */
    @NonNull
    public String blinkReceiptId() {
        // Returns the stored value as is. It is one of the two values equals and hashCode depend
        // on.
        return this.blinkReceiptId;
    }

    /**
     * @return identified retailer
     */
    @NonNull
    public Retailer retailerId() {
        // Retailer.UNKNOWN when the builder left the default in place.
        return this.retailerId;
    }

    /**
     * @return currency code
     */
    @Nullable
    public String currencyCode() {
        return this.currencyCode;
    }

    /**
     * @return list of product items
     */
    @Nullable
    public List<Product> products() {
        // Returns the live list, not a copy. add appends to this same object, and callers can
        // change it directly.
        return this.products;
    }

    /**
     * @return list of coupon items
     */
    @Nullable
    public List<Coupon> coupons() {
        return this.coupons;
    }

    /**
     * Returns total number of products which were not looked up.
     *
     * @return total number of products which were not looked up
     */
    public int productsPendingLookup() {
        // Defaults to 0 when the builder never set it.
        return this.productsPendingLookup;
    }


    /**
     * @return total sum paid
     */
    @Nullable
    public FloatType total() {
        // Null when the builder never set it. It is parceled through writeParcelable.
        return this.total;
    }


    /**
     * Denotes whether subtotal is equal to the sum of all product prices.
     *
     * @return whether subtotal is equal to the sum of all product prices
     */
    public boolean subtotalMatches() {
        // Copied from the builder as is. Nothing in this class recomputes it from products or
        // subtotal.
        return this.subtotalMatches;
    }

    /**
     * @return the subtotal of a the receipt
     */
    @Nullable
    public FloatType subtotal() {
        return this.subtotal;
    }


    /**
     * @return tip
     */
    @Nullable
    public FloatType tip() {
        // Read and written near the very end of the Parcel stream, not beside total and subtotal.
        return this.tip;
    }

    /**
     * @return taxes paid
     */
    @Nullable
    public FloatType taxes() {
        return this.taxes;
    }

    /**
     * @return store number
     */
    @Nullable
    public StringType storeNumber() {
        return this.storeNumber;
    }

    /**
     * @return merchant's name
     */
    @Nullable
    public StringType merchantName() {
        return this.merchantName;
    }

    /**
     * @return store address
     */
    @Nullable
    public StringType storeAddress() {
        return this.storeAddress;
    }

    /**
     * @return store's city address
     */
    @Nullable
    public StringType storeCity() {
        return this.storeCity;
    }

    /**
     * @return store's state address
     */
    @Nullable
    public StringType storeState() {
        return this.storeState;
    }

    /**
     * @return store's zip address
     */
    @Nullable
    public StringType storeZip() {
        return this.storeZip;
    }

    /**
     * @return store country
     */
    @Nullable
    public StringType storeCountry() {
        return this.storeCountry;
    }

    /**
     * @return store's phone number
     */
    @Nullable
    public StringType storePhone() {
        return this.storePhone;
    }

    /**
     * @return cashier ID number
     */
    @Nullable
    public StringType cashierId() {
        return this.cashierId;
    }

    /**
     * @return transaction ID number
     */
    @Nullable
    public StringType transactionId() {
        return this.transactionId;
    }

    /**
     * @return long transaction ID number
     */
    @Nullable
    public StringType longTransactionId() {
        return this.longTransactionId;
    }

    /**
     * @return merchantMatchGuess
     */
    @Nullable
    public StringType merchantMatchGuess() {
        return this.merchantMatchGuess;
    }

    /**
     * @return the amount of confidence that the OCR had on the final results
     */
    public float ocrConfidence() {
        // Primitive float that defaults to 0 when the builder never set it.
        return this.ocrConfidence;
    }

    /**
     * @return register ID number
     */
    @Nullable
    public StringType registerId() {
        return this.registerId;
    }

    /**
     * @return list of payment methods used
     */
    @Nullable
    public List<PaymentMethod> paymentMethods() {
        return this.paymentMethods;
    }

    /**
     * @return last 4 digits of credit card used to pay for a product purchase
     */
    @Nullable
    public StringType last4cc() {
        // Returns the last4Digits field. The getter name and the field name differ.
        return this.last4Digits;
    }

    /**
     * Denotes whether the top edge was found on a scanned receipt.
     *
     * @return true if top edge was found, false otherwise
     */
    public boolean foundTopEdge() {
        return this.foundTopEdge;
    }

    /**
     * Denotes whether the bottom edge was found on a scanned receipt.
     *
     * @return true if bottom edge was found, false otherwise
     */
    public boolean foundBottomEdge() {
        return this.foundBottomEdge;
    }

    /**
     * @return tax ID number
     */
    @Nullable
    public StringType taxId() {
        return this.taxId;
    }

    /**
     * Store's mall name as a StringType
     *
     * @return the store's mall name
     */
    @Nullable
    public StringType mallName() {
        return this.mallName;
    }

    /**
     * @return merchant source
     */
    @Nullable
    public String merchantSource() {
        // A single string that is stored apart from merchantSources. The two are neither derived
        // from nor checked against each other.
        return this.merchantSource;
    }

    /**
     * @return merchant sources
     */
    @Nullable
    public List<Integer> merchantSources() {
        // Non-null after unparceling, but may be null on an instance built directly from a
        // Builder.
        return this.merchantSources;
    }

    /**
     * @param correctedReceiptDate corrected receipt date (overriding receipt date extracted by OCR
     *                             process)
     * @return updated scan results object
     */
    @NonNull
    public ScanResults correctedReceiptDate(@NonNull String correctedReceiptDate) {
        // Does nothing when the input is null or empty, or when it equals the string that
        // TypeValueUtils.value gives for the current receiptDate, compared without regard to case.
        // So re-applying the same correction keeps the first saved original.
        if (StringUtils.isNullOrEmpty(correctedReceiptDate) ||
                correctedReceiptDate.equalsIgnoreCase(TypeValueUtils.value(receiptDate))) {
            return this;
        }
        // Keeps the value being replaced. A second differing correction overwrites this again:
        // after OCR value X, a correction to Y, then a correction to Z, _receiptDate holds Y and
        // not X.
        _receiptDate = this.receiptDate;
        // Builds the new StringType through TypeValueUtils.valueOf with 100f as its second
        // argument. receiptDateTime is left as it was.
        receiptDate = TypeValueUtils.valueOf(correctedReceiptDate, 100f);
        return this;
    }

    /**
     * @return original receipt date
     */
    @Nullable
    public StringType originalReceiptDate() {
        // Null unless correctedReceiptDate changed the date on this instance. It is also null
        // after any Parcel round trip.
        return _receiptDate;
    }

    /**
     * @return receipt date
     */
    @Nullable
    public StringType receiptDate() {
        // Returns the corrected value once correctedReceiptDate has run, and otherwise the value
        // from the builder or the Parcel.
        return this.receiptDate;
    }

    /**
     * @return receipt date and time
     */
    @Nullable
    public Date receiptDateTime() {
        // Unaffected by correctedReceiptDate, which changes only the string form.
        return this.receiptDateTime;
    }

    /**
     * @return receipt time
     */

    @Nullable
    public StringType receiptTime() {
        return this.receiptTime;
    }

    /**
     * @param brand        brand name
     * @param upc          upc code
     * @param productName  product name
     * @param imageUrl     product image url
     * @param priceInCents product (total) price
     * @param quantity     product's quantity
     * @return updated scan results object
     */
    @NonNull
    public ScanResults add(
            @Nullable String brand,
            @Nullable String upc,
            @Nullable String productName,
            @Nullable String imageUrl,
            float priceInCents,
            float quantity) {
        // Creates the list on first use so adding works even when the builder supplied no
        // products.
        if (products == null) {
            products = new ArrayList<>();
        }

        // Builds a product marked added(true). The price goes through TypeValueUtils.valueOf with
        // 100f, and the quantity is wrapped as a FloatType. Only these six values are set on the
        // product.
        products.add(
                Product.newBuilder()
                        .brand(brand)
                        .upc(upc)
                        .imageUrl(imageUrl)
                        .productName(productName)
                        .totalPrice(TypeValueUtils.valueOf(priceInCents, 100f))
                        .quantity(new FloatType(quantity))
                        .added(true)
                        .build());
        return this;
    }

    /**
     * Sets the submission date.
     *
     * @param submissionDate submission date
     * @return this object
     */
    @NonNull
    public ScanResults submissionDate(@Nullable Date submissionDate) {
        // Replaces the field directly, and null is allowed. This is the only way to set it besides
        // the Parcel constructor.
        this.submissionDate = submissionDate;
        return this;
    }

    /**
     * Returns submission date set using {@link ScanResults#submissionDate(Date)}.
     *
     * @return submission date
     */
    @Nullable
    public Date submissionDate() {
        return submissionDate;
    }

    /**
     * Set qualified promotions.
     *
     * @param qualifiedPromotions list of qualified promotions
     * @return this object
     */
    @NonNull
    public ScanResults qualified(@NonNull List<Promotion> qualifiedPromotions) {
        // Stores the caller's list reference and replaces whatever the builder or Parcel supplied.
        this.qualifiedPromotions = qualifiedPromotions;
        return this;
    }

    /**
     * Get previously calculated list of qualified promotions.
     */
    @Nullable
    public List<Promotion> qualified() {
        // Returns the list from the last qualified(List) call, or the builder or Parcel value if
        // it was never called.
        return qualifiedPromotions;
    }

    /**
     * Set unqualified promotions.
     *
     * @param unqualifiedPromotions list of unqualified (rejected) promotions
     * @return this object
     */
    @NonNull
    public ScanResults unqualified(@NonNull List<Promotion> unqualifiedPromotions) {
        // Stores the caller's list reference in place of the current one.
        this.unqualifiedPromotions = unqualifiedPromotions;
        return this;
    }

    /**
     * Get previously calculated list of unqualified promotions.
     */
    @Nullable
    public List<Promotion> unqualified() {
        // Returns the list from the last unqualified(List) call, or the builder or Parcel value if
        // it was never called.
        return unqualifiedPromotions;
    }

    /**
     * @return channel
     */
    @Nullable
    public StringType channel() {
        return channel;
    }

    /**
     * @return whether receipt belongs to an Instacart shopper
     */
    public boolean isInstacartShopper() {
        // Copied from the builder, defaulting to false. It is parceled near the end of the stream.
        return instacartShopper;
    }

    /**
     * @return receipt purchase type
     */
    @Nullable
    public StringType purchaseType() {
        return purchaseType;
    }

    /**
     * @return whether this EReceipt was authenticated
     */
    public boolean eReceiptAuthenticated() {
        // Defaults to false when the builder never set it.
        return eReceiptAuthenticated;
    }

    @Nullable
    public String eReceiptFulfilledBy() {
        return eReceiptFulfilledBy;
    }

    @Nullable
    public String eReceiptShippingStatus() {
        return eReceiptShippingStatus;
    }

    @Nullable
    public String eReceiptPOSSystem() {
        return eReceiptPOSSystem;
    }

    @Nullable
    public String eReceiptSubMerchant() {
        return eReceiptSubMerchant;
    }

    /**
     * @return shipments list (for eReceipts)
     */
    @Nullable
    public List<Shipment> shipments() {
        // Returns the list reference the builder or Parcel supplied, which may be null.
        return this.shipments;
    }

    /**
     * @return order status
     */
    @Nullable
    public String eReceiptOrderStatus() {
        return this.eReceiptOrderStatus;
    }

    /**
     * @return original html string
     */
    @Nullable
    public String eReceiptRawHtml() { return this.eReceiptRawHtml; }

    /**
     * @return shipping address
     */
    @Nullable
    public String eReceiptShippingAddress() {
        return this.eReceiptShippingAddress;
    }

    /**
     * @return email provider
     */
    @Nullable
    public String eReceiptEmailProvider() {
        return this.eReceiptEmailProvider;
    }

    /**
     * @return email id
     */
    @Nullable
    public String eReceiptEmailId() {
        return this.eReceiptEmailId;
    }

    /**
     * @return order number
     */
    @Nullable
    public String eReceiptOrderNumber() {
        return this.eReceiptOrderNumber;
    }

    /**
     * @return receipt scan results for each email
     */
    @Nullable
    public List<ScanResults> eReceiptComponentEmails() {
        // Each element is a complete result of this type with its own fields and component list.
        return this.eReceiptComponentEmails;
    }

    /**
     * @return true if EReceipt, false otherwise.
     */
    public boolean eReceipt() {
        return this.eReceipt;
    }

    /**
     * @return merchant's email address
     */
    @Nullable
    public String eReceiptMerchantEmail() {
        return this.eReceiptMerchantEmail;
    }

    /**
     * @return receipt's email subject
     */
    @Nullable
    public String eReceiptEmailSubject() {
        return this.eReceiptEmailSubject;
    }

    /**
     * @return shipping costs
     */
    public float eReceiptShippingCosts() {
        // Primitive that is 0 when never set, so an unset value cannot be told apart from a real
        // zero.
        return this.eReceiptShippingCosts;
    }

    /**
     * Returns the live map. After unparceling it holds only non-empty values, or is null when the
     * Bundle was missing or had no keys.
     */
    @Nullable
    public Map<String, String> eReceiptAdditionalFees() { return this.eReceiptAdditionalFees; }

    /**
     * Returns whether the submitted receipt is considered a duplicate.
     *
     * @return true if scan was marked as duplicate, false otherwise
     */
    public boolean duplicate() {
        return this.duplicate;
    }

    /**
     * Returns a list of Blink Receipt IDs of receipts considered duplicates of this one.
     *
     * @return a list of duplicate Blink Receipt IDs
     */
    @Nullable
    public List<String> duplicateBlinkReceiptIds() {
        // May be null. Nothing here checks it against the duplicate flag.
        return this.duplicateBlinkReceiptIds;
    }

    /**
     * Returns whether the submitted receipt is considered fraudulent.
     *
     * @return true if receipt was marked as fraudulent, false otherwise
     */
    public boolean fraudulent() {
        return this.fraudulent;
    }

    /**
     * Returns a list of all product qualified surveys.
     *
     * @return a list of qualified surveys
     */
    @Nullable
    public List<Survey> qualifiedSurveys() {
        // Survives Parcel round trips despite the transient field modifier.
        return this.qualifiedSurveys;
    }

    /**
     * Returns receipt's barcode
     *
     * @return string containing the barcode
     */
    @Nullable
    public String barcode() {
        return this.barcode;
    }

    /**
     * Returns client's merchant name.
     *
     * @return a string containing client merchant name
     */
    @Nullable
    public String clientMerchantName() {
        return this.clientMerchantName;
    }

    /**
     * Returns true if loyaltyForBanner is enabled.
     *
     * @return boolean indicating whether loyaltyForBanner is enabled.
     */
    public boolean loyaltyForBanner() {
        return this.loyaltyForBanner;
    }

    /**
     * Returns true if loyaltyProgram is enabled.
     *
     * @return boolean indicating whether loyaltyProgram is enabled.
     */
    public boolean loyaltyProgram() {
        return this.loyaltyProgram;
    }

    /**
     * Returns string containing combined raw text
     *
     * @return string containing combined raw text
     */
    @Nullable
    public StringType combinedRawText() {
        // Copied from the builder and parceled as the last value in the stream.
        return this.combinedRawText;
    }

    /**
     * Returns payment terminal identifier
     *
     * @return string containing payment terminal id
     */
    @Nullable
    public StringType paymentTerminalId() {
        return this.paymentTerminalId;
    }

    /**
     * Returns payment transaction identifier
     *
     * @return string containing payment transaction id
     */
    @Nullable
    public StringType paymentTransactionId() {
        return this.paymentTransactionId;
    }

    @Nullable
    public Map<String, String> extendedFields() {
        // Returns the live map. After unparceling it is null when no keys were present.
        return this.extendedFields;
    }

    @Override
    public boolean equals(Object o) {
        // Only exact class matches are considered below. The class is final, so no subclass can
        // arise.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScanResults that = (ScanResults) o;
        // The retailer is compared by reference and the id with Objects.equals, so two null ids
        // count as equal. All other fields are ignored, so two results with the same retailer and
        // id are equal even if their products differ.
        return retailerId == that.retailerId &&
                Objects.equals(blinkReceiptId, that.blinkReceiptId);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals uses. With a null id the result is just the
        // retailer's hash, and with both null it is 0.
        int result = retailerId != null ? retailerId.hashCode() : 0;
        result = 31 * result + (blinkReceiptId != null ? blinkReceiptId.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Concatenates every field, including eReceiptRawHtml and all lists, so the output grows
        // with the raw HTML and item counts.
        return "ScanResults{" +
                "instacartShopper=" + instacartShopper +"receiptDate=" + receiptDate +
                ", receiptTime=" + receiptTime +
                ", retailerId=" + retailerId +
                ", products=" + products +
                ", coupons=" + coupons +
                ", total=" + total +
                ", tip=" + tip +
                ", subtotal=" + subtotal +
                ", taxes=" + taxes +
                ", storeNumber=" + storeNumber +
                ", merchantName=" + merchantName +
                ", storeAddress=" + storeAddress +
                ", storeCity=" + storeCity +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", storeState=" + storeState +
                ", storeZip=" + storeZip +
                ", storeCountry=" + storeCountry +
                ", storePhone=" + storePhone +
                ", cashierId=" + cashierId +
                ", transactionId=" + transactionId +
                ", registerId=" + registerId +
                ", paymentMethods=" + paymentMethods +
                ", taxId=" + taxId +
                ", mallName=" + mallName +
                ", last4Digits=" + last4Digits +
                ", ocrConfidence=" + ocrConfidence +
                ", merchantSource='" + merchantSource + '\'' +
                ", foundTopEdge=" + foundTopEdge +
                ", foundBottomEdge=" + foundBottomEdge +
                ", eReceiptOrderNumber='" + eReceiptOrderNumber + '\'' +
                ", eReceiptOrderStatus='" + eReceiptOrderStatus + '\'' +
                ", eReceiptRawHtml='" + eReceiptRawHtml + '\'' +
                ", eReceiptShippingAddress='" + eReceiptShippingAddress + '\'' +
                ", shipments=" + shipments +
                ", longTransactionId=" + longTransactionId +
                ", subtotalMatches=" + subtotalMatches +
                ", eReceiptEmailProvider='" + eReceiptEmailProvider + '\'' +
                ", eReceiptEmailId='" + eReceiptEmailId + '\'' +
                ", eReceiptAuthenticated=" + eReceiptAuthenticated +
                ", eReceipt=" + eReceipt +
                ", eReceiptComponentEmails=" + eReceiptComponentEmails +
                ", duplicate=" + duplicate +
                ", fraudulent=" + fraudulent +
                ", receiptDateTime=" + receiptDateTime +
                ", duplicateBlinkReceiptIds=" + duplicateBlinkReceiptIds +
                ", merchantMatchGuess=" + merchantMatchGuess +
                ", productsPendingLookup=" + productsPendingLookup +
                ", qualifiedPromotions=" + qualifiedPromotions +
                ", unqualifiedPromotions=" + unqualifiedPromotions +
                ", extendedFields=" + extendedFields +
                ", eReceiptAdditionalFees=" + eReceiptAdditionalFees +
                ", purchaseType='" + purchaseType + '\'' +
                ", loyaltyForBanner=" + loyaltyForBanner +
                ", channel=" + channel +
                ", submissionDate=" + submissionDate +
                ", eReceiptFulfilledBy='" + eReceiptFulfilledBy + '\'' +
                ", eReceiptShippingStatus='" + eReceiptShippingStatus + '\'' +
                ", eReceiptPOSSystem='" + eReceiptPOSSystem + '\'' +
                ", eReceiptSubMerchant='" + eReceiptSubMerchant + '\'' +
                ", _receiptDate=" + _receiptDate +
                ", qualifiedSurveys=" + qualifiedSurveys +
                ", barcode='" + barcode + '\'' +
                ", eReceiptMerchantEmail='" + eReceiptMerchantEmail + '\'' +
                ", eReceiptEmailSubject='" + eReceiptEmailSubject + '\'' +
                ", eReceiptShippingCosts=" + eReceiptShippingCosts +
                ", currencyCode='" + currencyCode + '\'' +
                ", clientMerchantName='" + clientMerchantName + '\'' +
                ", loyaltyProgram=" + loyaltyProgram +
                ", merchantSources=" + merchantSources +
                ", paymentTerminalId=" + paymentTerminalId +
                ", paymentTransactionId=" + paymentTransactionId +
                ", combinedRawText=" + combinedRawText +
                '}';
    }


    /**
     * Mutable holder for every constructor input. Fields are public, so they can be assigned
     * directly or through the chained setters, and each setter returns this.
     */
    public static final class Builder {

        /**
         * Public fields bypass the setters' nullability annotations. Whatever is here when build()
         * runs is what the result gets.
         */
        public boolean instacartShopper;
        public StringType paymentTerminalId;
        @Nullable
        public StringType paymentTransactionId;
        public List<Integer> merchantSources;
        public StringType combinedRawText;

        /**
         * The only field with a non-default starting value. The others start as null, false or 0.
         */
        public Retailer retailerId = Retailer.UNKNOWN;
        public List<Product> products;
        public List<Coupon> coupons;
        public FloatType total;
        public FloatType tip; // NOLINT
        public FloatType subtotal;
        public FloatType taxes;
        public StringType storeNumber;
        public StringType merchantName;
        public StringType storeAddress;
        public StringType storeCity;
        public String blinkReceiptId;
        public StringType storeState;
        public StringType storeZip;
        public StringType storePhone;
        public StringType cashierId;
        public StringType transactionId;
        public StringType registerId;
        public List<PaymentMethod> paymentMethods;
        public StringType taxId;
        public StringType mallName;
        public StringType last4Digits; // NOLINT
        /**
         * Primitive with no unset marker, so 0 is used when never assigned.
         */
        public float ocrConfidence;
        public String merchantSource;
        public StringType receiptDate; // original OCR receipt date
        public StringType receiptTime;
        public StringType storeCountry;
        public boolean foundTopEdge;
        public boolean foundBottomEdge;
        public String eReceiptOrderNumber;
        public String eReceiptOrderStatus;
        public String eReceiptRawHtml; // raw html
        public String eReceiptEmailProvider;
        public String eReceiptShippingAddress;
        public String eReceiptEmailId;
        public List<Shipment> shipments;
        public StringType longTransactionId;
        public boolean subtotalMatches;
        public boolean duplicate;
        public List<String> duplicateBlinkReceiptIds;
        public Date receiptDateTime;
        public boolean fraudulent;
        public StringType merchantMatchGuess;
        public int productsPendingLookup;

        public List<Promotion> qualifiedPromotions;
        public List<Promotion> unqualifiedPromotions;
        @Nullable
        public Map<String, String> extendedFields;
        @Nullable
        public Map<String, String> eReceiptAdditionalFees;

        public StringType purchaseType;
        public boolean loyaltyForBanner; // NOLINT
        public StringType channel;
        public boolean eReceiptAuthenticated;
        public String eReceiptFulfilledBy;
        public String eReceiptShippingStatus;
        public String eReceiptPOSSystem;
        public String eReceiptSubMerchant;
        public List<ScanResults> eReceiptComponentEmails;
        public boolean eReceipt;
        public List<Survey> qualifiedSurveys;
        public String barcode;
        public String eReceiptMerchantEmail; // original merchant email address
        public String eReceiptEmailSubject; // email subject
        public float eReceiptShippingCosts;

        public String currencyCode; // NOLINT
        public String clientMerchantName; // NOLINT
        public boolean loyaltyProgram; // NOLINT

        /**
         * Leaves every field at its default, the same as newBuilder().
         */
        public Builder() {
        }

        /**
         * The static getters read a given Builder's fields. The ScanResults constructor uses them
         * to copy each value.
         */
        public static boolean getInstacartShopper(Builder builder) {
            return builder.instacartShopper;
        }

        @NonNull
        public Builder instacartShopper(boolean instacartShopper) {
            this.instacartShopper = instacartShopper;
            return this;
        }

        public static Retailer getRetailerId(Builder builder) {
            return builder.retailerId;
        }

        /**
         * Annotated NonNull, but nothing checks it. A null here reaches the result unchanged.
         */
        @NonNull
        public Builder retailerId(@NonNull Retailer retailerId) {
            this.retailerId = retailerId;
            return this;
        }

        public static String getCurrencyCode(Builder builder) {
            return builder.currencyCode;
        }

        @NonNull
        public Builder currencyCode(@Nullable String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public static List<Product> getProducts(Builder builder) {
            return builder.products;
        }

        /**
         * Stores the list reference itself. Results built from this Builder share it.
         */
        @NonNull
        public Builder products(@Nullable List<Product> products) {
            this.products = products;
            return this;
        }

        public static List<Coupon> getCoupons(Builder builder) {
            return builder.coupons;
        }

        @NonNull
        public Builder coupons(@Nullable List<Coupon> coupons) {
            this.coupons = coupons;
            return this;
        }

        public static FloatType getTotal(Builder builder) {
            return builder.total;
        }

        @NonNull
        public Builder total(@Nullable FloatType total) {
            this.total = total;
            return this;
        }

        public static FloatType getTip(Builder builder) {
            return builder.tip;
        }

        @NonNull
        public Builder tip(@Nullable FloatType tip) {
            this.tip = tip;
            return this;
        }

        public static FloatType getSubtotal(Builder builder) {
            return builder.subtotal;
        }

        /**
         * The setter is named subTotal while the field is subtotal.
         */
        @NonNull
        public Builder subTotal(@Nullable FloatType subtotal) {
            this.subtotal = subtotal;
            return this;
        }

        public static FloatType getTaxes(Builder builder) {
            return builder.taxes;
        }

        @NonNull
        public Builder taxes(@Nullable FloatType taxes) {
            this.taxes = taxes;
            return this;
        }

        public static StringType getStoreNumber(Builder builder) {
            return builder.storeNumber;
        }

        @NonNull
        public Builder storeNumber(@Nullable StringType storeNumber) {
            this.storeNumber = storeNumber;
            return this;
        }

        public static StringType getMerchantName(Builder builder) {
            return builder.merchantName;
        }

        @NonNull
        public Builder merchantName(@Nullable StringType merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public static StringType getStoreAddress(Builder builder) {
            return builder.storeAddress;
        }

        @NonNull
        public Builder storeAddress(@Nullable StringType storeAddress) {
            this.storeAddress = storeAddress;
            return this;
        }

        public static StringType getStoreCity(Builder builder) {
            return builder.storeCity;
        }

        @NonNull
        public Builder storeCity(@Nullable StringType storeCity) {
            this.storeCity = storeCity;
            return this;
        }

        public static String getBlinkReceiptId(Builder builder) {
            return builder.blinkReceiptId;
        }

        @NonNull
        public Builder blinkReceiptId(@Nullable String blinkReceiptId) {
            this.blinkReceiptId = blinkReceiptId;
            return this;
        }

        public static StringType getStoreState(Builder builder) {
            return builder.storeState;
        }

        @NonNull
        public Builder storeState(@Nullable StringType storeState) {
            this.storeState = storeState;
            return this;
        }

        public static StringType getStoreZip(Builder builder) {
            return builder.storeZip;
        }

        @NonNull
        public Builder storeZip(@Nullable StringType storeZip) {
            this.storeZip = storeZip;
            return this;
        }

        public static StringType getStorePhone(Builder builder) {
            return builder.storePhone;
        }

        @NonNull
        public Builder storePhone(@Nullable StringType storePhone) {
            this.storePhone = storePhone;
            return this;
        }

        public static StringType getCashierId(Builder builder) {
            return builder.cashierId;
        }

        @NonNull
        public Builder cashierId(@Nullable StringType cashierId) {
            this.cashierId = cashierId;
            return this;
        }

        public static StringType getTransactionId(Builder builder) {
            return builder.transactionId;
        }

        @NonNull
        public Builder transactionId(@Nullable StringType transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public static StringType getRegisterId(Builder builder) {
            return builder.registerId;
        }

        @NonNull
        public Builder registerId(@Nullable StringType registerId) {
            this.registerId = registerId;
            return this;
        }

        public static List<PaymentMethod> getPaymentMethods(Builder builder) {
            return builder.paymentMethods;
        }

        @NonNull
        public Builder paymentMethods(@Nullable List<PaymentMethod> paymentMethods) {
            this.paymentMethods = paymentMethods;
            return this;
        }

        public static StringType getTaxId(Builder builder) {
            return builder.taxId;
        }

        @NonNull
        public Builder taxId(@Nullable StringType taxId) {
            this.taxId = taxId;
            return this;
        }

        public static StringType getMallName(Builder builder) {
            return builder.mallName;
        }

        @NonNull
        public Builder mallName(@Nullable StringType mallName) {
            this.mallName = mallName;
            return this;
        }

        public static StringType getLast4Digits(Builder builder) {
            return builder.last4Digits;
        }

        @NonNull
        public Builder last4Digits(@Nullable StringType last4Digits) {
            this.last4Digits = last4Digits;
            return this;
        }

        public static float getOcrConfidence(Builder builder) {
            return builder.ocrConfidence;
        }

        @NonNull
        public Builder ocrConfidence(float ocrConfidence) {
            this.ocrConfidence = ocrConfidence;
            return this;
        }

        public static String getMerchantSource(Builder builder) {
            return builder.merchantSource;
        }

        @NonNull
        public Builder merchantSource(@Nullable String merchantSource) {
            this.merchantSource = merchantSource;
            return this;
        }

        public static boolean getFoundTopEdge(Builder builder) {
            return builder.foundTopEdge;
        }

        @NonNull
        public Builder foundTopEdge(boolean foundTopEdge) {
            this.foundTopEdge = foundTopEdge;
            return this;
        }

        public static boolean getFoundBottomEdge(Builder builder) {
            return builder.foundBottomEdge;
        }

        @NonNull
        public Builder foundBottomEdge(boolean foundBottomEdge) {
            this.foundBottomEdge = foundBottomEdge;
            return this;
        }

        public static String getEReceiptOrderNumber(Builder builder) {
            return builder.eReceiptOrderNumber;
        }

        @NonNull
        public Builder eReceiptOrderNumber(@Nullable String eReceiptOrderNumber) {
            this.eReceiptOrderNumber = eReceiptOrderNumber;
            return this;
        }

        public static String getEReceiptOrderStatus(Builder builder) {
            return builder.eReceiptOrderStatus;
        }

        @NonNull
        public Builder eReceiptOrderStatus(@Nullable String eReceiptOrderStatus) {
            this.eReceiptOrderStatus = eReceiptOrderStatus;
            return this;
        }

        public static String getEReceiptRawHtml(Builder builder) {
            return builder.eReceiptRawHtml;
        }

        @NonNull
        public Builder eReceiptRawHtml(@Nullable String eReceiptRawHtml) {
            this.eReceiptRawHtml = eReceiptRawHtml;
            return this;
        }

        public static String getEReceiptEmailProvider(Builder builder) {
            return builder.eReceiptEmailProvider;
        }

        @NonNull
        public Builder eReceiptEmailProvider(@Nullable String eReceiptEmailProvider) {
            this.eReceiptEmailProvider = eReceiptEmailProvider;
            return this;
        }

        public static String getEReceiptShippingAddress(Builder builder) {
            return builder.eReceiptShippingAddress;
        }

        @NonNull
        public Builder eReceiptShippingAddress(@Nullable String eReceiptShippingAddress) {
            this.eReceiptShippingAddress = eReceiptShippingAddress;
            return this;
        }

        public static String getEReceiptEmailId(Builder builder) {
            return builder.eReceiptEmailId;
        }

        @NonNull
        public Builder eReceiptEmailId(@Nullable String eReceiptEmailId) {
            this.eReceiptEmailId = eReceiptEmailId;
            return this;
        }

        public static List<Shipment> getShipments(Builder builder) {
            return builder.shipments;
        }

        @NonNull
        public Builder shipments(@Nullable List<Shipment> shipments) {
            this.shipments = shipments;
            return this;
        }

        public static StringType getLongTransactionId(Builder builder) {
            return builder.longTransactionId;
        }

        @NonNull
        public Builder longTransactionId(@Nullable StringType longTransactionId) {
            this.longTransactionId = longTransactionId;
            return this;
        }

        public static boolean getSubtotalMatches(Builder builder) {
            return builder.subtotalMatches;
        }

        @NonNull
        public Builder subtotalMatches(boolean subtotalMatches) {
            this.subtotalMatches = subtotalMatches;
            return this;
        }

        public static boolean getDuplicate(Builder builder) {
            return builder.duplicate;
        }

        @NonNull
        public Builder duplicate(boolean duplicate) {
            this.duplicate = duplicate;
            return this;
        }

        public static List<String> getDuplicateBlinkReceiptIds(Builder builder) {
            return builder.duplicateBlinkReceiptIds;
        }

        @NonNull
        public Builder duplicateBlinkReceiptIds(@Nullable List<String> duplicateBlinkReceiptIds) {
            this.duplicateBlinkReceiptIds = duplicateBlinkReceiptIds;
            return this;
        }

        public static boolean getFraudulent(Builder builder) {
            return builder.fraudulent;
        }

        @NonNull
        public Builder fraudulent(boolean fraudulent) {
            this.fraudulent = fraudulent;
            return this;
        }

        public static StringType getStoreCountry(Builder builder) {
            return builder.storeCountry;
        }

        @NonNull
        public Builder storeCountry(@Nullable StringType storeCountry) {
            this.storeCountry = storeCountry;
            return this;
        }

        public static StringType getMerchantMatchGuess(Builder builder) {
            return builder.merchantMatchGuess;
        }

        @NonNull
        public Builder merchantMatchGuess(@Nullable StringType merchantMatchGuess) {
            this.merchantMatchGuess = merchantMatchGuess;
            return this;
        }

        public static Date getReceiptDateTime(Builder builder) {
            return builder.receiptDateTime;
        }

        @NonNull
        public Builder receiptDateTime(@Nullable Date receiptDateTime) {
            this.receiptDateTime = receiptDateTime;
            return this;
        }

        public static int getProductsPendingLookup(Builder builder) {
            return builder.productsPendingLookup;
        }

        /**
         * Plain int with no range check. Negative values are passed through.
         */
        @NonNull
        public Builder productsPendingLookup(int productsPendingLookup) {
            this.productsPendingLookup = productsPendingLookup;
            return this;
        }

        public static List<Promotion> getQualifiedPromotions(Builder builder) {
            return builder.qualifiedPromotions;
        }

        @NonNull
        public Builder qualifiedPromotions(@Nullable List<Promotion> qualifiedPromotions) {
            this.qualifiedPromotions = qualifiedPromotions;
            return this;
        }

        public static List<Promotion> getUnqualifiedPromotions(Builder builder) {
            return builder.unqualifiedPromotions;
        }

        /**
         * The setter is named unQualifiedPromotions while the field is unqualifiedPromotions.
         */
        @NonNull
        public Builder unQualifiedPromotions(@Nullable List<Promotion> unqualifiedPromotions) {
            this.unqualifiedPromotions = unqualifiedPromotions;
            return this;
        }

        public static Map<String, String> getExtendedFields(Builder builder) {
            return builder.extendedFields;
        }

        /**
         * Stores the map reference. Every result built from this Builder shares it until a new map
         * is assigned.
         */
        @NonNull
        public Builder extendedFields(@Nullable Map<String, String> extendedFields) {
            this.extendedFields = extendedFields;
            return this;
        }

        public static Map<String, String> getEReceiptAdditionalFees(Builder builder) {
            return builder.eReceiptAdditionalFees;
        }

        @NonNull
        public Builder eReceiptAdditionalFees(@Nullable Map<String, String> eReceiptAdditionalFees) {
            this.eReceiptAdditionalFees = eReceiptAdditionalFees;
            return this;
        }


        public static StringType getPurchaseType(Builder builder) {
            return builder.purchaseType;
        }

        @NonNull
        public Builder purchaseType(@Nullable StringType purchaseType) {
            this.purchaseType = purchaseType;
            return this;
        }

        public static boolean getLoyaltyForBanner(Builder builder) {
            return builder.loyaltyForBanner;
        }

        @NonNull
        public Builder loyaltyForBanner(boolean loyaltyForBanner) {
            this.loyaltyForBanner = loyaltyForBanner;
            return this;
        }

        public static StringType getChannel(Builder builder) {
            return builder.channel;
        }

        @NonNull
        public Builder channel(@Nullable StringType channel) {
            this.channel = channel;
            return this;
        }

        public static boolean getEReceiptAuthenticated(Builder builder) {
            return builder.eReceiptAuthenticated;
        }

        @NonNull
        public Builder eReceiptAuthenticated(boolean eReceiptAuthenticated) {
            this.eReceiptAuthenticated = eReceiptAuthenticated;
            return this;
        }

        public static String getEReceiptFulfilledBy(Builder builder) {
            return builder.eReceiptFulfilledBy;
        }

        @NonNull
        public Builder eReceiptFulfilledBy(@Nullable String eReceiptFulfilledBy) {
            this.eReceiptFulfilledBy = eReceiptFulfilledBy;
            return this;
        }

        public static String getEReceiptShippingStatus(Builder builder) {
            return builder.eReceiptShippingStatus;
        }

        @NonNull
        public Builder eReceiptShippingStatus(@Nullable String eReceiptShippingStatus) {
            this.eReceiptShippingStatus = eReceiptShippingStatus;
            return this;
        }

        public static String getEReceiptPOSSystem(Builder builder) {
            return builder.eReceiptPOSSystem;
        }

        @NonNull
        public Builder eReceiptPOSSystem(@Nullable String eReceiptPOSSystem) {
            this.eReceiptPOSSystem = eReceiptPOSSystem;
            return this;
        }

        public static String getEReceiptSubMerchant(Builder builder) {
            return builder.eReceiptSubMerchant;
        }

        @NonNull
        public Builder eReceiptSubMerchant(@Nullable String eReceiptSubMerchant) {
            this.eReceiptSubMerchant = eReceiptSubMerchant;
            return this;
        }

        public static StringType getReceiptDate(Builder builder) {
            return builder.receiptDate;
        }

        @NonNull
        public Builder receiptDate(@Nullable StringType receiptDate) {
            this.receiptDate = receiptDate;
            return this;
        }

        public static StringType getReceiptTime(Builder builder) {
            return builder.receiptTime;
        }

        @NonNull
        public Builder receiptTime(@Nullable StringType receiptTime) {
            this.receiptTime = receiptTime;
            return this;
        }

        public static List<ScanResults> getEReceiptComponentEmails(Builder builder) {
            return builder.eReceiptComponentEmails;
        }

        /**
         * Takes already built results, so nesting is assembled from the inside out before the
         * outer build().
         */
        @NonNull
        public Builder eReceiptComponentEmails(@Nullable List<ScanResults> eReceiptComponentEmails) {
            this.eReceiptComponentEmails = eReceiptComponentEmails;
            return this;
        }

        public static boolean getEReceipt(Builder builder) {
            return builder.eReceipt;
        }

        @NonNull
        public Builder eReceipt(boolean eReceipt) {
            this.eReceipt = eReceipt;
            return this;
        }

        public static List<Survey> getQualifiedSurveys(Builder builder) {
            return builder.qualifiedSurveys;
        }

        @NonNull
        public Builder qualifiedSurveys(@Nullable List<Survey> qualifiedSurveys) {
            this.qualifiedSurveys = qualifiedSurveys;
            return this;
        }

        public static String getBarcode(Builder builder) {
            return builder.barcode;
        }

        @NonNull
        public Builder barcode(@Nullable String barcode) {
            this.barcode = barcode;
            return this;
        }

        public static String getEReceiptMerchantEmail(Builder builder) {
            return builder.eReceiptMerchantEmail;
        }

        @NonNull
        public Builder eReceiptMerchantEmail(@Nullable String eReceiptMerchantEmail) {
            this.eReceiptMerchantEmail = eReceiptMerchantEmail;
            return this;
        }

        public static String getEReceiptEmailSubject(Builder builder) {
            return builder.eReceiptEmailSubject;
        }

        @NonNull
        public Builder eReceiptEmailSubject(@Nullable String eReceiptEmailSubject) {
            this.eReceiptEmailSubject = eReceiptEmailSubject;
            return this;
        }

        public static float getEReceiptShippingCosts(Builder builder) {
            return builder.eReceiptShippingCosts;
        }

        @NonNull
        public Builder eReceiptShippingCosts(float eReceiptShippingCosts) {
            this.eReceiptShippingCosts = eReceiptShippingCosts;
            return this;
        }

        public static String getClientMerchantName(Builder builder) {
            return builder.clientMerchantName;
        }

        @NonNull
        public Builder clientMerchantName(@Nullable String clientMerchantName) {
            this.clientMerchantName = clientMerchantName;
            return this;
        }

        public static boolean getLoyaltyProgram(Builder builder) {
            return builder.loyaltyProgram;
        }

        @NonNull
        public Builder loyaltyProgram(boolean loyaltyProgram) {
            this.loyaltyProgram = loyaltyProgram;
            return this;
        }

        public static List<Integer> getMerchantSources(Builder builder) {
            return builder.merchantSources;
        }

        @NonNull
        public Builder merchantSources(@Nullable List<Integer> merchantSources) {
            this.merchantSources = merchantSources;
            return this;
        }

        public static StringType getPaymentTerminalId(Builder builder) {
            return builder.paymentTerminalId;
        }

        @NonNull
        public Builder paymentTerminalId(@Nullable StringType paymentTerminalId) {
            this.paymentTerminalId = paymentTerminalId;
            return this;
        }

        public static StringType getPaymentTransactionId(Builder builder) {
            return builder.paymentTransactionId;
        }

        @NonNull
        public Builder paymentTransactionId(@Nullable StringType paymentTransactionId) {
            this.paymentTransactionId = paymentTransactionId;
            return this;
        }

        public static StringType getCombinedRawText(Builder builder) {
            return builder.combinedRawText;
        }

        @NonNull
        public Builder combinedRawText(@Nullable StringType combinedRawText) {
            this.combinedRawText = combinedRawText;
            return this;
        }

        /**
         * Each call makes a new result from the current field values. Several calls on one Builder
         * give results that share the same list and map objects.
         */
        @NonNull
        public ScanResults build() {
            return new ScanResults(this);
        }

        @Override
        public String toString() {
            // Lists most Builder fields, including raw HTML, so the string can be large. It is for
            // debugging and does not feed any parsing.
            return "Builder{" +
                    "retailerId=" + retailerId +
                    ", instacartShopper=" + instacartShopper +
                    ", products=" + products +
                    ", coupons=" + coupons +
                    ", total=" + total +
                    ", tip=" + tip +
                    ", subtotal=" + subtotal +
                    ", taxes=" + taxes +
                    ", storeNumber=" + storeNumber +
                    ", merchantName=" + merchantName +
                    ", storeAddress=" + storeAddress +
                    ", storeCity=" + storeCity +
                    ", blinkReceiptId='" + blinkReceiptId + '\'' +
                    ", storeState=" + storeState +
                    ", storeZip=" + storeZip +
                    ", storePhone=" + storePhone +
                    ", cashierId=" + cashierId +
                    ", transactionId=" + transactionId +
                    ", registerId=" + registerId +
                    ", paymentMethods=" + paymentMethods +
                    ", taxId=" + taxId +
                    ", mallName=" + mallName +
                    ", last4Digits=" + last4Digits +
                    ", ocrConfidence=" + ocrConfidence +
                    ", merchantSource='" + merchantSource + '\'' +
                    ", receiptDate=" + receiptDate +
                    ", receiptTime=" + receiptTime +
                    ", storeCountry=" + storeCountry +
                    ", foundBottomEdge=" + foundBottomEdge +
                    ", foundTopEdge=" + foundTopEdge +
                    ", eReceiptOrderNumber='" + eReceiptOrderNumber + '\'' +
                    ", eReceiptOrderStatus='" + eReceiptOrderStatus + '\'' +
                    ", eReceiptRawHtml='" + eReceiptRawHtml + '\'' +
                    ", eReceiptEmailProvider='" + eReceiptEmailProvider + '\'' +
                    ", eReceiptShippingAddress='" + eReceiptShippingAddress + '\'' +
                    ", eReceiptEmailId='" + eReceiptEmailId + '\'' +
                    ", shipments=" + shipments +
                    ", longTransactionId=" + longTransactionId +
                    ", subtotalMatches=" + subtotalMatches +
                    ", duplicate=" + duplicate +
                    ", paymentTerminalId=" + paymentTerminalId +
                    ", paymentTransactionId=" + paymentTransactionId +
                    ", combinedRawText=" + combinedRawText +
                    ", fraudulent=" + fraudulent +
                    ", receiptDateTime=" + receiptDateTime +
                    ", duplicateBlinkReceiptIds=" + duplicateBlinkReceiptIds +
                    ", merchantMatchGuess=" + merchantMatchGuess +
                    ", productsPendingLookup=" + productsPendingLookup +
                    ", qualifiedPromotions=" + qualifiedPromotions +
                    ", unqualifiedPromotions=" + unqualifiedPromotions +
                    ", extendedFields=" + extendedFields +
                    ", eReceiptAdditionalFees=" + eReceiptAdditionalFees +
                    ", purchaseType='" + purchaseType + '\'' +
                    ", loyaltyForBanner=" + loyaltyForBanner +
                    ", channel=" + channel +
                    ", eReceiptAuthenticated=" + eReceiptAuthenticated +
                    ", eReceiptFulfilledBy='" + eReceiptFulfilledBy + '\'' +
                    ", eReceiptShippingStatus='" + eReceiptShippingStatus + '\'' +
                    ", eReceiptPOSSystem='" + eReceiptPOSSystem + '\'' +
                    ", eReceiptSubMerchant='" + eReceiptSubMerchant + '\'' +
                    ", eReceiptComponentEmails=" + eReceiptComponentEmails +
                    ", eReceipt=" + eReceipt +
                    ", qualifiedSurveys=" + qualifiedSurveys +
                    ", barcode='" + barcode + '\'' +
                    ", eReceiptMerchantEmail='" + eReceiptMerchantEmail + '\'' +
                    ", eReceiptEmailSubject='" + eReceiptEmailSubject + '\'' +
                    ", eReceiptShippingCosts=" + eReceiptShippingCosts +
                    ", currencyCode='" + currencyCode + '\'' +
                    ", clientMerchantName='" + clientMerchantName + '\'' +
                    ", loyaltyProgram=" + loyaltyProgram +
                    ", merchantSources=" + merchantSources +
                    '}';
        }
    }


}
