/*
 * Flattens one receipt scan into ordered string-to-string maps whose keys use bracket paths such
 * as "receipt[total]" or "products[0][subproducts][1][upc]", the shape of form-encoded nested
 * fields. A model is built around a Context, ScanOptions and ScanResults fixed at construction,
 * then filled through chained setters that each return this: merchant match, duplicates,
 * promotions, OCR product candidates, stats, banner id and flags. summary() reads that state at
 * call time and writes receipt, store, payment, product, merchant, coupon, duplicate, promotion
 * and OCR entries, handing each product to product() and every key to a small formatting helper.
 * eReceipt() builds a separate map from ScanResults alone, with its own product layout from
 * eProduct() and products gathered from shipments. Setters therefore have to run before either map
 * is built, since later changes are only seen by later calls.
 */
package com.microblink.internal.services.summary;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.microblink.BlinkReceiptSdk;
import com.microblink.ScanOptions;
import com.microblink.core.Coupon;
import com.microblink.core.CouponType;
import com.microblink.core.FloatType;
import com.microblink.core.PaymentMethod;
import com.microblink.core.Product;
import com.microblink.core.Promotion;
import com.microblink.core.Retailer;
import com.microblink.core.ScanResults;
import com.microblink.core.Shipment;
import com.microblink.core.StringType;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.DateUtils;
import com.microblink.core.internal.PackageUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.merchant.MerchantResult;
import com.microblink.internal.merchant.dto.Merchant;
import com.microblink.internal.merchant.dto.MerchantAddress;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import androidx.annotation.Nullable;

public final class SummaryModel {

    /**
     * Timing data from the scan session; when null, summary() leaves out ocr_speed, frame_count
     * and session_length entirely.
     */
    @Nullable
    private SummaryStats stats;
    /**
     * The chosen merchant match; when non-null summary() writes the merchant[...] block, and
     * merchant[got_results] records whether it was set.
     */
    @Nullable
    private Merchant.MatchTypeWinner merchant;
    /**
     * Receipt ids reported as duplicates of this scan; summary() writes them only when the scan
     * options ask for duplicate detection.
     */
    @Nullable
    private List<String> duplicates;
    /**
     * Promotions summary() writes under qualified_promotions; eReceipt() ignores this field and
     * reads results.qualified() instead.
     */
    @Nullable
    private List<Promotion> qualifiedPromotions;
    /**
     * Per-line OCR candidates; each non-null entry becomes a group of ocrs[i][...] keys in
     * summary().
     */
    @Nullable
    private List<OcrProduct> ocrProducts;
    /**
     * Starts at 0 and is always written as receipt[products_pending_lookup], so an unset value
     * reads as "0".
     */
    private int productsPendingLookup;
    @Nullable
    private MerchantResult phoneMerchant;
    /**
     * Boxed so it can be unknown: null leaves receipt[pvp_call_succeeded] out, while true or false
     * is written as "true" or "false".
     */
    @Nullable
    private Boolean pvpCallSucceeded;
    @Nullable
    private MerchantResult backupPhoneMerchant;
    @Nullable
    private MerchantResult taxIdRetailerMatch;
    /**
     * Starts as the unknown retailer's banner id until bannerId(int) is called; summary() always
     * writes it.
     */
    private int bannerId = Retailer.UNKNOWN.bannerId();

    @NonNull
    private final Context context;
    @NonNull
    private final ScanOptions options;
    @NonNull
    private final ScanResults results;
    /**
     * Defaults to false and is always written as receipt[is_fraudulent], so the key is present
     * even when nobody set it.
     */
    private boolean fraudulent;
    /**
     * Extra entries merged into summary() last with putAll, so any key here replaces an entry of
     * the same key written earlier in that method.
     */
    @Nullable
    private Map<String, String> merchantDetectionResults;

    /**
     * Each argument is checked just before it is stored; a null one throws NullPointerException
     * and no model is returned.
     */
    public SummaryModel(@NonNull Context context,
                        @NonNull ScanOptions options,
                        @NonNull ScanResults results) {
        Objects.requireNonNull(context);
        // Only the application context is kept, so the model does not hold on to a shorter-lived
        // context such as an Activity passed in.
        this.context = context.getApplicationContext();
        Objects.requireNonNull(options);
        this.options = options;
        Objects.requireNonNull(results);
        this.results = results;
    }

    /**
     * Builds a coupon key, e.g. index 2 and "coupon_sku" give "coupons[2][coupon_sku]"; a null or
     * empty suffix leaves empty brackets, "coupons[2][]". Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    private String couponKey(int couponIndex, String suffix) {
        return String.format(Locale.US, "coupons[%d][%s]", couponIndex, StringUtils.isNullOrEmpty(suffix) ? "" : suffix);
    }

    /**
     * Top-level form of eProduct; -1 as the sub-product index makes productKey build
     * "products[i][...]" keys with no subproducts segment.
     */
    private Map<String, String> eProduct(
            @NonNull Product product,
            int productIndex) {

        return eProduct(product, productIndex, -1);
    }

