/*
 * Holds one immutable set of receipt fields read from a frame, filled in through the nested
 * Builder and exposed through plain getters. Callers get a Builder from newBuilder, chain setters
 * that each store one value and return the same builder, then call build. Build passes the builder
 * to the constructor, which copies every field across. Any field whose setter was never called
 * stays null, or false for the boolean flags. Lists, the Bundle and the Date are kept by
 * reference, so later changes to those objects show through in the built result.
 */
package com.microblink;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.microblink.core.Coupon;
import com.microblink.core.FloatType;
import com.microblink.core.PaymentMethod;
import com.microblink.core.Product;
import com.microblink.core.StringType;

import java.util.Date;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * All fields are final and set once in the constructor, so an instance never changes after build,
 * apart from the mutable objects it refers to.
 */
public final class FrameResults implements RecognizerResult {

  /**
   * Nullable like most of the StringType fields below; null means the builder never received a
   * value for it.
   */
  @Nullable
  private final StringType paymentTerminalId;
  @Nullable
  private final StringType paymentTransactionId;
  /**
   * The same list object that was passed to Builder.coupons; no copy is made.
   */
  private final List<Coupon> coupons;
  @Nullable
  private final StringType combinedRawText;
  /**
   * Text-like receipt values use StringType and amounts use FloatType, while merchantSource,
   * purchaseType and the receipt id below use plain String.
   */
  private final StringType cashierId;
  private final FloatType taxes;
  private final FloatType total;
  private final FloatType subtotal;
  private final List<PaymentMethod> paymentMethods;
  private final StringType receiptDate;
  private final StringType receiptTime;
  private final FloatType tip;
  private final StringType storeNumber;
  /**
   * Filled independently of merchantMatchGuess; each comes only from its own builder setter.
   */
  private final StringType merchantName;
  private final StringType merchantMatchGuess;
  private final StringType registerId;
  /**
   * A plain String, unlike the neighbouring StringType fields, and null unless its builder setter
   * was called.
   */
  private final String blinkReceiptId;
  private final StringType storeZip;
  private final StringType storeState;
  /**
   * Returned by last4cc and set through Builder.last4Digits, so the getter name differs from the
   * field name.
   */
  private final StringType last4Digits;
  private final StringType longTransactionId;
  private final StringType storeCity;
  private final StringType storeAddress;
  private final StringType transactionId;
  private final StringType taxId;
  private final StringType mallName;
  private final StringType storeCountry;
  private final List<Product> products;
  /**
   * Plain String, so it carries no extra StringType data.
   */
  private final String merchantSource;
  private final StringType storePhone;
  /**
   * Parsed date and time as a java.util.Date, separate from the receiptDate and receiptTime text
   * fields. Date is mutable, and the same object is shared with the builder and with callers.
   */
  private final Date receiptDateTime;
  /**
   * These booleans default to false when their builder setters are not called, so false can mean
   * either not found or not set.
   */
  private final boolean foundTopEdge;
  private final boolean foundBottomEdge;
  private final boolean subtotalMatches;
  /**
   * Bundle of further key-value fields; null when none were supplied.
   */
  @Nullable
  private final Bundle extendedFields;
  @Nullable
  private final String purchaseType;
  @Nullable
  private final StringType channel;
  /**
   * Primitive flag, false unless set on the builder.
   */
  private final boolean  instacartShopper;

  /**
   * Copies each builder field one to one without checking for missing values, so any unset field
   * arrives as null or false. The builder stays usable afterwards, and a later build makes a
   * separate instance.
   */
  public FrameResults(@NonNull Builder builder) {
    this.paymentTerminalId = builder.paymentTerminalId;
    this.paymentTransactionId = builder.paymentTransactionId;
    this.combinedRawText = builder.combinedRawText;
    this.coupons = builder.coupons;
    this.cashierId = builder.cashierId;
    this.taxes = builder.taxes;
    this.total = builder.total;
    this.subtotal = builder.subtotal;
    this.paymentMethods = builder.paymentMethods;
    this.receiptDate = builder.receiptDate;
    this.receiptTime = builder.receiptTime;
    this.tip = builder.tip;
    this.storeNumber = builder.storeNumber;
    this.merchantName = builder.merchantName;
    this.registerId = builder.registerId;
    this.blinkReceiptId = builder.blinkReceiptId;
    this.storeZip = builder.storeZip;
    this.storeState = builder.storeState;
    this.last4Digits = builder.last4Digits;
    this.longTransactionId = builder.longTransactionId;
    this.storeCity = builder.storeCity;
    this.storeAddress = builder.storeAddress;
    this.transactionId = builder.transactionId;
    this.taxId = builder.taxId;
    this.mallName = builder.mallName;
    this.products = builder.products;
    this.merchantSource = builder.merchantSource;
    this.merchantMatchGuess = builder.merchantMatchGuess;
    this.storePhone = builder.storePhone;
    this.receiptDateTime = builder.receiptDateTime;
    this.storeCountry = builder.storeCountry;
    this.subtotalMatches = builder.subtotalMatches;
    this.foundTopEdge = builder.foundTopEdge;
    this.foundBottomEdge = builder.foundBottomEdge;
    this.extendedFields = builder.extendedFields;
    this.purchaseType = builder.purchaseType;
    this.channel = builder.channel;
    this.instacartShopper = builder.instacartShopper;
  }

