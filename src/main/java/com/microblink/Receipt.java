/*
 * Collects everything extracted from one scanned receipt: single values such as totals, store
 * details and merchant data, plus growing lists of products, discounts, payment methods and raw
 * text lines. Writers use fluent setters that return this, so calls can be chained. Nearly every
 * setter and list mutation runs under one private lock. Most getters read without it, and the list
 * and map getters return the internal collections themselves, so changes made through them reach
 * this receipt. Two counters add to their running total instead of replacing it. Payment methods
 * are kept in their OCR form and mapped to the public PaymentMethod type only when read.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.DateTime;
import com.microblink.core.FloatType;
import com.microblink.core.IdGenerator;
import com.microblink.core.PaymentMethod;
import com.microblink.core.Retailer;
import com.microblink.core.StringType;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrPaymentMethod;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.PaymentMethodsMapper;
import com.microblink.internal.candidate.Candidate;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.dto.Merchant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * Receipt data model that contains all of the extracted data
 */

public final class Receipt {

    /**
     * doesSubtotalMatch compares the subtotalMatches text to this key ignoring case, so "yes",
     * "Yes" and "YES" all count as a match.
     */
    private static final String SUBTOTAL_MATCH_KEY = "YES";

    /**
     * Monitor for all synchronized blocks below. It is a private object rather than the receipt
     * itself, so outside code that synchronizes on a Receipt instance does not block these
     * setters.
     */
    private final Object lock = new Object();

    private StringType address;
    private StringType cashier;
    @Nullable
    private StringType channel;
    private StringType combinedRaw;
    private StringType last4Digits;
    private StringType longTransactionId;
    private StringType mallName;
    private StringType merchantMatchGuess;
    /**
     * Public field: the fluent setter writes it under the lock, but direct assignment from outside
     * does not take the lock.
     */
    @Nullable
    public String merchantMatchNameIfFuel;
    private StringType merchantName;
    @Nullable
    private StringType paymentTerminalId;
    @Nullable
    private StringType paymentTransactionId;
    private StringType registerId;
    private StringType storeCity;
    private StringType storeCountry;
    private StringType storeNumber;
    private StringType storePhone;
    private StringType storeState;
    private StringType storeZip;
    /**
     * Free text whose only meaning inside this class comes from doesSubtotalMatch, which checks it
     * against SUBTOTAL_MATCH_KEY.
     */
    private StringType subtotalMatches;
    private StringType taxId;
    private StringType transaction;
    @Nullable
    private StringType purchaseType;
    /**
     * Public int that stays 0 until the fluent setter or a direct assignment changes it.
     */
    public int merchantMatchBannerIdIfFuel;
    private FloatType subTotal;
    @Nullable
    private FloatType tip;
    private FloatType taxes;
    @Nullable
    private FloatType total;
    /**
     * Written by purchaseDateTime(DateTime) and read back by purchaseDateTime(); toString prints
     * it under this field name.
     */
    private DateTime purchaseDate;
    @Nullable
    private MerchantResult textBasedMerchant;
    /**
     * Set by longTailMerchantName, which assigns it without taking the lock.
     */
    private MerchantResult longTailMerchant;

    private String googlePlaceId;
    private String merchantSource;
    private String yelpId;

    private boolean foundScreen;
    private boolean foundTopEdge;
    private boolean foundBottomEdge;
    private boolean instacartShopper;
    private boolean loyaltyProgram;

    /**
     * Lines are kept in the order addRawResult receives them. The field is final, so the list is
     * never replaced, only appended to.
     */
    private final ArrayList<String> rawResults = new ArrayList<>();
    /**
     * No method in this class adds entries; callers fill this map through the live reference that
     * candidateMap() returns.
     */
    private final Map<String, Candidate> candidateMap = new HashMap<>();
    /**
     * Holds products in insertion order until sortProductsByLineNumber reorders them by line.
     */
    private final List<OcrProduct> ocrProducts = new ArrayList<>();
    private final List<OcrDiscount> discounts = new ArrayList<>();
    /**
     * Stored in OCR form; paymentMethods() maps them to the public type on each read.
     */
    private final List<OcrPaymentMethod> paymentMethods = new ArrayList<>();

    /**
     * Assigned once in the constructor and never changed, so every receipt keeps the ID it was
     * created with.
     */
    private final String blinkReceiptId;