    /**
     * Builds the e-receipt entries for one product or sub-product. index, is_sensitive,
     * purchased_price, full_price, quantity and unit_price are always written; the text fields
     * only when non-empty. Key names here differ from product(), e.g. e_receipt_short_description
     * and e_receipt_product_number.
     */
    private Map<String, String> eProduct(
            @NonNull Product product,
            int productIndex,
            int subProductIndex) {

        final Map<String, String> productMap = new HashMap<>();
        // The value is the parent's index even for a sub-product, so
        // "products[3][subproducts][1][index]" holds "3", not "1".
        final String index = String.valueOf(productIndex);
        productMap.put(productKey(productIndex, subProductIndex, "index"), index);

        final String description = TypeValueUtils.value(product.description());
        if (!StringUtils.isNullOrEmpty(description)) {
            productMap.put(productKey(productIndex, subProductIndex, "e_receipt_short_description"), description);
        }

        final boolean isSensitive = product.sensitive();
        // Sensitivity is written as "1" or "0" rather than "true" or "false".
        productMap.put(productKey(productIndex, subProductIndex, "is_sensitive"), isSensitive ? "1" : "0");

        final String upc = product.upc();
        if (!StringUtils.isNullOrEmpty(upc)) {
            productMap.put(productKey(productIndex, subProductIndex, "upc"), upc);
        }

        final String productNumber = TypeValueUtils.value(product.productNumber());
        if (!StringUtils.isNullOrEmpty(productNumber)) {
            productMap.put(productKey(productIndex, subProductIndex, "e_receipt_product_number"), productNumber);
        }

        // Written whether or not a total price was read, unlike product(), which skips
        // purchased_price when the FloatType is null.
        final String totalPrice = String.valueOf(TypeValueUtils.value(product.totalPrice()));
        productMap.put(productKey(productIndex, subProductIndex, "purchased_price"), totalPrice);

        // The raw float goes in as is, so a full price of -1.0F, which product() treats as absent,
        // appears here as "-1.0".
        final String fullPrice = String.valueOf(product.fullPrice());
        productMap.put(productKey(productIndex, subProductIndex, "full_price"), fullPrice);

        final String uom = TypeValueUtils.value(product.unitOfMeasure());
        if (!StringUtils.isNullOrEmpty(uom)) {
            productMap.put(productKey(productIndex, subProductIndex, "uom"), uom);
        }

        final String quantity = String.valueOf(TypeValueUtils.value(product.quantity()));
        productMap.put(productKey(productIndex, subProductIndex, "quantity"), quantity);

        final String unitPrice = String.valueOf(TypeValueUtils.value(product.unitPrice()));
        productMap.put(productKey(productIndex, subProductIndex, "unit_price"), unitPrice);


        final String brand = product.brand();
        if (!StringUtils.isNullOrEmpty(brand)) {
            productMap.put(productKey(productIndex, subProductIndex, "brand"), brand);
        }

        final String productName = product.productName();
        if (!StringUtils.isNullOrEmpty(productName)) {
            productMap.put(productKey(productIndex, subProductIndex, "product_name"), productName);
        }

        final String size = product.size();
        if (!StringUtils.isNullOrEmpty(size)) {
            productMap.put(productKey(productIndex, subProductIndex, "size"), size);
        }

        final String fetchCompetitorRewards = product.competitorRewardsGroup();
        if (!StringUtils.isNullOrEmpty(fetchCompetitorRewards)) {
            productMap.put(productKey(productIndex, subProductIndex, "fetch_competitor_rewards_group"), fetchCompetitorRewards);
        }

        final String fetchRewards = product.rewardsGroup();
        if (!StringUtils.isNullOrEmpty(fetchRewards)) {
            productMap.put(productKey(productIndex, subProductIndex, "fetch_rewards_group"), fetchRewards);
        }

        final String category = product.category();
        if (!StringUtils.isNullOrEmpty(category)) {
            productMap.put(productKey(productIndex, subProductIndex, "category"), category);
        }

        return productMap;
    }

    /**
     * Top-level form of product; -1 selects the "products[i][...]" key shape.
     */
    private Map<String, String> product(
            @NonNull Product product,
            int productIndex) {

        return product(product, productIndex, -1);
    }

    /**
     * Builds the summary entries for one product or sub-product, under the receipt-side names:
     * receipt_short_description, receipt_product_number, regular_price and unit_of_measure, plus
     * fuel_type, discounted, unit_quantity, br_category and br_brand, which eProduct does not
     * write.
     */
    private Map<String, String> product(
            @NonNull Product product,
            int productIndex,
            int subProductIndex) {

        final Map<String, String> productMap = new HashMap<>();

        final boolean isSensitive = product.sensitive();
        productMap.put(productKey(productIndex, subProductIndex, "is_sensitive"), isSensitive ? "1" : "0");

        // Read here but written only after fuel_type; the order only affects where the entry sits
        // when the map is merged into the ordered summary.
        final String description = TypeValueUtils.value(product.description());

        final String fuelType = product.fuelType();
        if (!StringUtils.isNullOrEmpty(fuelType)) {
            productMap.put(productKey(productIndex, subProductIndex, "fuel_type"), fuelType);
        }

        if (!StringUtils.isNullOrEmpty(description)) {
            productMap.put(productKey(productIndex, subProductIndex, "receipt_short_description"), description);
        }

        final String upc = product.upc();
        if (!StringUtils.isNullOrEmpty(upc)) {
            productMap.put(productKey(productIndex, subProductIndex, "upc"), upc);
        }

        final String productNumber = TypeValueUtils.value(product.productNumber());
        if (!StringUtils.isNullOrEmpty(productNumber)) {
            productMap.put(productKey(productIndex, subProductIndex, "receipt_product_number"), productNumber);
        }

        // purchased_price is skipped when no total price was read, so a null total never becomes a
        // written value.
        final FloatType totalPrice = product.totalPrice();
        if (totalPrice != null) {
            productMap.put(productKey(productIndex, subProductIndex, "purchased_price"), String.valueOf(TypeValueUtils.value(totalPrice)));
        }

        // -1.0F is the value this code takes to mean no full price, so regular_price is left out
        // in that case.
        final float fullPrice = product.fullPrice();
        if (fullPrice != -1.0F) {
            productMap.put(productKey(productIndex, subProductIndex, "regular_price"), String.valueOf(fullPrice));
        }

        // "true" when the full price exceeds the paid price by more than 0.001; e.g. full 3.99 and
        // total 2.99 give 1.0, so "true", while a full price of -1.0 makes the difference
        // negative, so "false". The try means an exception while unwrapping a possibly null total
        // is logged and only this key is lost.
        try {
            productMap.put(productKey(productIndex, subProductIndex, "discounted"), String.valueOf(fullPrice - TypeValueUtils.value(totalPrice) > 0.001));
        } catch (Exception e) {
            Timberland.e(e);
        }

        final String unitOfMeasure = TypeValueUtils.value(product.unitOfMeasure());
        if (!StringUtils.isNullOrEmpty(unitOfMeasure)) {
            productMap.put(productKey(productIndex, subProductIndex, "unit_of_measure"), unitOfMeasure);
        }

        final String quantity = String.valueOf(TypeValueUtils.value(product.quantity()));
        productMap.put(productKey(productIndex, subProductIndex, "quantity"), quantity);
        // unit_quantity carries the same value as quantity, read again from the product.
        productMap.put(productKey(productIndex, subProductIndex, "unit_quantity"), String.valueOf(TypeValueUtils.value(product.quantity())));

        final String unitPrice = String.valueOf(TypeValueUtils.value(product.unitPrice()));
        productMap.put(productKey(productIndex, subProductIndex, "unit_price"), unitPrice);

        final String brand = product.brand();
        if (!StringUtils.isNullOrEmpty(brand)) {
            productMap.put(productKey(productIndex, subProductIndex, "brand"), brand);
        }

        final String productName = product.productName();
        if (!StringUtils.isNullOrEmpty(productName)) {
            productMap.put(productKey(productIndex, subProductIndex, "product_name"), productName);
        }

        final String size = product.size();
        if (!StringUtils.isNullOrEmpty(size)) {
            productMap.put(productKey(productIndex, subProductIndex, "size"), size);
        }

        final String fetchCompetitorRewards = product.competitorRewardsGroup();
        if (!StringUtils.isNullOrEmpty(fetchCompetitorRewards)) {
            productMap.put(productKey(productIndex, subProductIndex, "fetch_competitor_rewards_group"), fetchCompetitorRewards);
        }

        final String fetchRewards = product.rewardsGroup();
        if (!StringUtils.isNullOrEmpty(fetchRewards)) {
            productMap.put(productKey(productIndex, subProductIndex, "fetch_rewards_group"), fetchRewards);
        }

        final String category = product.category();
        if (!StringUtils.isNullOrEmpty(category)) {
            productMap.put(productKey(productIndex, subProductIndex, "category"), category);
        }

        final String blinkReceiptCategory = product.blinkReceiptCategory();
        if (!StringUtils.isNullOrEmpty(blinkReceiptCategory)) {
            productMap.put(productKey(productIndex, subProductIndex, "br_category"), blinkReceiptCategory);
        }

        final String blinkReceiptBrand = product.blinkReceiptBrand();
        if (!StringUtils.isNullOrEmpty(blinkReceiptBrand)) {
            productMap.put(productKey(productIndex, subProductIndex, "br_brand"), blinkReceiptBrand);
        }

        return productMap;
    }

