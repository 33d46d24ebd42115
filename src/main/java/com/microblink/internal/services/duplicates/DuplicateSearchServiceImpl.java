/*
 * Turns SearchParameters into a map of string request parameters and sends it through
 * ReceiptRemoteService.duplicateSearch, blocking the calling thread. Keys go into a LinkedHashMap
 * in a fixed order: the receipt identifiers and scalar fields, then product_count and the
 * per-product keys, then fraud_data_json. An exception, a non-success status or a null body is
 * logged and yields the shared EMPTY response, so execute never returns null. A body whose error
 * flag is set is still returned as is.
 */
package com.microblink.internal.services.duplicates;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.PricingUtils;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;
import com.microblink.internal.services.FraudMapper;
import com.microblink.internal.services.receipt.ReceiptRemoteService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

import androidx.annotation.WorkerThread;

public final class DuplicateSearchServiceImpl implements DuplicateSearchService {

    /**
     * A single shared fallback with all flags false and results null, so duplicateBlinkReceiptIds
     * on it returns null.
     */
    private static final DuplicateSearchResponse EMPTY = new DuplicateSearchResponse();

    /**
     * Each optional field follows the same rule: a null wrapper or an empty unwrapped value leaves
     * its key out entirely instead of sending an empty string.
     */
    private Map<String, String> parameters(@NonNull final SearchParameters params) {
        final String barcode = params.barcode();
        final String blinkReceiptId = params.blinkReceiptId();

        final Map<String, String> parameters = new LinkedHashMap<>();

        if (!StringUtils.isNullOrEmpty(blinkReceiptId)) parameters.put("blink_receipt_id", blinkReceiptId);
        if (!StringUtils.isNullOrEmpty(barcode)) parameters.put("barcode", barcode);

        final StringType phoneNumber = params.phoneNumber();
        if (phoneNumber != null) {
            final String phone = TypeValueUtils.value(phoneNumber);
            if (!StringUtils.isNullOrEmpty(phone)) parameters.put("phone_number", phone);
        }

        final StringType zipCode = params.zipCode();
        if (zipCode != null) {
            final String zip = TypeValueUtils.value(zipCode);
            if (!StringUtils.isNullOrEmpty(zip)) parameters.put("zip_code", zip);
        }

        final FloatType total = params.total();
        if (total != null) {
            final float totalValue = TypeValueUtils.value(total);
            // The total is sent only when PricingUtils.valid accepts it, in Float's string form,
            // so 12.5f becomes "12.5".
            if (PricingUtils.valid(totalValue)) parameters.put("total", String.valueOf(totalValue));
        }

        final StringType last4Digits = params.last4CreditCard();
        if (last4Digits != null) {
            final String cc = TypeValueUtils.value(last4Digits);
            if (!StringUtils.isNullOrEmpty(cc)) parameters.put("last_4_cc", cc);
        }

        final StringType date = params.date();
        if (date != null) {
            final String dateText = TypeValueUtils.value(date);
            if (!StringUtils.isNullOrEmpty(dateText)) parameters.put("purchased_date", dateText);
        }

        final StringType time = params.time();
        if (time != null) {
            final String timeText = TypeValueUtils.value(time);
            if (!StringUtils.isNullOrEmpty(timeText)) parameters.put("purchased_time_hh_mm", timeText);
        }

        final StringType transactionId = params.transactionId();
        if (transactionId != null) {
            final String id = TypeValueUtils.value(transactionId);
            if (!StringUtils.isNullOrEmpty(id)) parameters.put("transaction_id", id);
        }

        final StringType cashierId = params.cashierId();
        if (cashierId != null) {
            final String id = TypeValueUtils.value(cashierId);
            if (!StringUtils.isNullOrEmpty(id)) parameters.put("cashier_id", id);
        }

        final StringType merchantName = params.merchantName();
        if (merchantName != null) {
            final String name = TypeValueUtils.value(merchantName);
            if (!StringUtils.isNullOrEmpty(name)) parameters.put("merchant_name", name);
        }

        final StringType registerId = params.registerId();
        if (registerId != null) {
            final String id = TypeValueUtils.value(registerId);
            if (!StringUtils.isNullOrEmpty(id)) parameters.put("register_id", id);
        }

        final List<Product> products = params.products();
        // product_count is always sent, as "0" for a null or empty list, so the count key exists
        // even when no product keys follow.
        final int count = !CollectionUtils.isNullOrEmpty(products) ? products.size() : 0;

        parameters.put("product_count", String.valueOf(count));

        if (count > 0) {
            for (int index = 0; index < count; index++) {
                // Each product has its own try, so a failing product is logged and later products
                // still get their keys. Keys it added before failing stay in the map, and
                // product_count still counts it.
                try {
                    final Product product = products.get(index);
                    final String description = TypeValueUtils.value(product.description());
                    if (!StringUtils.isNullOrEmpty(description)) parameters.put(productKey(index, "rsd"), description);

                    final String productNumber = TypeValueUtils.value(product.productNumber());
                    if (!StringUtils.isNullOrEmpty(productNumber)) parameters.put(productKey(index, "rpn"), productNumber);

                    // Quantity is written for every product that gets this far, whatever
                    // TypeValueUtils.value returns for it.
                    parameters.put(productKey(index, "quantity"), String.valueOf(TypeValueUtils.value(product.quantity())));

                    final  FloatType price = product.totalPrice();
                    // A price that PricingUtils.valid rejects is sent as "0", so every product
                    // reaching this step carries a price key.
                    if (PricingUtils.valid(price)) {
                        parameters.put(productKey(index, "price"), String.valueOf(TypeValueUtils.value(price)));
                    } else {
                        parameters.put(productKey(index, "price"), "0");
                    }

                } catch (Exception e) {
                    Timberland.e(e);
                }
            }
        }

        // Fraud data is optional. An exception from FraudMapper or Gson is logged and drops only
        // fraud_data_json, and the parameters built so far are still returned.
        try {
            final FraudMapper mapper = new FraudMapper(
                    params.screenFound(),
                    params.merchantConfidence(),
                    params.merchantDetectionResults()
            );

            final Map<String, Object> fraudData = mapper.transform(params.fraudData());
            // Only non-empty mapper output is serialized, as one JSON string under
            // fraud_data_json.
            if (!CollectionUtils.isNullOrEmpty(fraudData)) parameters.put(
                    "fraud_data_json",
                    SerializationUtils.gson.toJson(fraudData)
            );
        } catch (Exception e) {
            Timberland.e(e);
        }

        return parameters;
    }

