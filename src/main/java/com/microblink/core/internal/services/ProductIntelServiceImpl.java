/*
 * Runs product intelligence lookups on a caller-supplied Executor. search wraps lookup in
 * Tasks.call; lookup checks the license and the input, sends the form fields built by
 * buildParameters through a Retrofit service from ServiceGenerator, and turns every outcome into a
 * ProductIntelLookupResults. Exceptions thrown inside lookup are caught and come back as a result
 * holding the Throwable, plus the status code and sent parameters where known. The context and
 * license key are fixed at construction and read on each call.
 */
package com.microblink.core.internal.services;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.Security;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.PricingUtils;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import retrofit2.Response;

import androidx.annotation.Nullable;

public final class ProductIntelServiceImpl implements ProductIntelService {

    private static final String URL_PRODUCT_INTEL_LOOKUP = "https://licensing.service.example/api/products/product_intelligence_lookup";

    @NonNull
    public final Context context;

    @Nullable
    public final String licenseKey;

    /**
     * The context must be non-null, because Objects.requireNonNull throws NullPointerException
     * here otherwise; licenseKey may be null and is handed as is to Security.checkProductIntel on
     * each lookup.
     */
    public ProductIntelServiceImpl(@NonNull Context context, @Nullable String licenseKey) {
        this.context = Objects.requireNonNull(context);
        this.licenseKey = licenseKey;
    }

    @NonNull
    @Override
    public Task<ProductIntelLookupResults> search(@NonNull Executor executor,
                                                  @NonNull List<LookupSearch> searches,
                                                  int bannerId,
                                                  @Nullable String phoneNumber,
                                                  @Nullable String countryCode,
                                                  boolean performFuzzy,
                                                  boolean qsr) {
        // Delegates with accountLinking set to false, so requests from this overload always send
        // account_linking=false.
        return search(executor, searches, bannerId, phoneNumber, countryCode, performFuzzy, false, qsr);
    }

    @NonNull
    @Override
    public Task<ProductIntelLookupResults> search(@NonNull Executor executor,
                                                  @NonNull List<LookupSearch> searches,
                                                  int bannerId,
                                                  @Nullable String phoneNumber,
                                                  @Nullable String countryCode,
                                                  boolean performFuzzy,
                                                  boolean accountLinking,
                                                  boolean qsr) {
        // Tasks.call runs lookup on the executor; because lookup catches Exception itself, the
        // Task normally completes successfully, and callers must inspect the result's throwable
        // rather than rely on Task failure.
        return Tasks.call(executor, () -> lookup(searches, bannerId, phoneNumber, countryCode, performFuzzy, accountLinking, qsr));
    }

    /**
     * Performs the blocking HTTP lookup on the executor thread. The license check runs before the
     * input check, so a failed license check returns an empty result even for a non-empty list.
     */
    private ProductIntelLookupResults lookup(List<LookupSearch> searches,
                                             int bannerId,
                                             String phoneNumber,
                                             String countryCode,
                                             boolean performFuzzy,
                                             boolean accountLinking,
                                             boolean qsr) throws Exception {
        try {
            ProductIntelLookupResults results;
            // On a failed license check no request is sent, and a fresh ProductIntelLookupResults
            // with nothing set on it is returned.
            if (!Security.checkProductIntel(context, licenseKey)) {
                String message = "Unauthorized access to product intel service!";
                Timberland.e(message);
                return new ProductIntelLookupResults();
            }

            // A null or empty list also short-circuits to a fresh empty result, since
            // buildParameters would produce only the global keys.
            if (CollectionUtils.isNullOrEmpty(searches)) {
                Timberland.d("look up searches null or empty");
                return new ProductIntelLookupResults();
            }

            Map<String, String> parameters = buildParameters(searches, bannerId, phoneNumber, countryCode, performFuzzy, accountLinking, qsr);

            ProductIntelServices service = ServiceGenerator.getInstance().createService(ProductIntelServices.class);
            // execute() is Retrofit's synchronous call, which blocks this thread until the
            // response arrives; an IOException from it reaches the catch below.
            Response<String> response = service.execute(URL_PRODUCT_INTEL_LOOKUP, parameters).execute();

            // get raw request duration
            long duration = ServiceGenerator.getInstance().duration(response.raw());

            int code = response.code();
            // There are three outcomes. A 2xx response with a body is parsed. A 2xx response with
            // a null or empty body, and any non-2xx response, become results with a Throwable
            // built from the message ServiceGenerator.errorMessage derives from the error body.
            if (response.isSuccessful()) {
                String body = response.body();
                if (!StringUtils.isNullOrEmpty(body)) {
                    // Malformed JSON throws from fromJson and lands in the catch, which keeps only
                    // the exception and loses the status code and parameters.
                    ProductIntelResults productIntelResults = SerializationUtils.gson.fromJson(body, ProductIntelResults.class);
                    results = new ProductIntelLookupResults(productIntelResults)
                            .raw(body)
                            .statusCode(code)
                            .parameters(parameters)
                            .duration(duration);

                    return results;
                } else {
                    String errorMessage = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                    // Unlike the non-2xx branch, this result also sets raw to a fixed placeholder
                    // text instead of a body.
                    return new ProductIntelLookupResults().statusCode(code).parameters(parameters).throwable(new Throwable(errorMessage)).raw("response body couldn't be consumer").duration(duration);
                }
            } else {
                String errorMessage = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                Throwable th = new Throwable(errorMessage);
                return new ProductIntelLookupResults().throwable(th).statusCode(code).parameters(parameters).duration(duration);
            }
        } catch (Exception e) {
            Timberland.e(e);
            return new ProductIntelLookupResults().throwable(e);
        }
    }