    /**
     * Starts as the UNKNOWN retailer's banner ID and stays that way until detectedBannerId(int)
     * overwrites it.
     */
    private int detectedBannerId = Retailer.UNKNOWN.bannerId();

    @Nullable
    private Merchant.LogoMerchant logoMerchant = null;

    /**
     * Public running totals. The setters for these two add to them instead of replacing them, and
     * both start at zero.
     */
    public int charactersTotal = 0;
    public float confidenceTotal = 0f;
    /**
     * Stays -1 until ocrConfidence(float) is called.
     */
    private float ocrConfidence = -1f;

    /**
     * A new IdGenerator is created for each receipt, and its id becomes the fixed blinkReceiptId.
     */
    public Receipt() {
        this.blinkReceiptId = new IdGenerator().id();
    }

    /**
     * Setters in this style return the same instance so calls chain, e.g. new
     * Receipt().channel(c).mallName(m).total(t).
     */
    @NonNull
    public Receipt channel(@Nullable StringType channel) {
        synchronized (lock) {
            this.channel = channel;
            return this;
        }
    }

    public int charactersTotal() {
        return this.charactersTotal;
    }

    @NonNull
    public Receipt combinedRaw(@Nullable StringType combinedRaw) {
        synchronized (lock) {
            this.combinedRaw = combinedRaw;
            return this;
        }
    }

    public float confidenceTotal() {
        return this.confidenceTotal;
    }

    public int detectedBannerId() {
        return this.detectedBannerId;
    }

    /**
     * Marked nullable, but it always returns the final list, which is never null. Changes made
     * through it affect this receipt.
     */
    @Nullable
    public List<OcrDiscount> discounts() {
        return this.discounts;
    }

    @NonNull
    public Receipt foundBottomEdge(boolean foundBottomEdge) {
        synchronized (lock) {
            this.foundBottomEdge = foundBottomEdge;
            return this;
        }
    }

    @NonNull
    public Receipt foundScreen(boolean foundScreen) {
        synchronized (lock) {
            this.foundScreen = foundScreen;
            return this;
        }
    }

    @NonNull
    public Receipt foundTopEdge(boolean foundTopEdge) {
        synchronized (lock) {
            this.foundTopEdge = foundTopEdge;
            return this;
        }
    }

    @NonNull
    public Receipt instacartShopper(boolean instacartShopper) {
        synchronized (lock) {
            this.instacartShopper = instacartShopper;
            return this;
        }
    }

    @NonNull
    public Receipt last4Digits(@Nullable StringType last4Digits) {
        synchronized (lock) {
            this.last4Digits = last4Digits;
            return this;
        }
    }

    @NonNull
    public Receipt logoMerchant(@Nullable Merchant.LogoMerchant logoMerchant) {
        synchronized (lock) {
            this.logoMerchant = logoMerchant;
            return this;
        }
    }

    @NonNull
    public Receipt longTransactionId(@Nullable StringType longTransactionId) {
        synchronized (lock) {
            this.longTransactionId = longTransactionId;
            return this;
        }
    }

    @NonNull
    public Receipt loyaltyProgram(boolean loyaltyProgram) {
        synchronized (lock) {
            this.loyaltyProgram = loyaltyProgram;
            return this;
        }
    }

    @NonNull
    public Receipt mallName(@Nullable StringType mallName) {
        synchronized (lock) {
            this.mallName = mallName;
            return this;
        }
    }

    /**
     * Reads the public field directly; it is 0 unless a setter or outside code has assigned it.
     */
    public int merchantMatchBannerIdIfFuel() {
        return this.merchantMatchBannerIdIfFuel;
    }

    @NonNull
    public Receipt merchantMatchBannerIdIfFuel(int merchantMatchBannerIdIfFuel) {
        synchronized (lock) {
            this.merchantMatchBannerIdIfFuel = merchantMatchBannerIdIfFuel;
            return this;
        }
    }

    @NonNull
    public Receipt merchantMatchGuess(@Nullable StringType merchantMatchGuess) {
        synchronized (lock) {
            this.merchantMatchGuess = merchantMatchGuess;
            return this;
        }
    }

    @NonNull
    public Receipt merchantMatchNameIfFuel(@Nullable String merchantMatchNameIfFuel) {
        synchronized (lock) {
            this.merchantMatchNameIfFuel = merchantMatchNameIfFuel;
            return this;
        }
    }

