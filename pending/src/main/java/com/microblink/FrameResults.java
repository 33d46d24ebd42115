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

import unnamed.Nullable2;

/**
 * Immutable snapshot of receipt fields read from a frame, filled only through its Builder. Lists,
 * the bundle and the date are stored as passed, not copied, so changes the caller makes to them
 * afterwards show through the getters.
 */
public final class FrameResults implements RecognizerResult {

  @Nullable2
  private final StringType paymentTerminalId;
  @Nullable2
  private final StringType paymentTransactionId;
  private final List<Coupon> coupons;
  @Nullable2
  private final StringType combinedRawText;
  private final StringType cashierId;
  private final FloatType taxes;
  private final FloatType total;
  private final FloatType subtotal;
  private final List<PaymentMethod> paymentMethods;
  private final StringType receiptDate;
  private final StringType receiptTime;
  private final FloatType tip;
  private final StringType storeNumber;
  private final StringType merchantName;
  private final StringType merchantMatchGuess;
  private final StringType registerId;
  private final String blinkReceiptId;
  private final StringType storeZip;
  private final StringType storeState;
  private final StringType last4Digits;
  private final StringType longTransactionId;
  private final StringType storeCity;
  private final StringType storeAddress;
  private final StringType transactionId;
  private final StringType taxId;
  private final StringType mallName;
  private final StringType storeCountry;
  private final List<Product> products;
  private final String merchantSource;
  private final StringType storePhone;
  private final Date receiptDateTime;
  private final boolean foundTopEdge;
  private final boolean foundBottomEdge;
  private final boolean subtotalMatches;
  @Nullable2
  private final Bundle extendedFields;
  @Nullable2
  private final String purchaseType;
  @Nullable2
  private final StringType channel;
  private final boolean  instacartShopper;

  /**
   * Copies every builder field as it stands; a builder can build more than once, and later setter
   * calls do not affect results already built.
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
    return new Builder();
  }

  /**
   * Marked non-null, but it returns whatever the builder held, which is null when blinkReceiptId
   * was never set.
   */
  @NonNull
  public String blinkReceiptId() {
    return blinkReceiptId;
  }

  @Nullable2
  public StringType cashierId() {
    return cashierId;
  }

  @Nullable2
  public StringType channel() {
    return channel;
  }

  @Nullable2
  public StringType combinedRawText() {
    return combinedRawText;
  }

  @Nullable2
  public List<Coupon> coupons() {
    return coupons;
  }

  @Nullable2
  public Bundle extendedFields() {
    return extendedFields;
  }

  public boolean foundBottomEdge() {
    return foundBottomEdge;
  }

  public boolean foundTopEdge() {
    return foundTopEdge;
  }

  /**
   * False unless the builder set it, like the other boolean flags here.
   */
  public boolean isInstacartShopper() {
    return instacartShopper;
  }

  /**
   * Returns the value set through the builder's last4Digits setter; the getter and setter names
   * differ.
   */
  @Nullable2
  public StringType last4cc() {
    return last4Digits;
  }

  @Nullable2
  public StringType longTransactionId() {
    return longTransactionId;
  }

  @Nullable2
  public StringType mallName() {
    return mallName;
  }

  @Nullable2
  public StringType merchantMatchGuess() {
    return merchantMatchGuess;
  }

  @Nullable2
  public StringType merchantName() {
    return merchantName;
  }

  @Nullable2
  public String merchantSource() {
    return merchantSource;
  }

  @Nullable2
  public List<PaymentMethod> paymentMethods() {
    return paymentMethods;
  }

  @Nullable2
  public StringType paymentTerminalId() {
    return paymentTerminalId;
  }

  @Nullable2
  public StringType paymentTransactionId() {
    return paymentTransactionId;
  }

  @Nullable2
  public List<Product> products() {
    return products;
  }

  @Nullable2
  public String purchaseType() {
    return purchaseType;
  }