  @NonNull
  public static Builder newBuilder() {
    // Each call returns a fresh builder with every field unset.
    return new Builder();
  }

  @NonNull
  public String blinkReceiptId() {
    return blinkReceiptId;
  }

  @Nullable
  public StringType cashierId() {
    return cashierId;
  }

  @Nullable
  public StringType channel() {
    return channel;
  }

  @Nullable
  public StringType combinedRawText() {
    return combinedRawText;
  }

  /**
   * Returns the list reference itself, so a caller that modifies it also changes what this result
   * holds.
   */
  @Nullable
  public List<Coupon> coupons() {
    return coupons;
  }

  @Nullable
  public Bundle extendedFields() {
    return extendedFields;
  }

  public boolean foundBottomEdge() {
    return foundBottomEdge;
  }

  public boolean foundTopEdge() {
    return foundTopEdge;
  }

  public boolean isInstacartShopper() {
    return instacartShopper;
  }

  /**
   * Reads the last4Digits field.
   */
  @Nullable
  public StringType last4cc() {
    return last4Digits;
  }

  @Nullable
  public StringType longTransactionId() {
    return longTransactionId;
  }

  @Nullable
  public StringType mallName() {
    return mallName;
  }

  @Nullable
  public StringType merchantMatchGuess() {
    return merchantMatchGuess;
  }

  @Nullable
  public StringType merchantName() {
    return merchantName;
  }

  @Nullable
  public String merchantSource() {
    return merchantSource;
  }

  /**
   * The same shared-reference rule as for coupons applies to this list and to products.
   */
  @Nullable
  public List<PaymentMethod> paymentMethods() {
    return paymentMethods;
  }

  @Nullable
  public StringType paymentTerminalId() {
    return paymentTerminalId;
  }

  @Nullable
  public StringType paymentTransactionId() {
    return paymentTransactionId;
  }

  @Nullable
  public List<Product> products() {
    return products;
  }

  @Nullable
  public String purchaseType() {
    return purchaseType;
  }

  @Nullable
  public StringType receiptDate() {
    return receiptDate;
  }

  /**
   * Returns the stored Date itself; calling setTime on it alters this result.
   */
  @Nullable
  public Date receiptDateTime() {
    return receiptDateTime;
  }

  @Nullable
  public StringType receiptTime() {
    return receiptTime;
  }

  @Nullable
  public StringType registerId() {
    return registerId;
  }

  @Nullable
  public StringType storeAddress() {
    return storeAddress;
  }

  @Nullable
  public StringType storeCity() {
    return storeCity;
  }

  @Nullable
  public StringType storeCountry() {
    return storeCountry;
  }

  @Nullable
  public StringType storeNumber() {
    return storeNumber;
  }

  @Nullable
  public StringType storePhone() {
    return storePhone;
  }

  @Nullable
  public StringType storeState() {
    return storeState;
  }

  @Nullable
  public StringType storeZip() {
    return storeZip;
  }

  @Nullable
  public FloatType subtotal() {
    return subtotal;
  }

  /**
   * The value comes only from Builder.subtotalMatches; this class never compares subtotal against
   * other amounts.
   */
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
  public FloatType tip() {
    return tip;
  }

  @Nullable
  public FloatType total() {
    return total;
  }

  @Nullable
  public StringType transactionId() {
    return transactionId;
  }


  /**
   * Lists most fields in a fixed order, but leaves out paymentTerminalId, paymentTransactionId,
   * combinedRawText and the shopper flag. Plain String fields are wrapped in single quotes, and
   * null values print as null.
   */
  @Override
  public String toString() {
    return "FrameResults{" +
      "receiptDate=" + receiptDate +
      ", receiptTime=" + receiptTime +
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
      ", merchantSource='" + merchantSource + '\'' +
      ", foundTopEdge=" + foundTopEdge +
      ", foundBottomEdge=" + foundBottomEdge +
      ", longTransactionId=" + longTransactionId +
      ", subtotalMatches=" + subtotalMatches +
      ", receiptDateTime=" + receiptDateTime +
      ", merchantMatchGuess=" + merchantMatchGuess +
      ", extendedFields=" + extendedFields +
      ", purchaseType='" + purchaseType + '\'' +
      ", channel=" + channel +
      '}';
  }