    @NonNull
    public Receipt merchantName(@Nullable StringType merchantName) {
        synchronized (lock) {
            this.merchantName = merchantName;
            return this;
        }
    }

    @NonNull
    public Receipt merchantSource(@Nullable String merchantSource) {
        synchronized (lock) {
            this.merchantSource = merchantSource;
            return this;
        }
    }

    public float ocrConfidence() {
        return this.ocrConfidence;
    }

    @NonNull
    public Receipt ocrConfidence(float ocrConfidence) {
        synchronized (lock) {
            this.ocrConfidence = ocrConfidence;
            return this;
        }
    }

    @NonNull
    public Receipt paymentTerminalId(@Nullable StringType paymentTerminalId) {
        synchronized (lock) {
            this.paymentTerminalId = paymentTerminalId;
            return this;
        }
    }

    @NonNull
    public Receipt paymentTransactionId(@Nullable StringType paymentTransactionId) {
        synchronized (lock) {
            this.paymentTransactionId = paymentTransactionId;
            return this;
        }
    }

    @NonNull
    public Receipt purchaseDateTime(@Nullable DateTime purchaseDateTime) {
        synchronized (lock) {
            this.purchaseDate = purchaseDateTime;
            return this;
        }
    }

    @NonNull
    public Receipt purchaseType(@Nullable StringType purchaseType) {
        synchronized (lock) {
            this.purchaseType = purchaseType;
            return this;
        }
    }

    @NonNull
    public Receipt registerId(@Nullable StringType registerId) {
        synchronized (lock) {
            this.registerId = registerId;
            return this;
        }
    }

    /**
     * Stores into the field named address; storeAddress() reads it back.
     */
    @NonNull
    public Receipt storeAddress(@Nullable StringType address) {
        synchronized (lock) {
            this.address = address;
            return this;
        }
    }

    @NonNull
    public Receipt storeCity(@Nullable StringType storeCity) {
        synchronized (lock) {
            this.storeCity = storeCity;
            return this;
        }
    }

    @NonNull
    public Receipt storeCountry(@Nullable StringType storeCountry) {
        synchronized (lock) {
            this.storeCountry = storeCountry;
            return this;
        }
    }

    @NonNull
    public Receipt storeNumber(@Nullable StringType storeNumber) {
        synchronized (lock) {
            this.storeNumber = storeNumber;
            return this;
        }
    }

    @NonNull
    public Receipt storePhone(@Nullable StringType storePhone) {
        synchronized (lock) {
            this.storePhone = storePhone;
            return this;
        }
    }

    @NonNull
    public Receipt storeState(@Nullable StringType storeState) {
        synchronized (lock) {
            this.storeState = storeState;
            return this;
        }
    }

    @NonNull
    public Receipt storeZip(@Nullable StringType storeZip) {
        synchronized (lock) {
            this.storeZip = storeZip;
            return this;
        }
    }

    @NonNull
    public Receipt subTotal(@Nullable FloatType subTotalValue) {
        synchronized (lock) {
            this.subTotal = subTotalValue;
            return this;
        }
    }

    @NonNull
    public Receipt subtotalMatches(@Nullable StringType subtotalMatches) {
        synchronized (lock) {
            this.subtotalMatches = subtotalMatches;
            return this;
        }
    }

    @NonNull
    public Receipt taxId(@Nullable StringType taxId) {
        synchronized (lock) {
            this.taxId = taxId;
            return this;
        }
    }

    @NonNull
    public Receipt taxes(@Nullable FloatType taxesTotalValue) {
        synchronized (lock) {
            this.taxes = taxesTotalValue;
            return this;
        }
    }

    /**
     * Holds whatever the void setter below last stored; null until then.
     */
    public @Nullable
    MerchantResult textBasedMerchant() {
        return this.textBasedMerchant;
    }

    @NonNull
    public Receipt tip(@Nullable FloatType tipValue) {
        synchronized (lock) {
            this.tip = tipValue;
            return this;
        }
    }

    @NonNull
    public Receipt total(@Nullable FloatType totalValue) {
        synchronized (lock) {
            this.total = totalValue;
            return this;
        }
    }

    /**
     * Unlike the other setters, this one returns void and does not take the lock.
     */
    public void textBasedMerchant(@Nullable MerchantResult textBasedMerchant) {
        this.textBasedMerchant = textBasedMerchant;
    }