  @Nullable2
  public StringType receiptDate() {
    return receiptDate;
  }

  @Nullable2
  public Date receiptDateTime() {
    return receiptDateTime;
  }

  @Nullable2
  public StringType receiptTime() {
    return receiptTime;
  }

  @Nullable2
  public StringType registerId() {
    return registerId;
  }

  @Nullable2
  public StringType storeAddress() {
    return storeAddress;
  }

  @Nullable2
  public StringType storeCity() {
    return storeCity;
  }

  @Nullable2
  public StringType storeCountry() {
    return storeCountry;
  }

  @Nullable2
  public StringType storeNumber() {
    return storeNumber;
  }

  @Nullable2
  public StringType storePhone() {
    return storePhone;
  }

  @Nullable2
  public StringType storeState() {
    return storeState;
  }

  @Nullable2
  public StringType storeZip() {
    return storeZip;
  }

  /**
   * Set through the builder's subTotal method, whose capitalisation differs from this getter.
   */
  @Nullable2
  public FloatType subtotal() {
    return subtotal;
  }

  /**
   * Defaults to false when not set, so false can mean either unchecked or not matching.
   */
  public boolean subtotalMatches() {
    return subtotalMatches;
  }

  @Nullable2
  public StringType taxId() {
    return taxId;
  }

  @Nullable2
  public FloatType taxes() {
    return taxes;
  }

  @Nullable2
  public FloatType tip() {
    return tip;
  }

  @Nullable2
  public FloatType total() {
    return total;
  }

  @Nullable2
  public StringType transactionId() {
    return transactionId;
  }


  /**
   * Leaves out paymentTerminalId, paymentTransactionId, combinedRawText and instacartShopper,
   * while the Builder's toString includes all of these except instacartShopper.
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
   * Each setter stores its argument and returns this so calls can be chained; any field left unset
   * stays null, or false for booleans.
   */
  public static final class Builder {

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
    @Nullable2
    private StringType paymentTerminalId;
    @Nullable2
    private StringType paymentTransactionId;
    @Nullable2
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
    private boolean foundTopEdge;
    private boolean foundBottomEdge;
    private StringType longTransactionId;
    private boolean subtotalMatches;
    private Date receiptDateTime;
    @Nullable2
    private Bundle extendedFields;
    @Nullable2
    private String purchaseType;
    @Nullable2
    private StringType channel;
    private boolean instacartShopper;

    @NonNull
    public Builder blinkReceiptId(@Nullable2 String blinkReceiptId) {
      this.blinkReceiptId = blinkReceiptId;
      return this;
    }

    /**
     * Validates nothing; fields never set reach the result as null or false.
     */
    @NonNull
    public FrameResults build() {
      return new FrameResults(this);
    }

    @NonNull
    public Builder cashierId(@Nullable2 StringType cashierId) {
      this.cashierId = cashierId;
      return this;
    }

    @NonNull
    public Builder channel(@Nullable2 StringType channel) {
      this.channel = channel;
      return this;
    }

    @NonNull
    public Builder combinedRawText(@Nullable2 StringType combinedRawText) {
      this.combinedRawText = combinedRawText;
      return this;
    }

    @NonNull
    public Builder coupons(@Nullable2 List<Coupon> coupons) {
      this.coupons = coupons;
      return this;
    }

