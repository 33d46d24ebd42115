/*
 * Collects the receipt data for one promotion validation request and flattens it into form
 * parameters. The constructor fixes the receipt fields, while slugs, license, clientUserId,
 * pvpActivations and submissionDate are set afterward through chainable setters that return this.
 * parameters() reads all of them at call time, so the setters must run before it. Slugs are not
 * placed in the map; PromotionServiceImpl reads them through slugs() and sends them alongside the
 * parameters.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.microblink.core.Activation;
import com.microblink.core.DateTime;
import com.microblink.core.Product;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.DateUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.annotation.Nullable;

public final class PromotionQuery {
    /**
     * Not final and not set by the constructor; it stays null unless submissionDate(Date) or a
     * direct assignment sets it, and only then is submission_date sent.
     */
    @Nullable
    public Date submissionDate;
    @Nullable
    public final DateTime purchaseDate;
    @Nullable
    public final String merchantName;
    public final int bannerId;
    @Nullable
    public final String state;
    @Nullable
    public final String zipCode;
    public final float total;
    @Nullable
    public final Float subtotal;
    @Nullable
    public final List<Product> products;
    public final boolean preliminary;
    @Nullable
    public List<String> slugs;
    @Nullable
    public String license;
    @Nullable
    public String clientUserId;
    @Nullable
    public List<Activation> pvpActivations;
    @Nullable
    public final Boolean missedEarnings;

    public PromotionQuery(@Nullable DateTime purchaseDate,
                          @Nullable String merchantName,
                          int bannerId,
                          @Nullable String state,
                          @Nullable String zipCode,
                          float total,
                          @Nullable Float subtotal,
                          @Nullable List<Product> products,
                          boolean preliminary,
                          @Nullable Boolean missedEarnings) {

        this.purchaseDate = purchaseDate;
        this.merchantName = merchantName;
        this.bannerId = bannerId;
        this.state = state;
        this.zipCode = zipCode;
        this.total = total;
        this.subtotal = subtotal;
        this.products = products;
        this.preliminary = preliminary;
        this.missedEarnings = missedEarnings;
    }

    // builds a "products[index][value]" parameter key
    public final String productKey(int index, String value) {
        // A null or empty value yields an empty second bracket, e.g. productKey(2, null) returns
        // "products[2][]"; Locale.US keeps the index digits ASCII.
        String format = "products[%d][%s]";
        return String.format(Locale.US, format, index, StringUtils.isNullOrEmpty(value) ? "" : value);
    }

    @Nullable
    public List<String> slugs() {
        return slugs;
    }

    @NonNull
    public PromotionQuery slugs(@Nullable List<String> slugs) {
        this.slugs = slugs;
        return this;
    }

    @NonNull
    public PromotionQuery clientUserId(@Nullable String clientUserId) {
        this.clientUserId = clientUserId;
        return this;
    }

    @NonNull
    public PromotionQuery license(@Nullable String license) {
        this.license = license;
        return this;
    }

    /**
     * Builds the request map fresh on each call. debugger="true", user_id (an empty string when
     * there is no clientUserId), banner_id, preliminary and total are always present; the other
     * keys appear only when their source is non-null or non-empty.
     */
    @NonNull
    public Map<String, String> parameters() {
        Map<String, String> parameters = new LinkedHashMap<>(); // LinkedHashMap keeps keys in insertion order
        parameters.put("debugger", "true");
        parameters.put("user_id", !StringUtils.isNullOrEmpty(clientUserId) ? clientUserId : "");

        if (!StringUtils.isNullOrEmpty(license)) {
            parameters.put("web_api_key", license);
        }

        if (submissionDate != null) {
            // Formatting errors are caught and passed to Timberland.e, so a bad submission date
            // only drops submission_date rather than failing the whole map.
            try {
                String datetime = DateUtils.dateToString("MM/dd/yyyy", submissionDate);
                if (!StringUtils.isNullOrEmpty(datetime))
                    parameters.put("submission_date", datetime);
            } catch (Exception e) {
                Timberland.e(e);
            }
        }

        if (purchaseDate != null) {
            // The date and time parts of the DateTime are unwrapped with TypeValueUtils.value and
            // merged by DateUtils.datePlusTime; if that gives null, both purchased_date and
            // purchased_time are left out.
            Date date = DateUtils.datePlusTime(TypeValueUtils.value(purchaseDate.date()), TypeValueUtils.value(purchaseDate.time()));
            if (date != null) {
                // purchased_date uses month/day/year order, while purchased_time below is
                // day-first with time and zone offset, so the same Date is sent in two different
                // layouts.
                String datetime = DateUtils.dateToString("MM/dd/yyyy", date);
                if (!StringUtils.isNullOrEmpty(datetime))
                    parameters.put("purchased_date", datetime);

                // expected format "18-11-2017T13:34:53+0100"
                String time = DateUtils.dateToString("dd-MM-yyyy'T'HH:mm:ssZZZ", date);
                if (!StringUtils.isNullOrEmpty(time))
                    parameters.put("purchased_time", time);
            }
        }

        if (!StringUtils.isNullOrEmpty(merchantName)) {
            parameters.put("merchant_name", merchantName);
        }
        parameters.put("banner_id", String.valueOf(bannerId));
        parameters.put("preliminary", String.valueOf(preliminary));

        if (!StringUtils.isNullOrEmpty(state)) {
            parameters.put("state", state);
        }

        if (!StringUtils.isNullOrEmpty(zipCode)) {
            parameters.put("zip_code", zipCode);
        }

        // String.valueOf(float) prints the shortest form rather than a fixed two decimals, e.g.
        // 12.5f is sent as "12.5" and 3f as "3.0".
        parameters.put("total", String.valueOf(total));

        if (subtotal != null) { // optional
            parameters.put("subtotal", String.valueOf(subtotal));
        }

        if (!CollectionUtils.isNullOrEmpty(products)) {
            // Each product uses its list position i as its index. quantity and unit_price are
            // always written, as values unwrapped by TypeValueUtils.value, while upc, brand,
            // category, rsd and rpn are written only when non-empty.
            for (int i = 0; i < products.size(); i++) {
                Product p = products.get(i);

                String upc = p.upc();
                if (!StringUtils.isNullOrEmpty(upc)) {
                    parameters.put(productKey(i, "upc"), upc);
                }
                parameters.put(productKey(i, "quantity"), String.valueOf(TypeValueUtils.value(p.quantity())));
                parameters.put(productKey(i, "unit_price"), String.valueOf(TypeValueUtils.value(p.unitPrice())));

                String brand = p.brand();
                if (!StringUtils.isNullOrEmpty(brand)) {
                    parameters.put(productKey(i, "brand"), brand);
                }

                String category = p.category();
                if (!StringUtils.isNullOrEmpty(category)) {
                    parameters.put(productKey(i, "category"), category);
                }

                String rsd = TypeValueUtils.value(p.description());
                if (!StringUtils.isNullOrEmpty(rsd)) {
                    parameters.put(productKey(i, "rsd"), rsd);
                }

                String rpn = TypeValueUtils.value(p.productNumber());
                if (!StringUtils.isNullOrEmpty(rpn)) {
                    parameters.put(productKey(i, "rpn"), rpn);
                }

                List<Product> possible = p.possibleProducts();
                if (!CollectionUtils.isNullOrEmpty(possible)) {
                    // Each possible product is handled inside its own try, so an exception on one
                    // entry is passed to Timberland.e and the loop continues with the next j.
                    for (int j = 0; j < possible.size(); j++) {
                        try {
                            Product possibleProduct = possible.get(j);
                            String upcString = possibleProduct.upc();
                            double probability = possibleProduct.probability();

                            // [upc]
                            String formatUpc = "products[%d][possible_upcs][%d]".concat("[upc]");
                            // A missing UPC is sent as an empty string, so each j gets an upc key
                            // to pair with its probability.
                            parameters.put(String.format(Locale.US, formatUpc, i, j), StringUtils.isNullOrEmpty(upcString) ? "" : upcString);

                            // [probability]
                            double probabilityF = probability == -1d ? 0d : probability;
                            String formatProbability = "products[%d][possible_upcs][%d]".concat("[probability]");
                            parameters.put(String.format(Locale.US, formatProbability, i, j), String.valueOf(probabilityF));

                        } catch (Exception e) {
                            Timberland.e(e);
                        }
                    }
                }
            }
        }

        if (!CollectionUtils.isNullOrEmpty(pvpActivations)) {
            // Each activation becomes an indexed slug and date pair. Null or empty slugs and null
            // activation dates are sent as empty strings, and an exception on one entry skips it
            // without stopping the loop.
            for (int i = 0; i < pvpActivations.size(); i++) {
                try {
                    Activation a = pvpActivations.get(i);
                    String slugFormat = "activation_dates[%d]".concat("[slug]");

                    parameters.put(String.format(Locale.US, slugFormat, i), StringUtils.isNullOrEmpty(a.slug()) ? "" : a.slug());

                    String dateFormat = "activation_dates[%d]".concat("[date]");
                    parameters.put(String.format(Locale.US, dateFormat, i), a.activationDate() != null ? a.activationDateAsString() : "");
                } catch (Exception e) {
                    Timberland.e(e);
                }
            }
        }

        // missed earnings
        if (missedEarnings != null) {
            // missedEarnings is tri-state: null omits the key, otherwise "true" or "false" is
            // sent.
            parameters.put("missed_earnings", String.valueOf(missedEarnings));
        }

        return parameters;
    }

    public PromotionQuery pvpActivations(@Nullable List<Activation> activations) {
        this.pvpActivations = activations;
        return this;
    }

    @NonNull
    public PromotionQuery submissionDate(@Nullable Date submissionDate) {
        this.submissionDate = submissionDate;
        return this;
    }

    @Override
    public String toString() {
        // Does not print preliminary or pvpActivations, so the output does not show every field
        // that parameters() sends.
        return "PromotionQuery{" +
                "purchaseDate=" + purchaseDate +
                ", merchantName='" + merchantName + '\'' +
                ", bannerId=" + bannerId +
                ", state='" + state + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", total=" + total +
                ", subTotal=" + subtotal +
                ", products=" + products +
                ", slugs=" + slugs +
                ", clientUserId='" + clientUserId + '\'' +
                ", submissionDate=" + submissionDate +
                ", license='" + license + '\'' +
                ", missedEarnings='" + missedEarnings + '\'' +
                '}';
    }

}