    @Nullable
    public StringType channel() {
        return this.channel;
    }

    @Nullable
    public StringType combinedRaw() {
        return this.combinedRaw;
    }

    @Nullable
    public Merchant.LogoMerchant logoMerchant() {
        return this.logoMerchant;
    }

    @Nullable
    public StringType last4Digits() {
        return this.last4Digits;
    }

    @Nullable
    public StringType longTransactionId() {
        return this.longTransactionId;
    }

    public boolean loyaltyProgram() {
        return this.loyaltyProgram;
    }

    @Nullable
    public StringType mallName() {
        return this.mallName;
    }

    @Nullable
    public StringType merchantMatchGuess() {
        return this.merchantMatchGuess;
    }

    @Nullable
    public String merchantMatchNameIfFuel() {
        return this.merchantMatchNameIfFuel;
    }

    @Nullable
    public StringType merchantName() {
        return this.merchantName;
    }

    @Nullable
    public String merchantSource() {
        return this.merchantSource;
    }

    @Nullable
    public StringType paymentTerminalId() {
        return this.paymentTerminalId;
    }

    @Nullable
    public StringType paymentTransactionId() {
        return this.paymentTransactionId;
    }

    @Nullable
    public DateTime purchaseDateTime() {
        return this.purchaseDate;
    }

    @Nullable
    public StringType purchaseType() {
        return this.purchaseType;
    }

    @Nullable
    public StringType registerId() {
        return this.registerId;
    }

    @Nullable
    public StringType storeAddress() {
        return this.address;
    }

    @Nullable
    public StringType storeCity() {
        return this.storeCity;
    }

    @Nullable
    public StringType storeCountry() {
        return this.storeCountry;
    }

    @Nullable
    public StringType storeNumber() {
        return this.storeNumber;
    }

    @Nullable
    public StringType storePhone() {
        return this.storePhone;
    }

    @Nullable
    public StringType storeState() {
        return this.storeState;
    }

    @Nullable
    public StringType storeZip() {
        return this.storeZip;
    }

    @Nullable
    public FloatType subTotal() {
        return this.subTotal;
    }

    @Nullable
    public StringType subtotalMatches() {
        return this.subtotalMatches;
    }

    @Nullable
    public StringType taxId() {
        return this.taxId;
    }

    @Nullable
    public FloatType taxes() {
        return this.taxes;
    }

    @Nullable
    public FloatType tip() {
        return this.tip;
    }

    @Nullable
    public FloatType total() {
        return this.total;
    }

    @Nullable
    public StringType transactionId() {
        return this.transaction;
    }

    /**
     * Appends without checking for duplicates, so adding the same product twice stores it twice.
     */
    @NonNull
    public Receipt addOcrProduct(@NonNull OcrProduct indexedProduct) {
        synchronized (lock) {
            this.ocrProducts.add(indexedProduct);
            return this;
        }
    }

    /**
     * Appends the whole list in its order. A null list makes ArrayList.addAll throw a
     * NullPointerException.
     */
    public Receipt addOcrProducts(@NonNull List<OcrProduct> products) {
        synchronized (lock) {
            this.ocrProducts.addAll(products);
            return this;
        }
    }

    /**
     * Appends OCR payment methods in order. Unlike most mutators, it returns nothing, so it cannot
     * be chained.
     */
    public void addPayments(@NonNull List<OcrPaymentMethod> paymentMethods) {
        synchronized (lock) {
            this.paymentMethods.addAll(paymentMethods);
        }
    }

    /**
     * Each call appends one entry, so rawResults() returns the lines in the order they were added.
     */
    @NonNull
    public Receipt addRawResult(@NonNull String rawResult) {
        synchronized (lock) {
            this.rawResults.add(rawResult);
            return this;
        }
    }

    @NonNull
    public String blinkReceiptId() {
        return this.blinkReceiptId;
    }

    /**
     * Returns the live map, which is never null despite the annotation.
     */
    @Nullable
    public Map<String, Candidate> candidateMap() {
        return this.candidateMap;
    }

    /**
     * Stores into cashier, which is read back through cashierId().
     */
    @NonNull
    public Receipt cashier(@Nullable StringType cashier) {
        synchronized (lock) {
            this.cashier = cashier;
            return this;
        }
    }

