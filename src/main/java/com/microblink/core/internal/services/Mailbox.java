/*
 * Holds one parsed e-mail receipt result. Gson fills the private fields from the JSON keys named
 * in @SerializedName, and callers read them through accessor methods of the same name. The e-mail
 * fields (subject, html, emailId, sender) and a few parsed values (blinkReceiptId, date, time,
 * unqualified promotions) can also be set afterwards through fluent setters that return this, so
 * the calls can be chained. copy builds a new instance with every field assigned from the source,
 * so a caller can change fields on one instance without reassigning them on the other.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * Parsed blinked info
 */
public final class Mailbox {

  public boolean authenticated() {
    return authenticated;
  }

  /**
   * bannerId and index are primitive ints, so they read as 0 when nothing sets them, and a real 0
   * looks the same.
   */
  public int bannerId() {
    return bannerId;
  }

  @Nullable
  public String clientMerchantName() {
    return clientMerchantName;
  }

  @Nullable
  public String currencyCode() {
    return currencyCode;
  }

  /**
   * Turns the integer flag into a boolean. Only the value 1 gives true, so both 0 and the starting
   * value -1 read as false.
   */
  public boolean eReceipt() {
    return eReceipt == 1;
  }

  @Nullable
  public String fulfilledBy() {
    return fulfilledBy;
  }

  public int index() {
    return index;
  }

  @Nullable
  public String merchant() {
    return merchant;
  }

  @Nullable
  public String message() {
    return message;
  }

  @Nullable
  public String orderNumber() {
    return orderNumber;
  }

  @Nullable
  public String orderStatus() {
    return orderStatus;
  }

  @Nullable
  public String posSystem() {
    return posSystem;
  }

  @Nullable
  public List<PossibleProduct> possibleProducts() {
    return possibleProducts;
  }

  @Nullable
  public List<ProductInfo> products() {
    return products;
  }

  @Nullable
  public String purchaseType() {
    return purchaseType;
  }

  @Nullable
  public List<QualifyingPromotion> qualifiedPromotions() {
    return qualifiedPromotions;
  }

  @Nullable
  public List<String> relatedBlinkReceiptIds() {
    return relatedBlinkReceiptIds;
  }

  @Nullable
  public String shippingAddress() {
    return shippingAddress;
  }

  @Nullable
  public Float shippingCosts() {
    return shippingCosts;
  }

  @Nullable
  public String shippingStatus() {
    return shippingStatus;
  }

  @Nullable
  public String subMerchant() {
    return subMerchant;
  }

  @Nullable
  public Float subtotal() {
    return subtotal;
  }

  @Nullable
  public Float taxes() {
    return taxes;
  }

  /**
   * Prints every field, including the full HTML body, so the output can be long. The isEReceipt
   * entry shows the raw integer (for example -1), not the boolean from eReceipt().
   */
  @Override
  public String toString() {
    return "Mailbox{" +
        "clientMerchantName='" + clientMerchantName + '\'' +
        ", bannerId=" + bannerId +
        ", fulfilledBy='" + fulfilledBy + '\'' +
        ", orderStatus='" + orderStatus + '\'' +
        ", blinkReceiptId='" + blinkReceiptId + '\'' +
        ", message='" + message + '\'' +
        ", index=" + index +
        ", date='" + date + '\'' +
        ", time='" + time + '\'' +
        ", merchant='" + merchant + '\'' +
        ", orderNumber='" + orderNumber + '\'' +
        ", subtotal=" + subtotal +
        ", total=" + total +
        ", taxes=" + taxes +
        ", shippingAddress='" + shippingAddress + '\'' +
        ", products=" + products +
        ", shippingStatus='" + shippingStatus + '\'' +
        ", purchaseType='" + purchaseType + '\'' +
        ", authenticated=" + authenticated +
        ", possibleProducts=" + possibleProducts +
        ", subMerchant='" + subMerchant + '\'' +
        ", posSystem='" + posSystem + '\'' +
        ", qualified=" + qualifiedPromotions +
        ", unqualified=" + unqualifiedPromotions +
        ", relatedBlinkReceiptIds=" + relatedBlinkReceiptIds +
        ", shippingCosts=" + shippingCosts +
        ", currencyCode='" + currencyCode + '\'' +
        ", isEReceipt=" + eReceipt +
        ", subject='" + subject + '\'' +
        ", htmlBody='" + html + '\'' +
        ", emailId='" + emailId + '\'' +
        ", sender='" + sender + '\'' +
        '}';
  }

  @Nullable
  public Float total() {
    return total;
  }

  @Nullable
  public List<QualifyingPromotion> unQualifiedPromotions() {
    return unqualifiedPromotions;
  }

  /**
   * Replaces the unqualified promotion list reference, null allowed, and returns this so calls can
   * be chained. The matching getter is unQualifiedPromotions.
   */
  public Mailbox unqualifiedPromos(@Nullable final List<QualifyingPromotion> unqualifiedPromos) {
    unqualifiedPromotions = unqualifiedPromos;
    return this;
  }

  @SerializedName("client_merchant_name")
  private String clientMerchantName;

  @SerializedName("banner_id")
  private int bannerId;

  @SerializedName("fulfilled_by")
  private String fulfilledBy;

  @SerializedName("order_status")
  private String orderStatus;

  @SerializedName("blink_receipt_id")
  private String blinkReceiptId;

  @SerializedName("message")
  private String message;

  @SerializedName("index")
  private int index;

  /**
   * Kept as the raw string from the JSON; nothing in this class parses it into a date.
   */
  @SerializedName("email_date")
  private String date;