    /**
     * Builds the form fields for one request in a HashMap, so key order is not preserved.
     * banner_id is always sent; phone_number and country_code only when non-empty;
     * perform_fuzzy="1" only when performFuzzy is true. account_linking and qsr are always sent as
     * "true" or "false". Each search then adds keys under products[i], where i is its list
     * position.
     */
    public final Map<String, String> buildParameters(@NonNull List<LookupSearch> searches, int bannerId, @Nullable String phoneNumber, @Nullable String countryCode, boolean performFuzzy, boolean accountLinking, boolean qsr) {
        Map<String, String> parameters = new HashMap<>();

        // banner id
        parameters.put("banner_id", String.format(Locale.US, "%d", bannerId));

        // if phone number provided add it as a parameter to the request ...
        if (!StringUtils.isNullOrEmpty(phoneNumber)) {
            parameters.put("phone_number", phoneNumber);
        }

        // if country code provided add it as a parameter to the request ...
        if (!StringUtils.isNullOrEmpty(countryCode)) {
            parameters.put("country_code", countryCode);
        }

        if (performFuzzy) {
            parameters.put("perform_fuzzy", "1");
        }

        parameters.put("account_linking", Boolean.toString(accountLinking));

        parameters.put("qsr", Boolean.toString(qsr));

        // i advances for every search, even one whose optional fields are all skipped, so indexes
        // match list positions; has_weight is written for each search, so no index is left without
        // keys.
        int i = 0;
        for (LookupSearch search : searches) {
            // get rsd and check if it is not null or empty ...
            String rsd = search.description();
            if (!StringUtils.isNullOrEmpty(rsd)) {
                parameters.put(String.format(Locale.US, "products[%d][rsd]", i), rsd);
            }

            // get rpn and check if it is not null or empty ...
            if (!StringUtils.isNullOrEmpty(search.productNumber())) {
                String rpn = search.productNumber();
                parameters.put(String.format(Locale.US, "products[%d][rpn]", i), rpn);
            }

            // if unit price provided add it as a parameter to the request ...
            Float unitPrice = search.unitPrice();
            // Null and exactly-zero unit prices are omitted. Locale.US with %.2f rounds to two
            // decimals with a dot separator whatever the device locale, e.g. 3.456f becomes
            // "3.46".
            if (unitPrice != null && unitPrice.floatValue() != 0) {
                parameters.put(String.format(Locale.US, "products[%d][unit_price]", i), String.format(Locale.US, "%.2f", unitPrice));
            }

            // if full price provided add it as a parameter to the request ...
            Float fullPrice = search.fullPrice();
            // Full price is filtered by PricingUtils.valid instead of the zero test used for unit
            // price.
            if (fullPrice != null && PricingUtils.valid(fullPrice.floatValue())) {
                parameters.put(String.format(Locale.US, "products[%d][full_price]", i), String.format(Locale.US, "%.2f", fullPrice));
            }

            // if rsd confidence provided as parameter to the request ...
            float rsdConfidence = search.rsdConfidence();
            // A confidence of exactly 0 is treated as absent; e.g. 0.875f is sent as "0.88".
            if (rsdConfidence != 0) {
                parameters.put(String.format(Locale.US, "products[%d][rsd_confidence]", i), String.format(Locale.US, "%.2f", rsdConfidence));
            }

            // if rpn confidence provided as parameter to the request ...
            float rpnConfidence = search.rpnConfidence();
            if (rpnConfidence != 0) {
                parameters.put(String.format(Locale.US, "products[%d][rpn_confidence]", i), String.format(Locale.US, "%.2f", rpnConfidence));
            }

            // if rsd prefix provided as parameter to the request ...
            String rsdPrefix = search.rsdPrefix();
            if (!StringUtils.isNullOrEmpty(rsdPrefix)) {
                parameters.put(String.format(Locale.US, "products[%d][rsd_prefix]", i), rsdPrefix);
            }

            // if rsd postfix provided as parameter to the request ...
            String rsdPostfix = search.rsdPostfix();
            if (!StringUtils.isNullOrEmpty(rsdPostfix)) {
                parameters.put(String.format(Locale.US, "products[%d][rsd_postfix]", i), rsdPostfix);
            }

            // if there is any provided sub product description ...
            if (!CollectionUtils.isNullOrEmpty(search.subProductsRsd())) {
                // set all to parameters object ...
                int j = 0;
                // j counts every sub-product, including empty ones that are skipped, so indexes
                // can have gaps: ["a", "", "b"] yields subproducts[0] and subproducts[2].
                for (String subProductRsd : search.subProductsRsd()) {
                    if (!StringUtils.isNullOrEmpty(subProductRsd)) {
                        parameters.put(String.format(Locale.US, "products[%1$d][subproducts][%2$d][rsd]", i, j), subProductRsd);
                    }

                    j++;
                }
            }

            parameters.put(String.format(Locale.US, "products[%d][has_weight]", i), Boolean.toString(search.hasWeight()));

            i++;
        }

        return parameters;
    }

}