    @NonNull
    public Builder extendedFields(@Nullable2 Bundle extendedFields) {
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

    @NonNull
    public Builder last4Digits(@Nullable2 StringType last4Digits) {
      this.last4Digits = last4Digits;
      return this;
    }

    @NonNull
    public Builder longTransactionId(@Nullable2 StringType longTransactionId) {
      this.longTransactionId = longTransactionId;
      return this;
    }

    @NonNull
    public Builder mallName(@Nullable2 StringType mallName) {
      this.mallName = mallName;
      return this;
    }

    @NonNull
    public Builder merchantMatchGuess(@Nullable2 StringType merchantMatchGuess) {
      this.merchantMatchGuess = merchantMatchGuess;
      return this;
    }

    @NonNull
    public Builder merchantName(@Nullable2 StringType merchantName) {
      this.merchantName = merchantName;
      return this;
    }

    @NonNull
    public Builder merchantSource(@Nullable2 String merchantSource) {
      this.merchantSource = merchantSource;
      return this;
    }

    @NonNull
    public Builder paymentMethods(@Nullable2 List<PaymentMethod> paymentMethods) {
      this.paymentMethods = paymentMethods;
      return this;
    }

    @NonNull
    public Builder paymentTerminalId(@Nullable2 StringType paymentTerminalId) {
      this.paymentTerminalId = paymentTerminalId;
      return this;
    }

    @NonNull
    public Builder paymentTransactionId(@Nullable2 StringType paymentTransactionId) {
      this.paymentTransactionId = paymentTransactionId;
      return this;
    }

    @NonNull
    public Builder products(@Nullable2 List<Product> products) {
      this.products = products;
      return this;
    }

    @NonNull
    public Builder purchaseType(@Nullable2 String purchaseType) {
      this.purchaseType = purchaseType;
      return this;
    }

    @NonNull
    public Builder receiptDate(@Nullable2 StringType receiptDate) {
      this.receiptDate = receiptDate;
      return this;
    }

    @NonNull
    public Builder receiptDateTime(@Nullable2 Date receiptDateTime) {
      this.receiptDateTime = receiptDateTime;
      return this;
    }

    @NonNull
    public Builder receiptTime(@Nullable2 StringType receiptTime) {
      this.receiptTime = receiptTime;
      return this;
    }

    @NonNull
    public Builder registerId(@Nullable2 StringType registerId) {
      this.registerId = registerId;
      return this;
    }

    @NonNull
    public Builder storeAddress(@Nullable2 StringType storeAddress) {
      this.storeAddress = storeAddress;
      return this;
    }

    @NonNull
    public Builder storeCity(@Nullable2 StringType storeCity) {
      this.storeCity = storeCity;
      return this;
    }

    @NonNull
    public Builder storeCountry(@Nullable2 StringType storeCountry) {
      this.storeCountry = storeCountry;
      return this;
    }

    @NonNull
    public Builder storeNumber(@Nullable2 StringType storeNumber) {
      this.storeNumber = storeNumber;
      return this;
    }

    @NonNull
    public Builder storePhone(@Nullable2 StringType storePhone) {
      this.storePhone = storePhone;
      return this;
    }

    @NonNull
    public Builder storeState(@Nullable2 StringType storeState) {
      this.storeState = storeState;
      return this;
    }

    @NonNull
    public Builder storeZip(@Nullable2 StringType storeZip) {
      this.storeZip = storeZip;
      return this;
    }

    @NonNull
    public Builder subTotal(@Nullable2 FloatType subtotal) {
      this.subtotal = subtotal;
      return this;
    }

    @NonNull
    public Builder subtotalMatches(boolean subtotalMatches) {
      this.subtotalMatches = subtotalMatches;
      return this;
    }

    @NonNull
    public Builder taxId(@Nullable2 StringType taxId) {
      this.taxId = taxId;
      return this;
    }

    @NonNull
    public Builder taxes(@Nullable2 FloatType taxes) {
      this.taxes = taxes;
      return this;
    }

    @NonNull
    public Builder tip(@Nullable2 FloatType tip) {
      this.tip = tip;
      return this;
    }

    @NonNull
    public Builder total(@Nullable2 FloatType total) {
      this.total = total;
      return this;
    }

    @NonNull
    public Builder transactionId(@Nullable2 StringType transactionId) {
      this.transactionId = transactionId;
      return this;
    }

    /**
     * Prints fields in declaration order of the builder, so it may differ in order from
     * FrameResults.toString.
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