    /**
     * e.g. "total" gives "e_receipt[total]"; null or empty gives "e_receipt[]".
     */
    private String eReceiptKey(@Nullable String eReceiptKey) {
        return String.format(Locale.US, "e_receipt[%s]",
                StringUtils.isNullOrEmpty(eReceiptKey) ? "" : eReceiptKey);
    }

    /**
     * e.g. "source" gives "merchant[source]".
     */
    private String merchantKey(String merchantKey) {
        return String.format(Locale.US, "merchant[%s]",
                StringUtils.isNullOrEmpty(merchantKey) ? "" : merchantKey);
    }

    /**
     * e.g. sequence 1 and "rpn_2" give "ocrs[1][rpn_2]".
     */
    private String ocrsKey(int sequence, String ocrKey) {
        return String.format(Locale.US, "ocrs[%d][%s]", sequence,
                StringUtils.isNullOrEmpty(ocrKey) ? "" : ocrKey);
    }

    /**
     * Payment keys nest under receipt, e.g. index 0 and "card_type" give
     * "receipt[payment][0][card_type]".
     */
    private String paymentKey(int paymentIndex, String paymentKey) {
        return String.format(Locale.US, "receipt[payment][%d][%s]",
                paymentIndex,
                StringUtils.isNullOrEmpty(paymentKey) ? "" : paymentKey);
    }


    /**
     * subIndex -1 means a top-level product: (2, -1, "upc") gives "products[2][upc]", while (2, 0,
     * "upc") gives "products[2][subproducts][0][upc]".
     */
    private String productKey(int index, int subIndex, String productKey) {
        if (subIndex == -1) {
            return String.format(Locale.US, "products[%d][%s]", index,
                    StringUtils.isNullOrEmpty(productKey) ? "" : productKey);
        } else {
            return String.format(Locale.US, "products[%d][subproducts][%d][%s]", index, subIndex,
                    StringUtils.isNullOrEmpty(productKey) ? "" : productKey);
        }
    }

    /**
     * e.g. (0, 1) gives "qualified_promotions[0][qualifications][1]", the same shape summary()
     * builds inline, so both maps share one key layout for qualifications.
     */
    private String qualificationsKey(int sequence, int qualification) {
        return String.format(Locale.US, "qualified_promotions[%d][qualifications][%s]",
                sequence,
                qualification);
    }

    /**
     * e.g. (0, "slug") gives "qualified_promotions[0][slug]".
     */
    private String qualifiedPromotionKey(int sequence, String qualificationKey) {
        return String.format(Locale.US, "qualified_promotions[%d][%s]", sequence,
                StringUtils.isNullOrEmpty(qualificationKey) ? "" : qualificationKey);
    }

    /**
     * e.g. "taxes" gives "receipt[taxes]".
     */
    private String receiptKey(@Nullable String receiptKey) {
        return String.format(Locale.US, "receipt[%s]", StringUtils.isNullOrEmpty(receiptKey) ? "" : receiptKey);
    }

    /**
     * e.g. "store_city" gives "store[store_city]".
     */
    private String storeKey(String storeKey) {
        return String.format(Locale.US, "store[%s]",
                StringUtils.isNullOrEmpty(storeKey) ? "" : storeKey);
    }

    @NonNull
    public SummaryModel backupPhoneMerchant(@Nullable MerchantResult backupPhoneMerchant) {
        this.backupPhoneMerchant = backupPhoneMerchant;
        return this;
    }