  /**
   * Mutable collector for FrameResults; every setter overwrites the previous value of its field,
   * so calling one twice keeps only the last value.
   */
  public static final class Builder {

    /**
     * These fields mirror those of FrameResults and start as null until the matching setter runs.
     */
    private List<Product> products;
    private List<Coupon> coupons;
    private FloatType tip;
    private FloatType total;
    private FloatType subtotal;
    private FloatType taxes;
    private StringType storeNumber;
    private StringType merchantName;
    private StringType merchantMatchGuess;
    private StringType storeAddress;
    private StringType storeCity;
    private String blinkReceiptId;
    private StringType storeState;
    private StringType storeZip;
    private StringType storePhone;
    private StringType cashierId;
    private StringType transactionId;
    @Nullable
    private StringType paymentTerminalId;
    @Nullable
    private StringType paymentTransactionId;
    @Nullable
    private StringType combinedRawText;
    private StringType registerId;
    private List<PaymentMethod> paymentMethods;
    private StringType taxId;
    private StringType mallName;
    private StringType last4Digits;
    private String merchantSource;
    private StringType receiptDate;
    private StringType receiptTime;
    private StringType storeCountry;
    /**
     * Primitives, so they start false.
     */
    private boolean foundTopEdge;
    private boolean foundBottomEdge;
    private StringType longTransactionId;
    private boolean subtotalMatches;
    private Date receiptDateTime;
    @Nullable
    private Bundle extendedFields;
    @Nullable
    private String purchaseType;
    @Nullable
    private StringType channel;
    private boolean instacartShopper;

    @NonNull
    public Builder blinkReceiptId(@Nullable String blinkReceiptId) {
      this.blinkReceiptId = blinkReceiptId;
      return this;
    }

    /**
     * Can be called more than once; each call creates a new FrameResults, and all of them share
     * the list, Bundle and Date objects held by this builder.
     */
    @NonNull
    public FrameResults build() {
      return new FrameResults(this);
    }

    @NonNull
    public Builder cashierId(@Nullable StringType cashierId) {
      this.cashierId = cashierId;
      return this;
    }

    @NonNull
    public Builder channel(@Nullable StringType channel) {
      this.channel = channel;
      return this;
    }

    @NonNull
    public Builder combinedRawText(@Nullable StringType combinedRawText) {
      this.combinedRawText = combinedRawText;
      return this;
    }

    /**
     * Accepts null as is; no empty-list default is substituted.
     */
    @NonNull
    public Builder coupons(@Nullable List<Coupon> coupons) {
      this.coupons = coupons;
      return this;
    }

    @NonNull
    public Builder extendedFields(@Nullable Bundle extendedFields) {
      this.extendedFields = extendedFields;
      return this;
    }

    @NonNull
    public Builder foundBottomEdge(boolean foundBottomEdge) {
      this.foundBottomEdge = foundBottomEdge;
      return this;
    }

    @NonNull
    public Builder foundTopEdge(boolean foundTopEdge) {
      this.foundTopEdge = foundTopEdge;
      return this;
    }

    @NonNull
    public Builder instacartShopper(boolean instacartShopper) {
      this.instacartShopper = instacartShopper;
      return this;
    }

    /**
     * Stored in last4Digits and later read through FrameResults.last4cc.
     */
    @NonNull
    public Builder last4Digits(@Nullable StringType last4Digits) {
      this.last4Digits = last4Digits;
      return this;
    }

    @NonNull
    public Builder longTransactionId(@Nullable StringType longTransactionId) {
      this.longTransactionId = longTransactionId;
      return this;
    }

    @NonNull
    public Builder mallName(@Nullable StringType mallName) {
      this.mallName = mallName;
      return this;
    }

    @NonNull
    public Builder merchantMatchGuess(@Nullable StringType merchantMatchGuess) {
      this.merchantMatchGuess = merchantMatchGuess;
      return this;
    }

    @NonNull
    public Builder merchantName(@Nullable StringType merchantName) {
      this.merchantName = merchantName;
      return this;
    }

    @NonNull
    public Builder merchantSource(@Nullable String merchantSource) {
      this.merchantSource = merchantSource;
      return this;
    }

    @NonNull
    public Builder paymentMethods(@Nullable List<PaymentMethod> paymentMethods) {
      this.paymentMethods = paymentMethods;
      return this;
    }