    /**
     * Accumulates rather than sets. For example, calls with 120 and then 80 leave charactersTotal
     * at 200. The int sum wraps past Integer.MAX_VALUE.
     */
    @NonNull
    public Receipt charactersTotal(int totalCharacters) {
        synchronized (lock) {
            this.charactersTotal += totalCharacters;
            return this;
        }
    }

    @Nullable
    public StringType cashierId() {
        return this.cashier;
    }

    /**
     * Also accumulates. For example, adding 0.9 and then 0.8 gives about 1.7, within float
     * rounding. Averaging it against charactersTotal is left to the caller.
     */
    @NonNull
    public Receipt confidenceTotal(float confidenceTotal) {
        synchronized (lock) {
            this.confidenceTotal += confidenceTotal;
            return this;
        }
    }

    /**
     * Replaces the UNKNOWN default with the given banner ID; any int is accepted as is.
     */
    @NonNull
    public Receipt detectedBannerId(int detectedBannerId) {
        synchronized (lock) {
            this.detectedBannerId = detectedBannerId;
            return this;
        }
    }

    /**
     * Appends only when the list passes CollectionUtils.isNullOrEmpty, so an empty list leaves the
     * discounts unchanged.
     */
    public void discounts(@NonNull List<OcrDiscount> ocrDiscountList) {
        synchronized (lock) {
            if (!CollectionUtils.isNullOrEmpty(ocrDiscountList)) {
                this.discounts.addAll(ocrDiscountList);
            }
        }
    }

    public boolean foundBottomEdge() {
        return this.foundBottomEdge;
    }

    public boolean foundScreen() {
        return this.foundScreen;
    }

    public boolean foundTopEdge() {
        return this.foundTopEdge;
    }

    public boolean instacartShopper() {
        return this.instacartShopper;
    }

    /**
     * Clears in place, so a list reference obtained earlier from discounts() becomes empty too.
     */
    public void clearDiscounts() {
        synchronized (lock) {
            this.discounts.clear();
        }
    }

    /**
     * Clears in place, so references returned by ocrProducts() see the empty list.
     */
    public void clearOcrProducts() {
        synchronized (lock) {
            this.ocrProducts.clear();
        }
    }

    /**
     * After this, paymentMethods() returns null until addPayments adds entries again.
     */
    public void clearPayments() {
        synchronized (lock) {
            this.paymentMethods.clear();
        }
    }

    /**
     * Appends a single discount at the end; sortCouponsByLineNumber can reorder it later.
     */
    public void discount(@NonNull OcrDiscount discount) {
        synchronized (lock) {
            this.discounts.add(discount);
        }
    }

    /**
     * TypeValueUtils extracts the text from the StringType, and equalsIgnoreCase returns false for
     * a null argument. For example, "yes" gives true, while "NO" or no value gives false.
     */
    public boolean doesSubtotalMatch() {
        return SUBTOTAL_MATCH_KEY.equalsIgnoreCase(TypeValueUtils.value(subtotalMatches));
    }

