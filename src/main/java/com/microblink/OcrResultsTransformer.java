/*
 * Copies the fields of an OCR result onto a receipt in a single transform pass. Products and
 * discounts are added and then sorted by line number, while scalar fields are written only when
 * the OCR value is present: non-empty strings, valid prices, and numbers that are not the -1
 * sentinel. Merchant name and channel are filled only when the receipt has none yet, so values set
 * earlier take precedence. The clearReceipt flag decides whether products, discounts and payments
 * replace the receipt's existing ones or are appended to them across repeated calls.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.DateTime;
import com.microblink.core.StringType;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.PricingUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrDateTransformer;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrDiscountMapper;
import com.microblink.internal.OcrPaymentMethod;
import com.microblink.internal.OcrPaymentMethodMapper;
import com.microblink.internal.OcrPhone;
import com.microblink.internal.OcrPhoneMapper;
import com.microblink.internal.OcrProduct;

import java.util.List;

final class OcrResultsTransformer {
    /**
     * Used only for the fallback channel, when the OCR result has no channel text but reports a
     * quick-service restaurant.
     */
    private final static float QUICK_SERVICE_CHANNEL_CONFIDENCE = 1.f;
    private final static String QUICK_SERVICE_CHANNEL = "Quick Service";

    @NonNull
    private final Receipt receipt;
    /**
     * When true, each transform empties products, discounts and payments before adding new ones;
     * when false, they accumulate across calls.
     */
    private final boolean clearReceipt;

    /**
     * Defaults to clearing, so each transform replaces rather than appends list data.
     */
    public OcrResultsTransformer(@NonNull Receipt receipt) {
        this(receipt, true);
    }

    public OcrResultsTransformer(@NonNull Receipt receipt, boolean clearReceipt) {
        this.receipt = receipt;
        this.clearReceipt = clearReceipt;
    }

    /**
     * Fields absent from the OCR result leave the receipt's current value in place, so the receipt
     * can be refined by several passes.
     */
    public void transform(@NonNull OcrResult ocrResults) {
        // Clearing must happen before adding, or products from an earlier transform would remain
        // alongside the new ones.
        if (clearReceipt) {
            receipt.clearOcrProducts();
        }

        // Null entries in the product array are skipped, and a null or empty array adds nothing.
        if (ocrResults.products != null && ocrResults.products.length > 0) {
            for (OcrProduct ocrProduct : ocrResults.products) {
                if (ocrProduct != null) {
                    receipt.addOcrProduct(ocrProduct);
                }
            }
        }

        // sort products by line number
        receipt.sortProductsByLineNumber();

        if (clearReceipt) {
            receipt.clearDiscounts();
        }
        // Discounts are mapped first and set only if the mapping yields a non-empty list, so an
        // empty mapping leaves the receipt's discounts unchanged.
        if (ocrResults.discounts != null) {
            List<OcrDiscount> discounts = new OcrDiscountMapper().transform(ocrResults.discounts);
            if (!CollectionUtils.isNullOrEmpty(discounts)) {
                receipt.discounts(discounts);
            }
        }

        // sort coupons by line number
        receipt.sortCouponsByLineNumber();

        // A null date from the transformer keeps the previously set purchase date.
        DateTime dateTime = new OcrDateTransformer().transform(ocrResults);
        if (dateTime != null) {
            receipt.purchaseDateTime(dateTime);
        }
        // Unlike the other fields, this is written unconditionally and overwrites any earlier
        // value.
        receipt.instacartShopper(ocrResults.instacartShopper);
        // Each price is wrapped together with its confidence and set only when PricingUtils
        // accepts it.
        if (PricingUtils.valid(ocrResults.tip)) {
            receipt.tip(TypeValueUtils.valueOf(ocrResults.tip, ocrResults.tipConfidence));
        }
        if (PricingUtils.valid(ocrResults.total)) {
            receipt.total(TypeValueUtils.valueOf(ocrResults.total, ocrResults.totalConfidence));
        }
        if (PricingUtils.valid(ocrResults.subTotal)) {
            receipt.subTotal(TypeValueUtils.valueOf(ocrResults.subTotal, ocrResults.subTotalConfidence));
        }
        if (PricingUtils.valid(ocrResults.taxes)) {
            receipt.taxes(TypeValueUtils.valueOf(ocrResults.taxes, ocrResults.taxesConfidence));
        }
        // Null or empty strings are skipped, so an OCR pass that misses a field cannot erase a
        // value found earlier.
        if (!StringUtils.isNullOrEmpty(ocrResults.cashier)) {
            receipt.cashier(TypeValueUtils.valueOf(ocrResults.cashier, ocrResults.cashierConfidence));
        }
        if (!StringUtils.isNullOrEmpty(ocrResults.transaction)) {
            receipt.transaction(TypeValueUtils.valueOf(ocrResults.transaction, ocrResults.transactionConfidence));
        }
        if (!StringUtils.isNullOrEmpty(ocrResults.register)) {
            receipt.registerId(TypeValueUtils.valueOf(ocrResults.register, ocrResults.registerConfidence));
        }
        if (!StringUtils.isNullOrEmpty(ocrResults.store)) {
            receipt.storeNumber(TypeValueUtils.valueOf(ocrResults.store, ocrResults.storeConfidence));
        }

        // Payments follow the same clear-then-append rule as products and discounts.
        if (clearReceipt) {
            receipt.clearPayments();
        }
        if (ocrResults.paymentMethods != null) {
            List<OcrPaymentMethod> payments =
                new OcrPaymentMethodMapper().transform(ocrResults.paymentMethods);
            if (!CollectionUtils.isNullOrEmpty(payments)) {
                receipt.addPayments(payments);
            }
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.street)) {
            receipt.storeAddress(TypeValueUtils.valueOf(ocrResults.street, ocrResults.streetConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.city)) {
            receipt.storeCity(TypeValueUtils.valueOf(ocrResults.city, ocrResults.cityConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.state)) {
            receipt.storeState(TypeValueUtils.valueOf(ocrResults.state, ocrResults.stateConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.zip)) {
            receipt.storeZip(TypeValueUtils.valueOf(ocrResults.zip, ocrResults.zipConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.paymentTerminalId)) {
            receipt.paymentTerminalId(TypeValueUtils.valueOf(ocrResults.paymentTerminalId, ocrResults.paymentTerminalIdConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.paymentTransactionId)) {
            receipt.paymentTransactionId(TypeValueUtils.valueOf(ocrResults.paymentTransactionId, ocrResults.paymentTransactionIdConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.taxId)) {
            receipt.taxId(TypeValueUtils.valueOf(ocrResults.taxId, ocrResults.taxIdConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.mall)) {
            receipt.mallName(TypeValueUtils.valueOf(ocrResults.mall, ocrResults.mallConfidence));
        }

        // -1 marks "no banner detected"; any other value overwrites the receipt's banner id.
        int detectedBannerId  = ocrResults.detectedBannerId();
        if (detectedBannerId != -1) {
            receipt.detectedBannerId(detectedBannerId);
        }

        // Only fills an empty merchant name, so a name already on the receipt wins over the OCR
        // match.
        if (receipt.merchantName() == null) {
            String merchantMatchName = ocrResults.merchantMatchName;
            if (!StringUtils.isNullOrEmpty(merchantMatchName)) {
                receipt.merchantName(TypeValueUtils.valueOf(merchantMatchName, ocrResults.merchantMatchNameConfidence));
            }
        }

        // The fuel match name is copied only while the receipt has none.
        String receiptMerchantMatchNameIfFuel = receipt.merchantMatchNameIfFuel();
        if (StringUtils.isNullOrEmpty(receiptMerchantMatchNameIfFuel)) {
            receipt.merchantMatchNameIfFuel(ocrResults.merchantMatchNameIfFuel);
        }

        // Despite its name, this value comes from the OCR result; -1 means none was found.
        int receiptMerchantMatchBannerIdIfFuel = ocrResults.merchantMatchBannerIdIfFuel();
        if (receiptMerchantMatchBannerIdIfFuel != -1) {
            receipt.merchantMatchBannerIdIfFuel(receiptMerchantMatchBannerIdIfFuel);
        }

        // Phones are mapped and stored whenever the array is non-null, replacing any phone set
        // before.
        if (ocrResults.phones != null) {
            receipt.storePhone(new OcrPhoneMapper().transform(ocrResults.phones));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.last4Digits)) {
            receipt.last4Digits(TypeValueUtils.valueOf(ocrResults.last4Digits, ocrResults.last4DigitsConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.longTransactionId)) {
            receipt.longTransactionId(TypeValueUtils.valueOf(ocrResults.longTransactionId, ocrResults.longTransactionIdConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.purchaseType)) {
            receipt.purchaseType(TypeValueUtils.valueOf(ocrResults.purchaseType, ocrResults.purchaseTypeConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.subtotalMatches)) {
            receipt.subtotalMatches(TypeValueUtils.valueOf(ocrResults.subtotalMatches, ocrResults.subtotalMatchesConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.combinedRaw)) {
            receipt.combinedRaw(TypeValueUtils.valueOf(ocrResults.combinedRaw, ocrResults.combinedRawConfidence));
        }

        if (!StringUtils.isNullOrEmpty(ocrResults.merchantMatchGuess)) {
            receipt.merchantMatchGuess(TypeValueUtils.valueOf(ocrResults.merchantMatchGuess, ocrResults.merchantMatchGuessConfidence));
        }

        // Raw results are appended to the receipt rather than replacing earlier ones.
        if (!StringUtils.isNullOrEmpty(ocrResults.rawResults)) {
            receipt.addRawResult(ocrResults.rawResults);
        }

        // -1 is the sentinel for "not computed" on these numeric totals.
        if (ocrResults.confidenceTotal != -1f) {
            receipt.confidenceTotal(ocrResults.confidenceTotal);
        }

        if (ocrResults.charactersTotal != -1) {
            receipt.charactersTotal(ocrResults.charactersTotal);
        }

        if (ocrResults.ocrConfidence != -1f) {
            receipt.ocrConfidence(ocrResults.ocrConfidence);
        }

        if (ocrResults.loyaltyProgram != null) {
            receipt.loyaltyProgram(ocrResults.loyaltyProgram);
        }

        // Channel is chosen only when the receipt has none: explicit OCR channel text first,
        // otherwise "Quick Service" at confidence 1.0 if a QSR was detected, else nothing changes.
        if (receipt.channel() == null) {
            StringType channel = null;
            if (!StringUtils.isNullOrEmpty(ocrResults.channel)) {
                channel = TypeValueUtils.valueOf(ocrResults.channel, ocrResults.channelConfidence);
            } else if (ocrResults.detectedQSR()) {
                channel = TypeValueUtils.valueOf(QUICK_SERVICE_CHANNEL, QUICK_SERVICE_CHANNEL_CONFIDENCE);
            }

            if (channel != null) {
                receipt.channel(channel);
            }
        }
    }
}