    @NonNull
    public SummaryModel bannerId(int bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    /**
     * Builds the e-receipt map from ScanResults, the options' country code and the SDK version; no
     * setter-supplied field is read. LinkedHashMap keeps entries in insertion order, and several
     * string fields are written as "" when empty so their keys are always present.
     */
    @NonNull
    public Map<String, String> eReceipt() {
        Map<String, String> eReceiptMap = new LinkedHashMap<>();
        // Always "true"; no input here can change it.
        eReceiptMap.put(eReceiptKey("save_ereceipt"), Boolean.toString(true));

        final Date purchaseDate = results.receiptDateTime();
        final String countryCode = options.countryCode();
        // Written even when the country code is null, since a LinkedHashMap accepts null values.
        eReceiptMap.put(eReceiptKey("country_code"), countryCode);

        if (purchaseDate != null) {
            final String date = DateUtils.dateToString("dd-MM-yyyy", purchaseDate);
            if (!StringUtils.isNullOrEmpty(date)) {
                eReceiptMap.put(eReceiptKey("purchased_date"), date);
            }

            // Same date with 'T', hours, minutes, seconds and a zone offset appended; both entries
            // are skipped together when no purchase date was read.
            final String time = DateUtils.dateToString("dd-MM-yyyy'T'HH:mm:ssZZZ", purchaseDate);
            if (!StringUtils.isNullOrEmpty(time)) {
                eReceiptMap.put(eReceiptKey("purchased_time"), time);
            }
        }

        final String shippingAddress = results.eReceiptShippingAddress();
        eReceiptMap.put(eReceiptKey("shipping_address"), StringUtils.isNullOrEmpty(shippingAddress) ? "" : shippingAddress);

        final String emailId = results.eReceiptEmailId();
        eReceiptMap.put(eReceiptKey("email_id"), StringUtils.isNullOrEmpty(emailId) ? "" : emailId);

        final String emailProvider = results.eReceiptEmailProvider();
        eReceiptMap.put(eReceiptKey("email_provider"), StringUtils.isNullOrEmpty(emailProvider) ? "" : emailProvider);

        final String orderNumber = results.eReceiptOrderNumber();
        eReceiptMap.put(eReceiptKey("order_number"), StringUtils.isNullOrEmpty(orderNumber) ? "" : orderNumber);

        // A missing purchase type becomes "", matching the other always-present text fields.
        final StringType purchaseType = results.purchaseType();
        if (purchaseType != null) {
            eReceiptMap.put(eReceiptKey("purchase_type"), TypeValueUtils.value(purchaseType));
        } else {
            eReceiptMap.put(eReceiptKey("purchase_type"), "");
        }

        final boolean authenticated = results.eReceiptAuthenticated();
        eReceiptMap.put(eReceiptKey("authenticated"), Boolean.toString(authenticated));

        final String fulfilledBy = results.eReceiptFulfilledBy();
        eReceiptMap.put(eReceiptKey("fulfilled_by"), StringUtils.isNullOrEmpty(fulfilledBy) ? "" : fulfilledBy);

        final String subMerchant = results.eReceiptSubMerchant();
        eReceiptMap.put(eReceiptKey("sub_merchant"), StringUtils.isNullOrEmpty(subMerchant) ? "" : subMerchant);

        final String posSystem = results.eReceiptPOSSystem();
        eReceiptMap.put(eReceiptKey("pos_system"), StringUtils.isNullOrEmpty(posSystem) ? "" : posSystem);

        // When any shipment exists, products are gathered from all shipments in order and
        // results.products() is ignored; otherwise the plain product list is used.
        List<Product> products;
        final List<Shipment> shipments = results.shipments();
        if (!CollectionUtils.isNullOrEmpty(shipments)) {
            products = CollectionUtils.newArrayList(new Product[0]);
            for (Shipment shipment : shipments) {
                final List<Product> shipmentProducts = shipment.products();
                if (!CollectionUtils.isNullOrEmpty(shipmentProducts)) {
                    // Indices run across the combined list, so two products in the first shipment
                    // and three in the second are numbered 0 to 4.
                    products.addAll(shipmentProducts);
                }
            }
        } else {
            products = results.products();
        }

        if (!CollectionUtils.isNullOrEmpty(products)) {
            // The count is the list size, so null entries are counted even though the loop below
            // writes nothing for them.
            eReceiptMap.put(eReceiptKey("product_count"), String.valueOf(products.size()));
            for (int i = 0; i < products.size(); i++) {
                final Product product = products.get(i);
                if (product != null) {
                    final Map<String, String> eProductMap = eProduct(product, i);
                    if (!CollectionUtils.isNullOrEmpty(eProductMap)) {
                        eReceiptMap.putAll(eProductMap);
                    }
                    // Sub-products use the parent's index i and their own j, so a child's keys sit
                    // under its parent.
                    List<Product> subProducts = product.subProducts();
                    if (!CollectionUtils.isNullOrEmpty(subProducts)) {
                        for (int j = 0; j < subProducts.size(); j++) {
                            final Product subProduct = subProducts.get(j);
                            if (subProduct != null) {
                                final Map<String, String> eSubProductMap = eProduct(subProduct, i, j);
                                if (!CollectionUtils.isNullOrEmpty(eSubProductMap)) {
                                    eReceiptMap.putAll(eSubProductMap);
                                }
                            }
                        }
                    }
                }
            }
        }

        final FloatType subtotal = results.subtotal();
        if (subtotal != null) {
            eReceiptMap.put(eReceiptKey("subtotal"), String.valueOf(TypeValueUtils.value(subtotal)));
        }

        final FloatType tax = results.taxes();
        // Tax is always written, while subtotal and total above and below are written only when a
        // value was read.
        eReceiptMap.put(eReceiptKey("tax"), String.valueOf(TypeValueUtils.value(tax)));

        final StringType merchantNameResult = results.merchantName();
        final String merchantName = TypeValueUtils.value(merchantNameResult);
        if (!StringUtils.isNullOrEmpty(merchantName)) {
            eReceiptMap.put(eReceiptKey("merchant_name"), merchantName);
        }

        final String blinkReceiptId = results.blinkReceiptId();
        // Written even when the id is null.
        eReceiptMap.put(eReceiptKey("blink_receipt_id"), blinkReceiptId);

        final String versionName = BlinkReceiptSdk.versionName(context);
        eReceiptMap.put(eReceiptKey("sdk_version"), versionName);

        final FloatType total = results.total();
        if (total != null) {
            eReceiptMap.put(eReceiptKey("total"), String.valueOf(TypeValueUtils.value(total)));
        }
        // Promotions come from the scan results here, not from the qualifiedPromotions field that
        // summary() uses.
        final List<Promotion> eReceiptQualifiedPromotions = results.qualified();
        if (!CollectionUtils.isNullOrEmpty(eReceiptQualifiedPromotions)) {
            for (int i = 0; i < eReceiptQualifiedPromotions.size(); i++) {
                final Promotion qualifiedPromotion = eReceiptQualifiedPromotions.get(i);
                if (qualifiedPromotion != null) {
                    final String slug = qualifiedPromotion.slug();

                    if (!StringUtils.isNullOrEmpty(slug)) {
                        eReceiptMap.put(qualifiedPromotionKey(i, "slug"), slug);
                    }

                    final BigDecimal totalRewardValue = qualifiedPromotion.reward();
                    if (totalRewardValue != null) {
                        // The BigDecimal reward is narrowed to float before printing, e.g. 1.50
                        // becomes "1.5".
                        eReceiptMap.put(qualifiedPromotionKey(i, "total_reward_value"), Float.toString(totalRewardValue.floatValue()));
                    }

                    final List<List<Integer>> qualifications = qualifiedPromotion.qualifications();
                    if (!CollectionUtils.isNullOrEmpty(qualifications)) {
                        for (int j = 0; j < qualifications.size(); j++) {
                            final List<Integer> qualificationList = qualifications.get(j);
                            if (!CollectionUtils.isNullOrEmpty(qualificationList)) {
                                // Joins one qualification list with commas, e.g. [3, 7] becomes
                                // "3,7"; empty lists are skipped, so their index j leaves a gap.
                                final StringBuilder builder = new StringBuilder();
                                for (int q = 0; q < qualificationList.size(); q++) {
                                    if (q != 0) {
                                        builder.append(",");
                                    }
                                    builder.append(qualificationList.get(q));
                                }

                                eReceiptMap.put(qualificationsKey(i, j), builder.toString());
                            }
                        }
                    }
                }
            }
        }

        final String emailSubject = results.eReceiptEmailSubject();
        if (!StringUtils.isNullOrEmpty(emailSubject)) {
            eReceiptMap.put(eReceiptKey("subject"), emailSubject);
        }

        final String currency = results.currencyCode();
        if (!StringUtils.isNullOrEmpty(currency)) {
            eReceiptMap.put(eReceiptKey("currency_code"), currency);
        }
        // Shipping costs are always written as a float string, even with no shipments.
        eReceiptMap.put(eReceiptKey("shipping_costs"), Float.toString(results.eReceiptShippingCosts()));
        return eReceiptMap;
    }

    @Nullable
    public List<String> duplicates() {
        return duplicates;
    }

    @NonNull
    public SummaryModel duplicates(@Nullable List<String> duplicates) {
        this.duplicates = duplicates;
        return this;
    }

    @NonNull
    public SummaryModel fraudulent(boolean fraudulent) {
        this.fraudulent = fraudulent;
        return this;
    }

    @Nullable
    public MerchantResult backupPhoneMerchant() {
        return backupPhoneMerchant;
    }

    @Nullable
    public List<OcrProduct> ocrProducts() {
        return ocrProducts;
    }

    @NonNull
    public SummaryModel ocrProducts(@NonNull List<OcrProduct> ocrProducts) {
        this.ocrProducts = ocrProducts;
        return this;
    }

    @Nullable
    public MerchantResult phoneMerchant() {
        return phoneMerchant;
    }

    public int productsPendingLookup() {
        return productsPendingLookup;
    }

    @NonNull
    public SummaryModel qualifiedPromotions(@Nullable List<Promotion> qualifiedPromotions) {
        this.qualifiedPromotions = qualifiedPromotions;
        return this;
    }

    @NonNull
    public SummaryModel merchant(@Nullable Merchant.MatchTypeWinner merchant) {
        this.merchant = merchant;
        return this;
    }

    @NonNull
    public SummaryModel merchantDetectionResults(@NonNull Map<String, String> merchantDetectionResults) {
        this.merchantDetectionResults = merchantDetectionResults;
        return this;
    }

    @NonNull
    public ScanOptions options() {
        return options;
    }

    @NonNull
    public SummaryModel phoneMerchant(@Nullable MerchantResult phoneMerchant) {
        this.phoneMerchant = phoneMerchant;
        return this;
    }

    @NonNull
    public SummaryModel productsPendingLookup(int productsPendingLookup) {
        this.productsPendingLookup = productsPendingLookup;
        return this;
    }

    @Nullable
    public Boolean pvpCallSucceeded() {
        return pvpCallSucceeded;
    }

    @NonNull
    public SummaryModel pvpCallSucceeded(@Nullable Boolean pvpCallSucceeded) {
        this.pvpCallSucceeded = pvpCallSucceeded;
        return this;
    }

    @Nullable
    public List<Promotion> qualifiedPromotions() {
        return qualifiedPromotions;
    }

    /**
     * Returns the first non-null payment whose card type or card issuer is non-empty, or null when
     * the list is null, empty or has no such entry.
     */
    @Nullable
    private PaymentMethod findPaymentWithCardInfo(@Nullable List<PaymentMethod> payments) {
        if (!CollectionUtils.isNullOrEmpty(payments)) {
            for (PaymentMethod method : payments) {
                if (method != null) {
                    final String cardTypeString = TypeValueUtils.value(method.cardType());
                    final String cardIssuerString = TypeValueUtils.value(method.cardIssuer());
                    if (!StringUtils.isNullOrEmpty(cardTypeString) ||
                            !StringUtils.isNullOrEmpty(cardIssuerString)) {
                        return method;
                    }
                }
            }
        }
        return null;
    }

    @NonNull
    public ScanResults results() {
        return results;
    }

    @Nullable
    public SummaryStats stats() {
        return stats;
    }

    @NonNull
    public SummaryModel stats(@Nullable SummaryStats stats) {
        this.stats = stats;
        return this;
    }

    @Nullable
    public MerchantResult taxIdRetailerMerchant() {
        return taxIdRetailerMatch;
    }

    @NonNull
    public SummaryModel taxIdRetailerMerchant(@Nullable MerchantResult taxIdRetailerMatch) {
        this.taxIdRetailerMatch = taxIdRetailerMatch;
        return this;
    }

    /**
     * Builds the main summary map from the results, options and every setter-supplied field, in a
     * fixed insertion order. Since it is a map, a later put with the same key replaces the earlier
     * value, and merchantDetectionResults is merged last so its entries win.
     */
    @NonNull
    public Map<String, String> summary() {
        Map<String, String> summary = new LinkedHashMap<>();

        // Reads through the accessors into locals that shadow the fields of the same names for the
        // rest of the method.
        ScanResults results = results();
        SummaryStats stats = stats();
        ScanOptions options = options();

        final String clientAppVersion = PackageUtils.versionName(context);
        if (!StringUtils.isNullOrEmpty(clientAppVersion)) {
            summary.put(receiptKey("client_app_version"), clientAppVersion);
        }

        final StringType taxId = results.taxId();
        final String taxIdString = TypeValueUtils.value(taxId);
        if (!StringUtils.isNullOrEmpty(taxIdString)) {
            summary.put(receiptKey("tax_id"), taxIdString);
        }
        final Date purchaseDate = results.receiptDateTime();
        if (purchaseDate != null) {
            final String date = DateUtils.dateToString("dd-MM-yyyy", purchaseDate);
            if (!StringUtils.isNullOrEmpty(date)) {
                summary.put(receiptKey("purchased_date"), date);
            }

            final String time = DateUtils.dateToString("dd-MM-yyyy'T'HH:mm:ssZZZ", purchaseDate);
            if (!StringUtils.isNullOrEmpty(time)) {
                summary.put(receiptKey("purchased_time"), time);
            }
        }

        final Boolean pvpCallSucceeded = pvpCallSucceeded();
        if (pvpCallSucceeded != null) {
            summary.put(receiptKey("pvp_call_succeeded"), String.valueOf(pvpCallSucceeded));
        }

        final String clientUserId = BlinkReceiptSdk.clientUserId();
        summary.put(receiptKey("client_user_id"), StringUtils.isNullOrEmpty(clientUserId) ? "" : clientUserId);

        // With on-device OCR the scan type's name is written, otherwise "user_api"; the try means
        // a failure in either SDK call is logged and only scan_settings is lost.
        try {
            final String scanType = BlinkReceiptSdk.onDeviceOcr() ? BlinkReceiptSdk.scanType().type() : "user_api";
            summary.put(receiptKey("scan_settings"), scanType);
        } catch (Exception e) {
            Timberland.e(e);
        }

        summary.put(receiptKey("is_fraudulent"), String.valueOf(fraudulent));
        summary.put(receiptKey("products_pending_lookup"), String.valueOf(productsPendingLookup()));
        summary.put(receiptKey("banner_id"), String.valueOf(bannerId));

        // barcode is always "" and the two coordinates below are always "0"; nothing in this class
        // sets them.
        summary.put(receiptKey("barcode"), "");

        final int latitude = 0;
        summary.put(receiptKey("latitude"), String.valueOf(latitude));

        final int longitude = 0;
        summary.put(receiptKey("longitude"), String.valueOf(longitude));

        final String countryCode = options.countryCode();
        summary.put(receiptKey("country_code"), countryCode);

        // Written as "true" or "false" from the results' own subtotal check.
        summary.put(receiptKey("sum_prices_equal_subtotal"), String.valueOf(results.subtotalMatches()));

        final String merchantSource = results.merchantSource();
        if (!StringUtils.isNullOrEmpty(merchantSource)) {
            summary.put(receiptKey("merchant_source"), merchantSource);
        }

        final StringType storeNumber = results.storeNumber();
        final String storeNumberString = TypeValueUtils.value(storeNumber);
        if (!StringUtils.isNullOrEmpty(storeNumberString)) {
            summary.put(receiptKey("store_location_number"), storeNumberString);
        }

        if (stats != null) {
            // Three timing figures taken from the stats object: the average OCR time, the frame
            // count and the session duration.
            summary.put(receiptKey("ocr_speed"), Long.toString(stats.averageOcrTime()));
            summary.put(receiptKey("frame_count"), Integer.toString(stats.frameCount()));
            summary.put(receiptKey("session_length"), Long.toString(stats.duration()));
        }

        final List<PaymentMethod> payments = results.paymentMethods();
        if (!CollectionUtils.isNullOrEmpty(payments)) {
            final List<String> paymentMethods = new ArrayList<>();
            for (int i = 0; i < payments.size(); i++) {
                final PaymentMethod paymentMethod = payments.get(i);
                final FloatType price = paymentMethod.amount();
                // payment_price is written for every payment; method, card type and card issuer
                // only when non-empty.
                summary.put(paymentKey(i, "payment_price"), String.valueOf(TypeValueUtils.value(price)));

                final StringType paymentMethodType = paymentMethod.paymentMethod();
                final String paymentMethodString = TypeValueUtils.value(paymentMethodType);
                if (!StringUtils.isNullOrEmpty(paymentMethodString)) {
                    summary.put(paymentKey(i, "payment_method"), paymentMethodString);
                    // Non-empty method names are also collected so they can be joined into one
                    // receipt-level entry.
                    paymentMethods.add(paymentMethodString);
                }

                final StringType cardType = paymentMethod.cardType();
                final String cardTypeString = TypeValueUtils.value(cardType);
                if (!StringUtils.isNullOrEmpty(cardTypeString)) {
                    summary.put(paymentKey(i, "card_type"), cardTypeString);
                }

                final StringType cardIssuer = paymentMethod.cardIssuer();
                final String cardIssuerString = TypeValueUtils.value(cardIssuer);
                if (!StringUtils.isNullOrEmpty(cardIssuerString)) {
                    summary.put(paymentKey(i, "card_issuer"), cardIssuerString);
                }
            }

            if (!CollectionUtils.isNullOrEmpty(paymentMethods)) {
                // e.g. methods "Cash" and "Visa" become "Cash,Visa"; the entry is skipped when no
                // payment named a method.
                summary.put(receiptKey("payment_method"), TextUtils.join(",", paymentMethods));
            }
        }

        // The receipt-level card type and issuer come from the first payment with either value,
        // which need not be the first payment in the list; findPaymentWithCardInfo accepts a null
        // list.
        final PaymentMethod paymentMethod = findPaymentWithCardInfo(payments);
        if (paymentMethod != null) {
            final StringType cardType = paymentMethod.cardType();
            final String cardTypeString = TypeValueUtils.value(cardType);
            if (!StringUtils.isNullOrEmpty(cardTypeString)) {
                summary.put(receiptKey("card_type"), cardTypeString);
            }

            final StringType cardIssuer = paymentMethod.cardIssuer();
            final String cardIssuerString = TypeValueUtils.value(cardIssuer);
            if (!StringUtils.isNullOrEmpty(cardIssuerString)) {
                summary.put(receiptKey("card_issuer"), cardIssuerString);
            }
        }

        final StringType cashierIdResult = results.cashierId();
        final String cashierIdString = TypeValueUtils.value(cashierIdResult);
        if (!StringUtils.isNullOrEmpty(cashierIdString)) {
            summary.put(receiptKey("cashier_id"), cashierIdString);
        }

        final StringType registerIdResult = results.registerId();
        final String registerIdString = TypeValueUtils.value(registerIdResult);
        if (!StringUtils.isNullOrEmpty(registerIdString)) {
            summary.put(receiptKey("register_id"), registerIdString);
        }

        final StringType last4ccResult = results.last4cc();
        final String last4ccString = TypeValueUtils.value(last4ccResult);
        if (!StringUtils.isNullOrEmpty(last4ccString)) {
            summary.put(receiptKey("last_4_cc"), last4ccString);
        }

        // Unlike eReceipt(), only results.products() is used here; shipment products are not
        // gathered.
        final List<Product> products = results.products();
        if (!CollectionUtils.isNullOrEmpty(products)) {
            summary.put(receiptKey("product_count"), String.valueOf(products.size()));
            for (int i = 0; i < products.size(); i++) {
                final Product product = products.get(i);
                if (product != null) {
                    // product() builds the keys for item i, and its sub-products reuse i with
                    // their own j, as in eReceipt().
                    final Map<String, String> productMap = product(product, i);
                    if (!CollectionUtils.isNullOrEmpty(productMap)) {
                        summary.putAll(productMap);
                    }
                    List<Product> subProducts = product.subProducts();
                    if (!CollectionUtils.isNullOrEmpty(subProducts)) {
                        for (int j = 0; j < subProducts.size(); j++) {
                            final Product subProduct = subProducts.get(j);
                            if (subProduct != null) {
                                final Map<String, String> subProductMap = product(subProduct, i, j);
                                if (!CollectionUtils.isNullOrEmpty(subProductMap)) {
                                    summary.putAll(subProductMap);
                                }
                            }
                        }
                    }
                }
            }
        }

        final FloatType subtotalResults = results.subtotal();
        if (subtotalResults != null) {
            summary.put(receiptKey("subtotal"), String.valueOf(TypeValueUtils.value(subtotalResults)));
        }

        final FloatType taxesResult = results.taxes();
        // Taxes are always written, even when subtotal and total are left out.
        summary.put(receiptKey("taxes"), String.valueOf(TypeValueUtils.value(taxesResult)));

        final StringType transactionIdResult = results.transactionId();
        final String transactionIdString = TypeValueUtils.value(transactionIdResult);
        if (!StringUtils.isNullOrEmpty(transactionIdString)) {
            summary.put(receiptKey("transaction_id"), transactionIdString);
        }

        final StringType merchantNameResult = results.merchantName();
        final String merchantNameString = TypeValueUtils.value(merchantNameResult);
        if (!StringUtils.isNullOrEmpty(merchantNameString)) {
            summary.put(receiptKey("merchant_name"), merchantNameString);
            // The same merchant name is written under both receipt[...] and store[...]; address,
            // city, state, zip and phone below are doubled the same way, while country goes only
            // under store.
            summary.put(storeKey("merchant_name"), merchantNameString);
        }

        final String blinkReceiptId = results.blinkReceiptId();
        summary.put(receiptKey("blink_receipt_id"), blinkReceiptId);

        final String versionName = BlinkReceiptSdk.versionName(context);
        summary.put(receiptKey("sdk_version"), versionName);

        final FloatType totalResults = results.total();
        if (totalResults != null) {
            summary.put(receiptKey("total"), String.valueOf(TypeValueUtils.value(totalResults)));
        }

        final StringType storeAddressResult = results.storeAddress();
        final String storeAddressString = TypeValueUtils.value(storeAddressResult);
        if (!StringUtils.isNullOrEmpty(storeAddressString)) {
            summary.put(storeKey("store_address"), storeAddressString);
            summary.put(receiptKey("address"), storeAddressString);
        }

        final StringType storeCityResult = results.storeCity();
        final String storeCityString = TypeValueUtils.value(storeCityResult);
        if (!StringUtils.isNullOrEmpty(storeCityString)) {
            summary.put(storeKey("store_city"), storeCityString);
            summary.put(receiptKey("city"), storeCityString);
        }

        final StringType storeStateResult = results.storeState();
        final String storeStateString = TypeValueUtils.value(storeStateResult);
        if (!StringUtils.isNullOrEmpty(storeStateString)) {
            summary.put(storeKey("store_state"), storeStateString);
            summary.put(receiptKey("state"), storeStateString);
        }

        final StringType storeZipResult = results.storeZip();
        final String storeZipString = TypeValueUtils.value(storeZipResult);
        if (!StringUtils.isNullOrEmpty(storeZipString)) {
            summary.put(storeKey("store_zip_code"), storeZipString);
            summary.put(receiptKey("zip_code"), storeZipString);
        }

        final StringType storeCountryResult = results.storeCountry();
        final String storeCountryString = TypeValueUtils.value(storeCountryResult);
        if (!StringUtils.isNullOrEmpty(storeCountryString)) {
            summary.put(storeKey("store_country"), storeCountryString);
        }

        final StringType storePhoneResult = results.storePhone();
        final String storePhoneString = TypeValueUtils.value(storePhoneResult);
        if (!StringUtils.isNullOrEmpty(storePhoneString)) {
            summary.put(storeKey("store_phone_number"), storePhoneString);
            summary.put(receiptKey("phone_number"), storePhoneString);
        }

        // Store coordinates are always "0" and store_types always "", like the receipt-level
        // coordinates above.
        final int storeLatitude = 0;
        summary.put(storeKey("store_latitude"), String.valueOf(storeLatitude));
        final int storeLongitude = 0;
        summary.put(storeKey("store_longitude"), String.valueOf(storeLongitude));

        summary.put(storeKey("store_types"), "");

        // The merchant block is written only when a match was set; merchant_accepted is then
        // always "true", and confidence is printed as returned.
        if (merchant != null) {
            final MerchantAddress merchantAddress = merchant.getAddress();
            // The formatted address is used only when an address exists and formats to a non-empty
            // string.
            final String merchantLocationLookup = merchantAddress != null ? merchantAddress.toFormattedAddress() : null;
            if (!StringUtils.isNullOrEmpty(merchantLocationLookup)) {
                summary.put(merchantKey("merchant_location_lookup"), merchantLocationLookup);
            }

            summary.put(merchantKey("blink_receipt_id"), results.blinkReceiptId());

            final String source = merchant.getSource().name();
            if (!StringUtils.isNullOrEmpty(source)) {
                summary.put(merchantKey("source"), source);
            }

            if (!StringUtils.isNullOrEmpty(merchant.getGooglePlaceId())) {
                summary.put(merchantKey("google_place_id"), merchant.getGooglePlaceId());
            }

            if (!StringUtils.isNullOrEmpty(merchant.getName())) {
                summary.put(merchantKey("merchant_name"), merchant.getName());
            }

            if (!StringUtils.isNullOrEmpty(merchant.getYelpId())) {
                summary.put(merchantKey("yelp_place_id"), merchant.getYelpId());
            }

            summary.put(merchantKey("merchant_accepted"), String.valueOf(Boolean.TRUE));
            summary.put(merchantKey("confidence"), String.valueOf(merchant.getConfidence()));
        }
        // Written whether or not a merchant was set, so the map shows "false" when no match
        // exists.
        summary.put(merchantKey("got_results"), Boolean.toString(this.merchant != null));

        final List<Coupon> coupons = results.coupons();
        if (!CollectionUtils.isNullOrEmpty(coupons)) {
            for (int i = 0; i < coupons.size(); i++) {
                final Coupon coupon = coupons.get(i);
                final StringType skuType = coupon.sku();
                final String sku = TypeValueUtils.value(skuType);
                if (!StringUtils.isNullOrEmpty(sku)) {
                    summary.put(couponKey(i, "coupon_sku"), sku);
                }

                final StringType descriptionType = coupon.description();
                final String description = TypeValueUtils.value(descriptionType);
                if (!StringUtils.isNullOrEmpty(description)) {
                    summary.put(couponKey(i, "coupon_description"), description);
                }

                // Amount and product_index are always written per coupon, even when sku and
                // description are empty.
                summary.put(couponKey(i, "coupon_amount"), String.valueOf(coupon.amount()));

                summary.put(couponKey(i, "product_index"), String.valueOf(coupon.relatedProductIndex()));

                final CouponType couponType = coupon.type();
                if (couponType != null) {
                    summary.put(couponKey(i, "coupon_type"), couponType.toString());
                }
            }
        }

        // Duplicates are written only when the options ask for duplicate detection, even if the
        // list was set.
        if (options.detectDuplicates()) {
            final List<String> duplicates = duplicates();
            if (!CollectionUtils.isNullOrEmpty(duplicates)) {
                for (int i = 0; i < duplicates.size(); i++) {
                    final String duplicate = duplicates.get(i);
                    if (!StringUtils.isNullOrEmpty(duplicate)) {
                        // The key uses the list position, so empty ids leave gaps: ["a", "", "c"]
                        // gives entries [0] and [2] only.
                        String duplicateKey = String.format(Locale.US, "duplicate_blink_receipt_ids[%d]", i);
                        summary.put(duplicateKey, duplicate);
                    }
                }
            }
        }

        final List<Promotion> qualifiedPromotions = qualifiedPromotions();
        if (!CollectionUtils.isNullOrEmpty(qualifiedPromotions)) {
            for (int i = 0; i < qualifiedPromotions.size(); i++) {
                final Promotion qualifiedPromotion = qualifiedPromotions.get(i);
                if (qualifiedPromotion != null) {
                    final String slug = qualifiedPromotion.slug();

                    if (!StringUtils.isNullOrEmpty(slug)) {
                        summary.put(qualifiedPromotionKey(i, "slug"), slug);
                    }

                    // Any exception while reading or converting the reward is logged, and only
                    // that promotion's reward entry is lost.
                    try {
                        final BigDecimal totalRewardValue = qualifiedPromotion.reward();
                        if (totalRewardValue != null) {
                            summary.put(qualifiedPromotionKey(i, "total_reward_value"), String.valueOf(totalRewardValue.floatValue()));
                        }
                    } catch (Exception e) {
                        Timberland.e(e);
                    }


                    final List<List<Integer>> qualifications = qualifiedPromotion.qualifications();
                    if (!CollectionUtils.isNullOrEmpty(qualifications)) {
                        for (int j = 0; j < qualifications.size(); j++) {
                            final List<Integer> qualificationList = qualifications.get(j);
                            if (!CollectionUtils.isNullOrEmpty(qualificationList)) {
                                // e.g. i 0 and j 2 give
                                // "qualified_promotions[0][qualifications][2]", and a list [4, 9]
                                // is joined to "4,9".
                                String qualificationKey = String.format(Locale.US, qualifiedPromotionKey(i, "qualifications") + "[%d]", j);
                                String qualificationString = TextUtils.join(",", qualificationList);
                                summary.put(qualificationKey, qualificationString);
                            }
                        }
                    }
                }
            }
        }

        final List<OcrProduct> ocrProducts = ocrProducts();
        if (!CollectionUtils.isNullOrEmpty(ocrProducts)) {
            for (int i = 0; i < ocrProducts.size(); i++) {
                final OcrProduct ocrProduct = ocrProducts.get(i);
                if (ocrProduct != null) {
                    // Up to three product-number candidates and three description candidates are
                    // written, each with its count and confidence, and only when its text is
                    // non-empty.
                    final String rpn1 = ocrProduct.sku;

                    if (!(StringUtils.isNullOrEmpty(rpn1))) {
                        summary.put(ocrsKey(i, "rpn_1"), rpn1);
                        summary.put(ocrsKey(i, "rpn_1_count"), String.valueOf(ocrProduct.count));
                        summary.put(ocrsKey(i, "rpn_1_confidence"), String.valueOf(ocrProduct.skuConfidence));
                    }

                    final String rpn2 = ocrProduct.sku2;
                    if (!StringUtils.isNullOrEmpty(rpn2)) {
                        summary.put(ocrsKey(i, "rpn_2"), rpn2);
                        summary.put(ocrsKey(i, "rpn_2_count"), String.valueOf(ocrProduct.count2));
                        summary.put(ocrsKey(i, "rpn_2_confidence"), String.valueOf(ocrProduct.skuConfidence2));
                    }

                    final String rpn3 = ocrProduct.sku3;
                    if (!StringUtils.isNullOrEmpty(rpn3)) {
                        summary.put(ocrsKey(i, "rpn_3"), rpn3);
                        summary.put(ocrsKey(i, "rpn_3_count"), String.valueOf(ocrProduct.count3));
                        summary.put(ocrsKey(i, "rpn_3_confidence"), String.valueOf(ocrProduct.skuConfidence3));
                    }
                    final String rsd1 = ocrProduct.description;
                    if (!StringUtils.isNullOrEmpty(rsd1)) {
                        summary.put(ocrsKey(i, "rsd_1"), rsd1);
                        summary.put(ocrsKey(i, "rsd_1_confidence"), String.valueOf(ocrProduct.descriptionConfidence));
                        summary.put(ocrsKey(i, "rsd_1_count"), String.valueOf(ocrProduct.descriptionCount));
                    }

                    final String rsd2 = ocrProduct.description2;
                    if (!StringUtils.isNullOrEmpty(rsd2)) {
                        summary.put(ocrsKey(i, "rsd_2"), rsd2);
                        summary.put(ocrsKey(i, "rsd_2_confidence"), String.valueOf(ocrProduct.descriptionConfidence2));
                        summary.put(ocrsKey(i, "rsd_2_count"), String.valueOf(ocrProduct.descriptionCount2));
                    }

                    final String rsd3 = ocrProduct.description3;
                    if (!StringUtils.isNullOrEmpty(rsd3)) {
                        summary.put(ocrsKey(i, "rsd_3"), rsd3);
                        summary.put(ocrsKey(i, "rsd_3_confidence"), String.valueOf(ocrProduct.descriptionConfidence3));
                        summary.put(ocrsKey(i, "rsd_3_count"), String.valueOf(ocrProduct.descriptionCount3));
                    }

                    final String fuzzyRpn = ocrProduct.fuzzyRpn;
                    if (!StringUtils.isNullOrEmpty(fuzzyRpn)) {
                        summary.put(ocrsKey(i, "fuzzy_search_rpn"), fuzzyRpn);
                    }
                    // The saved product number prefers the fuzzy match, then the first candidate,
                    // then "": a null fuzzy match with a first candidate "123" gives "123".
                    summary.put(ocrsKey(i, "saved_rpn"), StringUtils.isNullOrEmpty(fuzzyRpn) ? StringUtils.isNullOrEmpty(rpn1) ? "" : rpn1 : fuzzyRpn);

                    final String fuzzyRsd = ocrProduct.fuzzyRsd;
                    if (!StringUtils.isNullOrEmpty(fuzzyRsd)) {
                        summary.put(ocrsKey(i, "fuzzy_search_rsd"), fuzzyRsd);
                    }
                    // Same choice as saved_rpn for the description: fuzzy match, then first
                    // description, then "".
                    summary.put(ocrsKey(i, "saved_rsd"), StringUtils.isNullOrEmpty(fuzzyRsd) ? StringUtils.isNullOrEmpty(rsd1) ? "" : rsd1 : fuzzyRsd);
                }
            }
        }

        // Merged after everything else, so a detection key equal to an earlier summary key
        // replaces that value.
        if (!CollectionUtils.isNullOrEmpty(merchantDetectionResults)) {
            summary.putAll(merchantDetectionResults);
        }

        return summary;
    }

    @Override
    public String toString() {
        // Prints every field, including the Context, options and full scan results, so the text
        // can be long.
        return "SummaryModel{" +
                "stats=" + stats +
                ", merchant=" + merchant +
                ", duplicates=" + duplicates +
                ", qualifiedPromotions=" + qualifiedPromotions +
                ", ocrProducts=" + ocrProducts +
                ", productsPendingLookup=" + productsPendingLookup +
                ", phoneMerchant=" + phoneMerchant +
                ", pvpCallSucceeded=" + pvpCallSucceeded +
                ", backupPhoneMerchant=" + backupPhoneMerchant +
                ", taxIdRetailerMatch=" + taxIdRetailerMatch +
                ", bannerId=" + bannerId +
                ", context=" + context +
                ", options=" + options +
                ", results=" + results +
                ", fraudulent=" + fraudulent +
                ", merchantDetectionResults=" + merchantDetectionResults +
                '}';
    }
}