    /**
     * Walks the products under the lock and returns true at the first one with a non-empty
     * fuelType. It returns false when there are no products or none has a fuel type.
     */
    public boolean fuelTypeFoundInProducts() {
        synchronized (lock) {
            if (!CollectionUtils.isNullOrEmpty(this.ocrProducts)) {
                for (OcrProduct product : this.ocrProducts) {
                    if (!StringUtils.isNullOrEmpty(product.fuelType)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @NonNull
    public Receipt googlePlaceId(@Nullable String googlePlaceId) {
        synchronized (lock) {
            this.googlePlaceId = googlePlaceId;
            return this;
        }
    }

    /**
     * Checks the product list without taking the lock.
     */
    public boolean hasProducts() {
        return !CollectionUtils.isNullOrEmpty(this.ocrProducts);
    }

    /**
     * Returns the value set by longTailMerchantName, or null if it was never set.
     */
    @Nullable
    public MerchantResult longTailMerchant() {
        return longTailMerchant;
    }

    /**
     * Despite the name, this stores the whole MerchantResult into longTailMerchant, without the
     * lock.
     */
    @NonNull
    public Receipt longTailMerchantName(@NonNull MerchantResult merchantName) {
        this.longTailMerchant = merchantName;
        return this;
    }

    /**
     * Returns the live list, never null. Its order is insertion order unless
     * sortProductsByLineNumber has run.
     */
    @Nullable
    public List<OcrProduct> ocrProducts() {
        return this.ocrProducts;
    }

    /**
     * Returns null instead of an empty list when nothing is stored; otherwise a new
     * PaymentMethodsMapper transforms the stored entries on every call.
     */
    @Nullable
    public List<PaymentMethod> paymentMethods() {
        return CollectionUtils.isNullOrEmpty(paymentMethods) ? null :
                new PaymentMethodsMapper().transform(paymentMethods);
    }

    /**
     * Returns the live list, never null.
     */
    @NonNull
    public ArrayList<String> rawResults() {
        return this.rawResults;
    }

    public void sortCouponsByLineNumber() {
        synchronized (lock) {
            Collections.sort(discounts, (o1, o2) -> o1.line - o2.line);
        }
    }

    /**
     * Same ordering as the discount sort, applied to products. Call it after all products are
     * added, because later additions go to the end.
     */
    public void sortProductsByLineNumber() {
        synchronized (lock) {
            Collections.sort(ocrProducts, (o1, o2) -> o1.line - o2.line);
        }
    }

    /**
     * Reads every field without taking the lock. It also prints the lock object's default string
     * and the full collections, so the output grows with the number of products and raw lines.
     */
    @NonNull
    @Override
    public String toString() {
        return "Receipt{" +
                "lock=" + lock +
                ", ocrProducts=" + ocrProducts +
                ", instacartShopper=" + instacartShopper +
                ", discounts=" + discounts +
                ", paymentMethods=" + paymentMethods +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", subTotal=" + subTotal +
                ", total=" + total +
                ", tip=" + tip +
                ", taxes=" + taxes +
                ", purchaseDate=" + purchaseDate +
                ", cashier=" + cashier +
                ", transaction=" + transaction +
                ", registerId=" + registerId +
                ", merchantName=" + merchantName +
                ", storePhone=" + storePhone +
                ", storeNumber=" + storeNumber +
                ", storeCity=" + storeCity +
                ", storeState=" + storeState +
                ", storeZip=" + storeZip +
                ", paymentTerminalId=" + paymentTerminalId +
                ", paymentTransactionId=" + paymentTransactionId +
                ", storeCountry=" + storeCountry +
                ", yelpId='" + yelpId + '\'' +
                ", googlePlaceId='" + googlePlaceId + '\'' +
                ", address=" + address +
                ", candidateMap=" + candidateMap +
                ", rawResults=" + rawResults +
                ", taxId=" + taxId +
                ", mallName=" + mallName +
                ", longTransactionId=" + longTransactionId +
                ", last4Digits=" + last4Digits +
                ", merchantSource='" + merchantSource + '\'' +
                ", detectedBannerId=" + detectedBannerId +
                ", foundTopEdge=" + foundTopEdge +
                ", foundBottomEdge=" + foundBottomEdge +
                ", subtotalMatches=" + subtotalMatches +
                ", combinedRaw=" + combinedRaw +
                ", merchantMatchGuess=" + merchantMatchGuess +
                ", loyaltyProgram=" + loyaltyProgram +
                ", logoMerchant=" + logoMerchant +
                ", channel=" + channel +
                ", confidenceTotal=" + confidenceTotal +
                ", charactersTotal=" + charactersTotal +
                ", ocrConfidence=" + ocrConfidence +
                ", foundScreen=" + foundScreen +
                ", longTailMerchant=" + longTailMerchant +
                ", purchaseType=" + purchaseType +
                ", merchantMatchBannerIdIfFuel=" + merchantMatchBannerIdIfFuel +
                ", merchantMatchNameIfFuel='" + merchantMatchNameIfFuel + '\'' +
                ", textBasedMerchant=" + textBasedMerchant +
                '}';
    }

    /**
     * Stores into transaction, which is read back through transactionId().
     */
    @NonNull
    public Receipt transaction(@Nullable StringType transaction) {
        synchronized (lock) {
            this.transaction = transaction;
            return this;
        }
    }

    /**
     * Stores a plain String. toString prints it in quotes, along with googlePlaceId and
     * merchantSource.
     */
    @NonNull
    public Receipt yelpId(@Nullable String yelpId) {
        synchronized (lock) {
            this.yelpId = yelpId;
            return this;
        }
    }
}
