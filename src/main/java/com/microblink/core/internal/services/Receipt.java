/*
 * Receipt record decoded from JSON by Gson, covering store, cashier, payment, location,
 * scan-session and total details plus nested product, image and promotion lists. The class has no
 * setters, so its values come from deserialization and are read back through accessors. Several
 * accessors use names that differ from the field, such as date() and time() for the purchase date
 * and time, products() and images() for the nested lists. Primitive fields cannot report absence,
 * while the boxed money fields can.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class Receipt {

    /**
     * Primitive fields such as id, bannerId, deviceId and the counts keep 0 when their key is
     * missing, so a zero cannot be told apart from an absent value.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("banner_id")
    private int bannerId;

    @SerializedName("device_id")
    private long deviceId;

    /**
     * Purchase date and time stay as the raw strings sent in JSON, with no parsing or format check
     * here.
     */
    @SerializedName("purchased_date")
    private String purchasedDate;

    @SerializedName("purchased_time")
    private String purchasedTime;

    @SerializedName("product_count")
    private int productCount;

    /**
     * Subtotal, total and taxes are boxed Float, so a missing or JSON null value yields null
     * instead of 0.0. Callers must check for null before unboxing, or a NullPointerException
     * follows.
     */
    @SerializedName("subtotal")
    @Nullable
    private Float subtotal;

    /**
     * Latitude and longitude default to 0.0 when absent, which is also a valid coordinate, so 0.0,
     * 0.0 cannot be taken as "no location".
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("store_location_number")
    private String storeLocationNumber;

    @SerializedName("cashier_id")
    private String cashierId;

    @SerializedName("cashier_name")
    private String cashierName;

    @SerializedName("register_id")
    private String registerId;

    @SerializedName("frame_count")
    private int frameCount;

    @SerializedName("session_length")
    private double sessionLength;

    @SerializedName("blink_receipt_id")
    private String blinkReceiptId;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("last_4_cc")
    private String last4cc;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("merchant_name")
    private String merchantName;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zip_code")
    private String zipCode;

    @SerializedName("card_issuer")
    private String cardIssuer;

    @SerializedName("scan_settings")
    private String scanSettings;

    @SerializedName("client_user_id")
    private String clientUserId;

    /**
     * The flag reads false both when the JSON says false and when the key is absent.
     */
    @SerializedName("pvp_call_succeeded")
    private boolean pvpCallSucceeded;

    @SerializedName("card_type")
    private String cardType;

    @SerializedName("products_pending_lookup")
    private int productsPendingLookup;

    @SerializedName("linux_failed_message")
    private String linuxFailedMessage;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("sdk_version")
    private String sdkVersion;

    /**
     * Nested products and images are parsed recursively into ReceiptProduct and ReceiptImage
     * objects, and each list is null when its key is missing.
     */
    @SerializedName("product_receipts")
    private List<ReceiptProduct> productReceipts;

    @SerializedName("receipt_images")
    private List<ReceiptImage> receiptImages;

    @SerializedName("frames_timed_out")
    private int framesTimedOut;

    @SerializedName("total")
    @Nullable
    private Float total;

    @SerializedName("taxes")
    @Nullable
    private Float taxes;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("tax_id")
    private String taxId;

    @SerializedName("channel")
    private String channel;

    /**
     * Each entry is a ReceiptPromotion whose instances hold qualified product indices, parsed from
     * the "qualified_promotions" array.
     */
    @SerializedName("qualified_promotions")
    private List<ReceiptPromotion> qualifiedPromotions;

    /**
     * Gson instantiates the class through this no-argument constructor and then sets the private
     * fields directly.
     */
    public Receipt() { }

    @Nullable
    public String address() {
        return address;
    }

    public int bannerId() {
        return bannerId;
    }

    @Nullable
    public String barcode() {
        return barcode;
    }

    @Nullable
    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    @Nullable
    public String cardIssuer() {
        return cardIssuer;
    }

    @Nullable
    public String cardType() {
        return cardType;
    }

    @Nullable
    public String cashierId() {
        return cashierId;
    }

    @Nullable
    public String cashierName() {
        return cashierName;
    }

    @Nullable
    public String channel() {
        return channel;
    }

    @Nullable
    public String city() {
        return city;
    }

    @Nullable
    public String clientUserId() {
        return clientUserId;
    }

    @Nullable
    public String countryCode() {
        return countryCode;
    }

    /**
     * Returns the value parsed from "purchased_date"; the accessor name differs from both the
     * field and the JSON key.
     */
    @Nullable
    public String date() {
        return purchasedDate;
    }

    public long deviceId() {
        return deviceId;
    }

    public int frameCount() {
        return frameCount;
    }

    public int framesTimedOut() {
        return framesTimedOut;
    }

    public long id() {
        return id;
    }

    /**
     * The stored list itself is returned, not a copy, so changes a caller makes to it are seen by
     * this Receipt.
     */
    @Nullable
    public List<ReceiptImage> images() {
        return receiptImages;
    }

    @Nullable
    public String last4cc() {
        return last4cc;
    }

    public double latitude() {
        return latitude;
    }

    @Nullable
    public String linuxFailedMessage() {
        return linuxFailedMessage;
    }

    public double longitude() {
        return longitude;
    }

    @Nullable
    public String merchantName() {
        return merchantName;
    }

    @Nullable
    public String paymentMethod() {
        return paymentMethod;
    }

    @Nullable
    public String phoneNumber() {
        return phoneNumber;
    }

    public int productCount() {
        return productCount;
    }

    /**
     * Returns the list parsed from "product_receipts", the same list object held by the field.
     */
    @Nullable
    public List<ReceiptProduct> products() {
        return productReceipts;
    }

    public int productsPendingLookup() {
        return productsPendingLookup;
    }

    public boolean pvpCallSucceeded() {
        return pvpCallSucceeded;
    }

    @Nullable
    public List<ReceiptPromotion> qualifiedPromotions() {
        return qualifiedPromotions;
    }

    @Nullable
    public String registerId() {
        return registerId;
    }

    @Nullable
    public String scanSettings() {
        return scanSettings;
    }

    @Nullable
    public String sdkVersion() {
        return sdkVersion;
    }

    public double sessionLength() {
        return sessionLength;
    }

    @Nullable
    public String state() {
        return state;
    }

    @Nullable
    public String storeLocationNumber() {
        return storeLocationNumber;
    }

    /**
     * A null here means the subtotal was absent or null in the JSON, which differs from a subtotal
     * of 0.0.
     */
    @Nullable
    public Float subtotal() {
        return subtotal;
    }

    @Nullable
    public String taxId() {
        return taxId;
    }

    @Nullable
    public Float taxes() {
        return taxes;
    }

    /**
     * Returns the raw "purchased_time" string, which pairs with date() to give the full purchase
     * moment.
     */
    @Nullable
    public String time() {
        return purchasedTime;
    }

    /**
     * Every field is printed, including nested products, images and promotions through their own
     * toString, so the text grows with the number of items on the receipt.
     */
    @Override
    public String toString() {
        return "Receipt{" +
                "id=" + id +
                ", bannerId=" + bannerId +
                ", deviceId=" + deviceId +
                ", date='" + purchasedDate + '\'' +
                ", time='" + purchasedTime + '\'' +
                ", productCount=" + productCount +
                ", subtotal=" + subtotal +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", transactionId='" + transactionId + '\'' +
                ", storeLocationNumber='" + storeLocationNumber + '\'' +
                ", cashierId='" + cashierId + '\'' +
                ", cashierName='" + cashierName + '\'' +
                ", registerId='" + registerId + '\'' +
                ", frameCount=" + frameCount +
                ", sessionLength=" + sessionLength +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", barcode='" + barcode + '\'' +
                ", last4cc='" + last4cc + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", cardIssuer='" + cardIssuer + '\'' +
                ", scanSettings='" + scanSettings + '\'' +
                ", clientUserId='" + clientUserId + '\'' +
                ", pvpCallSucceeded=" + pvpCallSucceeded +
                ", cardType='" + cardType + '\'' +
                ", productsPendingLookup=" + productsPendingLookup +
                ", linuxFailedMessage='" + linuxFailedMessage + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", products=" + productReceipts +
                ", images=" + receiptImages +
                ", framesTimedOut=" + framesTimedOut +
                ", total=" + total +
                ", taxes=" + taxes +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", taxId='" + taxId + '\'' +
                ", channel='" + channel + '\'' +
                ", qualifiedPromotions=" + qualifiedPromotions +
                '}';
    }

    /**
     * Like subtotal() and taxes(), this returns null when the value was missing from the JSON.
     */
    @Nullable
    public Float total() {
        return total;
    }

    @Nullable
    public String transactionId() {
        return transactionId;
    }

    @Nullable
    public String zipCode() {
        return zipCode;
    }
}