  @SerializedName("email_time")
  private String time;

  @SerializedName("merchant_name")
  private String merchant;

  @SerializedName("order_number")
  private String orderNumber;

  /**
   * Amounts are boxed Float, so a missing or JSON-null value stays null instead of becoming 0.0.
   * Callers must null-check before unboxing.
   */
  @Nullable
  @SerializedName("subtotal")
  private Float subtotal;

  @Nullable
  @SerializedName("total")
  private Float total;

  @Nullable
  @SerializedName("taxes")
  private Float taxes;

  @SerializedName("shipping_address")
  private String shippingAddress;

  @SerializedName("products")
  private List<ProductInfo> products;

  @SerializedName("shipping_status")
  private String shippingStatus;

  @SerializedName("purchase_type")
  private String purchaseType;

  @SerializedName("authenticated")
  private boolean authenticated;

  @SerializedName("possible_products")
  private List<PossibleProduct> possibleProducts;

  @SerializedName("sub_merchant")
  private String subMerchant;

  @SerializedName("pos_system")
  private String posSystem;

  /**
   * These two keys are camelCase, unlike the snake_case keys around them, so the JSON must use
   * exactly these spellings.
   */
  @SerializedName("qualifiedPromotions")
  private List<QualifyingPromotion> qualifiedPromotions;

  @SerializedName("unqualifiedPromotions")
  private List<QualifyingPromotion> unqualifiedPromotions;

  @SerializedName("related_blink_receipt_ids")
  private List<String> relatedBlinkReceiptIds;

  @SerializedName("shipping_costs")
  @Nullable private Float shippingCosts;

  @SerializedName("currency_code")
  private String currencyCode;

  /**
   * Starts at -1, a value distinct from the 0 and 1 that eReceipt() distinguishes; only 1 means
   * true.
   */
  @SerializedName("is_e_receipt")
  private int eReceipt = -1;

  // email properties

  @Nullable public String subject;

  @Nullable public String html;

  @Nullable public String emailId;

  @Nullable public String sender;

  @NonNull
  public String blinkReceiptId() {
    return blinkReceiptId;
  }

  @NonNull
  public Mailbox blinkReceiptId(@NonNull final String blinkReceiptId) {
    this.blinkReceiptId = blinkReceiptId;
    return this;
  }

  @Nullable
  public String date() {
    return date;
  }

  @NonNull
  public Mailbox date(@NonNull final String date) {
    this.date = date;
    return this;
  }

  @Nullable
  public String emailId() {
    return emailId;
  }

  @NonNull
  public Mailbox emailId(@NonNull final String emailId) {
    this.emailId = emailId;
    return this;
  }

  @Nullable
  public String html() {
    return html;
  }

  @NonNull
  public Mailbox html(@NonNull final String html) {
    this.html = html;
    return this;
  }

  @Nullable
  public String sender() {
    return sender;
  }

  /**
   * Unlike html and emailId, sender and subject accept null, which clears the stored value.
   */
  @NonNull
  public Mailbox sender(@Nullable final String sender) {
    this.sender = sender;
    return this;
  }

  @Nullable
  public String subject() {
    return subject;
  }

  @NonNull
  public Mailbox subject(@Nullable final String subject) {
    this.subject = subject;
    return this;
  }

  @Nullable
  public String time() {
    return time;
  }

  @NonNull
  public Mailbox time(@NonNull final String time) {
    this.time = time;
    return this;
  }

  /**
   * Shallow copy. List fields such as products and qualifiedPromotions are the same objects in
   * both instances, so editing a list's contents through one shows in the other; reassigning a
   * field through a setter affects only that instance. A null argument throws NullPointerException
   * at the first field read.
   */
  public static Mailbox copy(@NonNull final Mailbox mailbox) {
    final Mailbox copy = new Mailbox();
    copy.clientMerchantName = mailbox.clientMerchantName;
    copy.bannerId = mailbox.bannerId;
    copy.fulfilledBy = mailbox.fulfilledBy;
    copy.orderStatus = mailbox.orderStatus;
    copy.blinkReceiptId = mailbox.blinkReceiptId;
    copy.message = mailbox.message;
    copy.index = mailbox.index;
    copy.date = mailbox.date;
    copy.time = mailbox.time;
    copy.merchant = mailbox.merchant;
    copy.orderNumber = mailbox.orderNumber;
    copy.subtotal = mailbox.subtotal;
    copy.total = mailbox.total;
    copy.taxes = mailbox.taxes;
    copy.shippingAddress = mailbox.shippingAddress;
    copy.products = mailbox.products;
    copy.purchaseType = mailbox.purchaseType;
    copy.authenticated = mailbox.authenticated;
    copy.possibleProducts = mailbox.possibleProducts;
    copy.subMerchant = mailbox.subMerchant;
    copy.posSystem = mailbox.posSystem;
    copy.qualifiedPromotions = mailbox.qualifiedPromotions;
    copy.unqualifiedPromotions = mailbox.unqualifiedPromotions;
    copy.relatedBlinkReceiptIds = mailbox.relatedBlinkReceiptIds;
    copy.shippingCosts = mailbox.shippingCosts;
    copy.currencyCode = mailbox.currencyCode;
    // shippingStatus and eReceipt are copied as well, so the copy keeps the same shipping status
    // and e-receipt value.
    copy.shippingStatus = mailbox.shippingStatus;
    copy.eReceipt = mailbox.eReceipt;
    copy.subject = mailbox.subject;
    copy.html = mailbox.html;
    copy.emailId = mailbox.emailId;
    copy.sender = mailbox.sender;
    return copy;
  }

}
