/*
 * Converts a LinuxResponse into an OcrResult, or returns null when the response is not marked
 * successful or carries error text. Fields are copied one by one. StringType values are split into
 * a value and a confidence when non-null, FloatType amounts are copied only when
 * PricingUtils.valid accepts them, and plain strings are copied directly or given a fixed
 * confidence of 100. Product, payment method, phone and discount lists each go through their own
 * mapper and are stored as arrays. Any field whose source is absent keeps the default OcrResult
 * gives it.
 */
package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.microblink.OcrResult;
import com.microblink.core.FloatType;
import com.microblink.core.StringType;
import com.microblink.core.internal.Mapper;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrPaymentMethod;
import com.microblink.internal.OcrPhone;
import com.microblink.internal.OcrProduct;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import static com.microblink.core.Timberland.e;
import static com.microblink.core.internal.CollectionUtils.isNullOrEmpty;
import static com.microblink.core.internal.PricingUtils.valid;
import static com.microblink.core.internal.StringUtils.isNullOrEmpty;
import static com.microblink.core.internal.TypeValueUtils.confidence;
import static com.microblink.core.internal.TypeValueUtils.value;

public final class LinuxResultsTransformer implements Mapper<OcrResult, LinuxResponse> {

    @Nullable
    @Override
    public OcrResult transform(@NonNull LinuxResponse response) {
        // The response is rejected when success() is false or error() holds any text; for example,
        // success true with error "timeout" still logs and returns null.
        if (!response.success() || !isNullOrEmpty(response.error())) {
            e("linux response was not successful!");
            return null;
        }

        OcrResult out = new OcrResult();

        String paymentTerminalId = response.paymentTerminalId();
        if (!isNullOrEmpty(paymentTerminalId)) {
            out.paymentTerminalId = paymentTerminalId;
            // 100 stands for full confidence, since these ids arrive as plain strings with no
            // confidence of their own; an empty string leaves both fields unset.
            out.paymentTerminalIdConfidence = 100.0F;
        }

        String paymentTransactionId = response.paymentTransactionId();
        if (!isNullOrEmpty(paymentTransactionId)) {
            out.paymentTransactionId = paymentTransactionId;
            out.paymentTransactionIdConfidence = 100.0F;
        }

        // Copied as-is, including null, with no confidence attached.
        out.merchantLogo = response.merchantLogo();
        out.merchantCsv = response.merchantCsv();
        out.merchantSource = response.merchantSource();

        // merchant_name feeds merchantMatchName, while merchant_guess feeds merchantMatchGuess
        // further down.
        out.merchantMatchName = response.merchantName();

        StringType time = response.time();
        if (time != null) {
            out.time = value(time);
            out.timeConfidence = confidence(time);
        }

        StringType longTransactionId = response.longTransactionId();
        if (longTransactionId != null) {
            out.longTransactionId = value(longTransactionId);
            out.longTransactionIdConfidence = confidence(longTransactionId);
        }

        StringType date = response.date();
        if (date != null) {
            out.date = value(date);
            out.dateConfidence = confidence(date);
        }

        final FloatType subTotal = response.subtotal();
        // A subtotal that valid rejects leaves subTotal and its confidence at their defaults.
        if (valid(subTotal)) {
            out.subTotal = value(subTotal);
            out.subTotalConfidence = confidence(subTotal);
        }

        final FloatType total = response.total();
        if (valid(total)) {
            out.total = value(total);
            out.totalConfidence = confidence(total);
        }

        final FloatType taxes = response.taxes();
        if (valid(taxes)) {
            out.taxes = value(taxes);
            out.taxesConfidence = confidence(taxes);
        }

        StringType cashier = response.cashier();
        if (cashier != null) {
            out.cashier = value(cashier);
            out.cashierConfidence = confidence(cashier);
        }

        StringType transaction = response.transaction();
        if (transaction != null) {
            out.transaction = value(transaction);
            out.transactionConfidence = confidence(transaction);
        }

        StringType register = response.register();
        if (register != null) {
            out.register = value(register);
            out.registerConfidence = confidence(register);
        }

        StringType taxId = response.taxId();
        if (taxId != null) {
            out.taxId = value(taxId);
            out.taxIdConfidence = confidence(taxId);
        }

        StringType store = response.store();
        if (store != null) {
            out.store = value(store);
            out.storeConfidence = confidence(store);
        }

        final List<Product> products = response.products();
        if (!isNullOrEmpty(products)) {
            // A fresh mapper is made per call and null entries are skipped, so three products with
            // one null give an array of two, in list order.
            final Mapper<OcrProduct, Product> mapper = new LinuxProductMapper();
            final List<OcrProduct> productList = new ArrayList<OcrProduct>();
            for (Product entity : products) {
                if (entity != null) {
                    productList.add(mapper.transform(entity));
                }
            }
            // The array is assigned only for a non-empty list, so a missing or empty list leaves
            // products at its default rather than an empty array.
            out.products = productList.toArray(new OcrProduct[]{});
        }

        final List<PaymentMethod> paymentMethods = response.paymentMethods();
        if (!isNullOrEmpty(paymentMethods)) {
            // Same pattern as products: one LinuxPaymentMapper per call, nulls skipped, and the
            // array set only for a non-empty list.
            final Mapper<OcrPaymentMethod, PaymentMethod> mapper = new LinuxPaymentMapper();
            List<OcrPaymentMethod> paymentMethodList = new ArrayList<OcrPaymentMethod>();
            for (PaymentMethod entity : paymentMethods) {
                if (entity != null) {
                    paymentMethodList.add(mapper.transform(entity));
                }
            }
            out.paymentMethods = paymentMethodList.toArray(new OcrPaymentMethod[]{});
        }

        final List<StringType> phones = response.phones();
        if (!isNullOrEmpty(phones)) {
            final Mapper<OcrPhone, StringType> mapper = new LinuxPhoneMapper();
            List<OcrPhone> phoneList = new ArrayList<OcrPhone>();
            for (StringType entity : phones) {
                if (entity != null) {
                    phoneList.add(mapper.transform(entity));
                }
            }
            out.phones = phoneList.toArray(new OcrPhone[]{});
        }

        final List<Discount> discounts = response.discounts();
        if (!isNullOrEmpty(discounts)) {
            final Mapper<OcrDiscount, Discount> mapper = new LinuxDiscountMapper();
            List<OcrDiscount> discountList = new ArrayList<OcrDiscount>();
            for (Discount entity : discounts) {
                if (entity != null) {
                    discountList.add(mapper.transform(entity));
                }
            }
            out.discounts = discountList.toArray(new OcrDiscount[]{});
        }

        // The raw text passes through unchanged and without a confidence.
        out.rawResults = response.rawText();

        // Address parts are copied independently, so a response with a city but no street fills
        // only the city and its confidence.
        StringType street = response.storeStreet();
        if (street != null) {
            out.street = value(street);
            out.streetConfidence = confidence(street);
        }

        StringType city = response.storeCity();
        if (city != null) {
            out.city = value(city);
            out.cityConfidence = confidence(city);
        }

        StringType state = response.storeState();
        if (state != null) {
            out.state = value(state);
            out.stateConfidence = confidence(state);
        }

        StringType zip = response.storeZip();
        if (zip != null) {
            out.zip = value(zip);
            out.zipConfidence = confidence(zip);
        }

        StringType last4cc = response.last4cc();
        if (last4cc != null) {
            // last4cc is stored under last4Digits.
            out.last4Digits = value(last4cc);
            out.last4DigitsConfidence = confidence(last4cc);
        }

        // Turns the boolean into a string: true gives "YES" and false gives null, so a missing
        // subtotal_matches key also yields null.
        out.subtotalMatches = response.subtotalMatches() ? "YES" : null;

        String merchantMatchGuess = response.merchantMatchGuess();
        if (!isNullOrEmpty(merchantMatchGuess)) {
            out.merchantMatchGuess = merchantMatchGuess;
            out.merchantMatchGuessConfidence = 100.0F;
        }
        // Both totals are set to 0 here; nothing in the response feeds them.
        out.charactersTotal = 0;
        out.confidenceTotal = 0;

        // Copied as-is, so an absent key gives 0.
        out.ocrConfidence = response.ocrConfidence();

        out.loyaltyProgram = response.loyaltyProgram();

        // Like the other StringType fields, channel only needs to be non-null.
        StringType channel = response.channel();
        if (channel != null) {
            out.channel = value(channel);
            out.channelConfidence = confidence(channel);
        }

        // Never null on this path, because every branch after the early check falls through to
        // this return.
        return out;
    }
}
