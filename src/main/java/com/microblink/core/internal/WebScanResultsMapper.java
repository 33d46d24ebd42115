/*
 * Turns a service Receipt into WebScanResults for one submission date. A receipt that is null or
 * lacks a blinkReceiptId maps to null. Otherwise the date and time strings are reshaped into
 * month/day/year and hour:minute text, and products and qualified promotions go through their own
 * mappers. Every value the server sent is then wrapped with confidence 100.0 in a ScanResults
 * builder. The banner id picks the retailer and is also carried on the WebScanResults wrapper
 * together with the submission date.
 */
package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.microblink.core.PaymentMethod;
import com.microblink.core.Product;
import com.microblink.core.Promotion;
import com.microblink.core.Retailer;
import com.microblink.core.ScanResults;
import com.microblink.core.internal.services.Receipt;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import androidx.annotation.Nullable;

/**
 * Holds no state apart from the submission date, so one instance can map several receipts.
 */
public final class WebScanResultsMapper implements Mapper<WebScanResults, Receipt> {

    /**
     * Stamped on every result this instance produces, both on the ScanResults and on the wrapper,
     * so every receipt mapped by one instance carries the same date.
     */
    @NonNull
    public final Date submissionDate;

    public WebScanResultsMapper(@NonNull Date submissionDate) {
        // A null date fails with NullPointerException here at construction rather than later, when
        // a receipt is mapped.
        this.submissionDate = Objects.requireNonNull(submissionDate);
    }