    /**
     * Uses Locale.US so the index digits do not depend on the device locale. For example, index 2
     * with "price" gives products[2][price].
     */
    private String productKey(final int index, @NonNull final String value) {
        return String.format(Locale.US, "products[%d][%s]",
                index,
                StringUtils.isNullOrEmpty(value) ? "" : value
        );
    }

    @Override
    @NonNull
    @WorkerThread
    public DuplicateSearchResponse execute(@NonNull final SearchParameters params) {
        try {
            final Map<String, String> parameters = parameters(params);

            final Response<DuplicateSearchResponse> response = ServiceGenerator.getInstance().createService(ReceiptRemoteService.class)
                    .duplicateSearch(parameters)
                    .execute();

            if (response.isSuccessful()) {
                final DuplicateSearchResponse duplicateSearchResponse = response.body();
                if (duplicateSearchResponse != null) {
                    // An error flag is only logged. It does not turn the reply into EMPTY, so
                    // callers must check error() themselves.
                    if (duplicateSearchResponse.error()) {
                        Timberland.e("duplicate search error message: " + duplicateSearchResponse.message());
                    }

                    return duplicateSearchResponse;
                }
            } else {
                Timberland.e(ServiceUtils.errorMessage(response.errorBody()));
            }
        } catch (Exception e) {
            Timberland.e(e);
        }

        // Reached after any exception, after a non-success status, or after a successful status
        // with a null body.
        return EMPTY;
    }
}