    @NonNull
    public Builder paymentTerminalId(@Nullable StringType paymentTerminalId) {
      this.paymentTerminalId = paymentTerminalId;
      return this;
    }

    @NonNull
    public Builder paymentTransactionId(@Nullable StringType paymentTransactionId) {
      this.paymentTransactionId = paymentTransactionId;
      return this;
    }

    @NonNull
    public Builder products(@Nullable List<Product> products) {
      this.products = products;
      return this;
    }

    @NonNull
    public Builder purchaseType(@Nullable String purchaseType) {
      this.purchaseType = purchaseType;
      return this;
    }

    @NonNull
    public Builder receiptDate(@Nullable StringType receiptDate) {
      this.receiptDate = receiptDate;
      return this;
    }

    @NonNull
    public Builder receiptDateTime(@Nullable Date receiptDateTime) {
      this.receiptDateTime = receiptDateTime;
      return this;
    }

    @NonNull
    public Builder receiptTime(@Nullable StringType receiptTime) {
      this.receiptTime = receiptTime;
      return this;
    }

    @NonNull
    public Builder registerId(@Nullable StringType registerId) {
      this.registerId = registerId;
      return this;
    }

    @NonNull
    public Builder storeAddress(@Nullable StringType storeAddress) {
      this.storeAddress = storeAddress;
      return this;
    }

    @NonNull
    public Builder storeCity(@Nullable StringType storeCity) {
      this.storeCity = storeCity;
      return this;
    }

    @NonNull
    public Builder storeCountry(@Nullable StringType storeCountry) {
      this.storeCountry = storeCountry;
      return this;
    }

    @NonNull
    public Builder storeNumber(@Nullable StringType storeNumber) {
      this.storeNumber = storeNumber;
      return this;
    }

    @NonNull
    public Builder storePhone(@Nullable StringType storePhone) {
      this.storePhone = storePhone;
      return this;
    }

    @NonNull
    public Builder storeState(@Nullable StringType storeState) {
      this.storeState = storeState;
      return this;
    }

    @NonNull
    public Builder storeZip(@Nullable StringType storeZip) {
      this.storeZip = storeZip;
      return this;
    }

    /**
     * Named subTotal but fills the subtotal field that FrameResults.subtotal() returns.
     */
    @NonNull
    public Builder subTotal(@Nullable FloatType subtotal) {
      this.subtotal = subtotal;
      return this;
    }

    /**
     * Stores a flag computed elsewhere; nothing here checks it against subtotal or total.
     */
    @NonNull
    public Builder subtotalMatches(boolean subtotalMatches) {
      this.subtotalMatches = subtotalMatches;
      return this;
    }

    @NonNull
    public Builder taxId(@Nullable StringType taxId) {
      this.taxId = taxId;
      return this;
    }

    @NonNull
    public Builder taxes(@Nullable FloatType taxes) {
      this.taxes = taxes;
      return this;
    }

    @NonNull
    public Builder tip(@Nullable FloatType tip) {
      this.tip = tip;
      return this;
    }

    @NonNull
    public Builder total(@Nullable FloatType total) {
      this.total = total;
      return this;
    }

    @NonNull
    public Builder transactionId(@Nullable StringType transactionId) {
      this.transactionId = transactionId;
      return this;
    }

    /**
     * Unlike FrameResults.toString, includes paymentTerminalId, paymentTransactionId and
     * combinedRawText, though the shopper flag is still left out.
     */
    @Override
    public String toString() {
      return "Builder{" +
        "products=" + products +
        ", coupons=" + coupons +
        ", tip=" + tip +
        ", total=" + total +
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
        ", paymentTerminalId=" + paymentTerminalId +
        ", paymentTransactionId=" + paymentTransactionId +
        ", combinedRawText=" + combinedRawText +
        ", registerId=" + registerId +
        ", paymentMethods=" + paymentMethods +
        ", taxId=" + taxId +
        ", mallName=" + mallName +
        ", last4Digits=" + last4Digits +
        ", merchantSource='" + merchantSource + '\'' +
        ", receiptDate=" + receiptDate +
        ", receiptTime=" + receiptTime +
        ", storeCountry=" + storeCountry +
        ", foundBottomEdge=" + foundBottomEdge +
        ", foundTopEdge=" + foundTopEdge +
        ", longTransactionId=" + longTransactionId +
        ", subtotalMatches=" + subtotalMatches +
        ", receiptDateTime=" + receiptDateTime +
        ", merchantMatchGuess=" + merchantMatchGuess +
        ", extendedFields=" + extendedFields +
        ", purchaseType='" + purchaseType + '\'' +
        ", channel=" + channel +
        '}';
    }
  }
}