    /**
     * Null is returned in exactly two cases: a null receipt, or a null or empty blinkReceiptId.
     * Any other receipt gets a result, with its empty text fields left null.
     */
    @Nullable
    @Override
    public WebScanResults transform(@NonNull Receipt receiptInfo) {
        // check if value is null and return a null value
        if (receiptInfo == null) {
            return null;
        }

        // get blink receipt id
        final String blinkReceiptId = receiptInfo.blinkReceiptId();

        // if the blink receipt id is null or empty, return a null value
        if (StringUtils.isNullOrEmpty(blinkReceiptId)) {
            return null;
        }

        // get date & time
        final String receiptInfoDate = receiptInfo.date();
        // The time field is parsed as a full timestamp. It is split on "T" and must give exactly
        // two parts, and the part after "T" must split into exactly three colon-separated parts;
        // otherwise time stays null. For example, "1993-05-08T14:05:30" yields "14:05", while a
        // bare "14:05:30" has no "T", splits into one part and yields null.
        final String receiptInfoTime = receiptInfo.time();

        // holder for date and time
        String date = null, time = null;

        // check if receipt info date is null or empty
        if (!StringUtils.isNullOrEmpty(receiptInfoDate)) {
            // given: 1993-05-08T00:00:00 split by T
            // output: ["1993-05-08", "00:00:00"]
            final String[] splitDate = receiptInfoDate.split("T");

            // check if split date has any value
            final String[] dateValues;

            // String.split returns the whole input as a single element when there is no "T", so a
            // bare "1993-05-08" still reaches the dash split and becomes "05/08/1993". The parts
            // are placed as they are, without padding or range checks, so "2020-1-2T00:00:00"
            // gives "1/2/2020". Anything that does not split into exactly three dash parts leaves
            // date null.
            if (splitDate != null) {
                // given: 1993-05-08 split by -
                // output: ["1993", "05", "08"]
                dateValues = splitDate[0].split("-");
            } else {
                dateValues = null;
            }

            // check if date contains all values
            if (dateValues != null && dateValues.length == 3) {
                // all of the parts are ready, make date 05/08/1993
                date = String.format(Locale.US, "%1s/%2s/%3s",
                        dateValues[1],
                        dateValues[2],
                        dateValues[0]
                );
            }
        }

        // check if receipt info time is null or empty
        if (!StringUtils.isNullOrEmpty(receiptInfoTime)) {
            // given: 1993-05-08T00:13:00 split by T
            // output: ["1993-05-08", "00:13:00"]
            final String[] splitTime = receiptInfoTime.split("T");

            // check if split time has any value
            String[] timeValues = null;

            // if the split time is not null and is correct size split by :
            if (splitTime != null && splitTime.length == 2) {
                // given: 00:13:00 split by :
                // output: ["00", "13", "00"]
                timeValues = splitTime[1].split(":");
            }

            // check if time contains all values
            if (timeValues != null && timeValues.length == 3) {
                // all of the parts are ready, make time 00:13
                time = String.format(Locale.US, "%1s:%2s",
                        timeValues[0],
                        timeValues[1]
                );
            }
        }

        // perform product response mapping
        final List<Product> products = new ReceiptInfoProductsMapper()
                .transform(receiptInfo.products());

        // perform promotion mapping
        final List<Promotion> qualifiedPromotions = new ReceiptPromotionsMapper()
                .transform(receiptInfo.qualifiedPromotions());

        // get banner id
        final int bannerId = receiptInfo.bannerId();

        // Text fields are set only when non-empty, and totals only when the Receipt returns a
        // non-null number; otherwise the builder receives null. receiptDateTime is built from the
        // reshaped date and time even when one of them is null. Payment data always becomes a
        // one-element list. Its PaymentMethod is created even when payment method, card type and
        // card issuer are all empty, in which case each of them is null, and its fourth argument
        // is always null.
        final ScanResults.Builder scanResultsBuilder = ScanResults.newBuilder()
                .retailerId(Retailer.fromBannerId(bannerId))
                .products(products)
                .receiptDateTime(DateUtils.datePlusTime(date, time))
                .total(receiptInfo.total() != null ? TypeValueUtils.valueOf(
                        receiptInfo.total().floatValue(), 100.0f)
                        : null
                )
                .subTotal(receiptInfo.subtotal() != null ? TypeValueUtils.valueOf(
                        receiptInfo.subtotal().floatValue(),
                        100.0f) : null
                )
                .taxes(receiptInfo.taxes() != null ? TypeValueUtils.valueOf(receiptInfo.taxes().floatValue(),
                        100.0f)
                        : null
                )
                .productsPendingLookup(receiptInfo.productsPendingLookup())
                .receiptDate(date != null ? TypeValueUtils.valueOf(date, 100.0f) : null)
                .receiptTime(time != null ? TypeValueUtils.valueOf(time, 100.0f) : null)
                .last4Digits(!StringUtils.isNullOrEmpty(receiptInfo.last4cc()) ? TypeValueUtils.valueOf(
                        receiptInfo.last4cc(), 100.0f)
                        : null
                )
                .storeNumber(!StringUtils.isNullOrEmpty(receiptInfo.storeLocationNumber())
                        ? TypeValueUtils.valueOf(receiptInfo.storeLocationNumber(),
                        100.0f)
                        : null
                )
                .merchantName(!StringUtils.isNullOrEmpty(receiptInfo.merchantName())
                        ? TypeValueUtils.valueOf(receiptInfo.merchantName(),
                        100.0f)
                        : null
                )
                .storeAddress(!StringUtils.isNullOrEmpty(receiptInfo.address())
                        ? TypeValueUtils.valueOf(receiptInfo.address(),
                        100.0f)
                        : null
                )
                .storeCity(!StringUtils.isNullOrEmpty(receiptInfo.city())
                        ? TypeValueUtils.valueOf(receiptInfo.city(),
                        100.0f)
                        : null
                )
                .storeState(!StringUtils.isNullOrEmpty(receiptInfo.state())
                        ? TypeValueUtils.valueOf(receiptInfo.state(),
                        100.0f)
                        : null
                )
                .storeZip(!StringUtils.isNullOrEmpty(receiptInfo.zipCode())
                        ? TypeValueUtils.valueOf(receiptInfo.zipCode(),
                        100.0f)
                        : null
                )
                .storeCountry(!StringUtils.isNullOrEmpty(receiptInfo.countryCode())
                        ? TypeValueUtils.valueOf(receiptInfo.countryCode(),
                        100.0f)
                        : null
                )
                .storePhone(!StringUtils.isNullOrEmpty(receiptInfo.phoneNumber())
                        ? TypeValueUtils.valueOf(receiptInfo.phoneNumber(),
                        100.0f)
                        : null
                )
                .channel(!StringUtils.isNullOrEmpty(receiptInfo.channel())
                        ? TypeValueUtils.valueOf(receiptInfo.channel(),
                        100.0f)
                        : null
                ).cashierId(!StringUtils.isNullOrEmpty(receiptInfo.cashierId()) ?
                        TypeValueUtils.valueOf(receiptInfo.cashierId(),
                                100.0f) :
                        null
                ).transactionId(!StringUtils.isNullOrEmpty(receiptInfo.transactionId()) ?
                        TypeValueUtils.valueOf(receiptInfo.transactionId(),
                                100.0f) :
                        null
                ).registerId(!StringUtils.isNullOrEmpty(receiptInfo.registerId()) ?
                        TypeValueUtils.valueOf(receiptInfo.registerId(),
                                100.0f) :
                        null
                ).paymentMethods(Arrays.asList(new PaymentMethod(
                        !StringUtils.isNullOrEmpty(receiptInfo.paymentMethod()) ?
                                TypeValueUtils.valueOf(receiptInfo.paymentMethod(),
                                        100.0f) :
                                null,
                        !StringUtils.isNullOrEmpty(receiptInfo.cardType()) ?
                                TypeValueUtils.valueOf(receiptInfo.cardType(),
                                        100.0f) :
                                null,
                        !StringUtils.isNullOrEmpty(receiptInfo.cardIssuer()) ?
                                TypeValueUtils.valueOf(receiptInfo.cardIssuer(),
                                        100.0f) :
                                null,
                        null
                ))).blinkReceiptId(blinkReceiptId)
                .taxId(!StringUtils.isNullOrEmpty(receiptInfo.taxId()) ?
                        TypeValueUtils.valueOf(receiptInfo.taxId(),
                        100.0f) :
                        null)
                .qualifiedPromotions(qualifiedPromotions);

        // The built ScanResults receives submissionDate through its own submissionDate call, and
        // the same date is passed to the wrapper along with the banner id read above.
        return new WebScanResults(bannerId, submissionDate,
                scanResultsBuilder.build().submissionDate(submissionDate));
    }
}
