/*
 * Builds one Product, wrapped in a ProductSummary, from an OCR product and its
 * product-intelligence result. Catalog data such as brand, category, UPC and the taxonomy fields
 * come from result.product(), while prices, quantity, SKU, description and line come from the OCR
 * product. Either side may be absent, and its fields then keep the defaults declared in transform.
 * Sub-products are built by calling transform recursively, pairing each sub-result with the OCR
 * sub-product at its index. ScanOptions decides whether sensitive items are reduced to a bare
 * placeholder.
 */
package com.microblink.internal;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.microblink.ScanOptions;
import com.microblink.core.AdditionalLine;
import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.PricingUtils;
import com.microblink.core.internal.ProductIntelProductMapper;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.core.internal.services.ProductIntelProduct;
import com.microblink.core.internal.services.ProductIntelResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public class ProductIntelligenceResultMapper implements Mapper<ProductSummary, Pair<OcrProduct, ProductIntelResult>> {

    @NonNull
    private final ScanOptions options;
    /**
     * Supplied by the caller, and used only when the OCR product has info lines.
     */
    @NonNull
    private final Mapper<List<AdditionalLine>, List<OcrAdditionalLine>> additionalLinesMapper;


    public ProductIntelligenceResultMapper(@NonNull ScanOptions options,
                                    @NonNull Mapper<List<AdditionalLine>, List<OcrAdditionalLine>> additionalLinesMapper) {
        this.options = options;
        this.additionalLinesMapper = additionalLinesMapper;
    }

    @Nullable
    @Override
    public ProductSummary transform(@NonNull Pair<OcrProduct, ProductIntelResult> value) {
        OcrProduct ocrProduct = value.first;
        ProductIntelResult result = value.second;
        // A null OCR product on its own is accepted. The Product is then built from intelligence
        // data only, with line -1, fullPrice -1, totalPrice -1, and no unit price or quantity.
        if (result == null) return null;
        Mapper<List<Product>, List<ProductIntelProduct>> listProductIntelProductMapper = new ProductIntelProductMapper();
        // -10 marks a result whose index could not be decoded
        if (result.productIndex() == -10) {
            Timberland.w("Invalid product intel index");
            return null;
        }

        String sector = null, department = null, majorCategory = null;
        String subCategory = null, itemType = null;
        Map<String, String> extendedFields = null;
        List<Map<String, String>> attributes = null;
        List<Product> possibleProducts;
        // Possible matches are mapped only when present; otherwise the field stays null rather
        // than an empty list.
        List<ProductIntelProduct> possibleMatches = result.possibleMatches();
        if (!CollectionUtils.isNullOrEmpty(possibleMatches))
            possibleProducts = listProductIntelProductMapper.transform(possibleMatches);
        else
            possibleProducts = null;
        String brand = null, category = null, upc = null, imageUrl = null, name = null, size = null, rewardsGroup = null;
        String competitorRewardsGroup = null, fuzzyRepresentativeSkuDescription = null, fuzzyRepresentativeProductNumber = null, blinkReceiptBrand = null, blinkReceiptCategory = null;
        // Stays -1 when the result carries no product.
        double probability = -1.0;

        ProductIntelProduct p = result.product();
        if (p != null) {
            brand = p.brand();
            category = p.category();
            upc = p.upc();
            imageUrl = p.imageUrl();
            name = p.productName();
            size = p.size();
            rewardsGroup = p.rewardsGroup();
            competitorRewardsGroup = p.competitorRewardsGroup();
            probability = p.probability();
            blinkReceiptBrand = p.blinkReceiptBrand();
            blinkReceiptCategory = p.blinkReceiptCategory();
            // The fuzzy description and product number are read from the result, not from p, but
            // only when p exists. A result with fuzzy values and no product therefore leaves both
            // null.
            fuzzyRepresentativeSkuDescription = result.fuzzyRsd();
            fuzzyRepresentativeProductNumber = result.fuzzyRpn();
            extendedFields = p.extendedFields();

            attributes = p.attributes();
            sector = p.sector();
            department = p.department();
            majorCategory = p.majorCategory();
            subCategory = p.subCategory();

            itemType = p.itemType();
        }
        // Both prices default to -1 and are overwritten only by values PricingUtils accepts as
        // valid. descriptionConfidence and unitOfMeasureConfidence start at 0, while
        // productNumberConfidence starts at -1.
        float price = -1.0F, totalPrice = -1.0F;
        FloatType unitPrice = null;
        FloatType mappedQuantity = null;
        FloatType priceAfterCoupons = null;
        List<AdditionalLine> additionalLines = null;
        String unitOfMeasure = null;
        StringType descriptionPrefix = null, descriptionPostfix = null, skuPrefix = null, skuPostfix = null;
        int line = -1;
        List<Product> subProducts = null;
        boolean voided = false;
        String productNumber = null, description = null, shippingStatus = null, fuelType = null;
        float descriptionConfidence = 0, productNumberConfidence = -1.0F, unitOfMeasureConfidence = 0;
        try {
            if (ocrProduct != null) {
                // Written back onto the OcrProduct object, so anyone else holding it sees the
                // result's sensitivity and fuzzy values. When the result had no product, the fuzzy
                // fields are set to null here.
                ocrProduct.sensitive = result.sensitive();
                ocrProduct.fuzzyRsd = fuzzyRepresentativeSkuDescription;
                ocrProduct.fuzzyRpn = fuzzyRepresentativeProductNumber;
                voided = ocrProduct.voided;
                unitPrice = new FloatType(ocrProduct.price, ocrProduct.priceConfidence);
                mappedQuantity = new FloatType(ocrProduct.quantity, ocrProduct.quantityConfidence);
                productNumber = ocrProduct.sku;
                productNumberConfidence = ocrProduct.skuConfidence;
                description = ocrProduct.description;
                descriptionConfidence = ocrProduct.descriptionConfidence;
                unitOfMeasure = ocrProduct.uom;
                unitOfMeasureConfidence = ocrProduct.uomConfidence;
                line = ocrProduct.line;
                if (PricingUtils.valid(ocrProduct.fullPrice))
                    price = ocrProduct.fullPrice;

                if (PricingUtils.valid(ocrProduct.totalPrice))
                    totalPrice = ocrProduct.totalPrice;

                shippingStatus = ocrProduct.shippingStatus;
                fuelType = ocrProduct.fuelType;
                if (!CollectionUtils.isNullOrEmpty(ocrProduct.infoLines))
                    additionalLines = additionalLinesMapper.transform(ocrProduct.infoLines);

                priceAfterCoupons = new FloatType(ocrProduct.priceAfterCoupons, ocrProduct.priceAfterConfidence);

                // The sub-product list is created only when the OCR product has sub-products, so
                // it is null otherwise. It can still end up empty when the result has no
                // sub-results or none of them map.
                if (!CollectionUtils.isNullOrEmpty(ocrProduct.subProducts)) {
                    subProducts = new ArrayList<>();
                    List<ProductIntelResult> subIntelResults = result.subproducts();
                    final ArrayList<OcrProduct> ocrSubProducts = ocrProduct.subProducts;
                    if (!CollectionUtils.isNullOrEmpty(subIntelResults)) {
                        for (final ProductIntelResult subIntelResult : subIntelResults) {
                            final int index = subIntelResult.productIndex();
                            // Each sub-result's productIndex selects an OCR sub-product by
                            // position. An index outside the list, such as 3 for a two-element
                            // list, pairs the sub-result with null, and the recursive call still
                            // builds a Product from intelligence data alone. The -10 marker also
                            // gives null here, and the recursive call then returns null, so that
                            // entry is skipped.
                            OcrProduct sub = ocrSubProducts != null && index >= 0 && index < ocrSubProducts.size() ? ocrSubProducts.get(index) : null;
                            ProductSummary ps = transform(new Pair<>(sub, subIntelResult));
                            Product subProduct = ps != null ? ps.product() : null;
                            if (subProduct != null)
                                subProducts.add(subProduct);
                        }
                    }
                }
                // Prefix and postfix parts become StringType values only when non-empty; missing
                // or empty strings leave them null.
                String prefix = ocrProduct.descriptionPrefix, postfix = ocrProduct.descriptionPostfix;
                if (!StringUtils.isNullOrEmpty(prefix)) {
                    descriptionPrefix = TypeValueUtils.valueOf(prefix, ocrProduct.descriptionPrefixConfidence);
                }
                if (!StringUtils.isNullOrEmpty(postfix))
                    descriptionPostfix = TypeValueUtils.valueOf(postfix, ocrProduct.descriptionPostfixConfidence);

                String skuUniqueIdPrefix = ocrProduct.skuPrefix, skuUniqueIdPostfix = ocrProduct.skuPostfix;
                if (!StringUtils.isNullOrEmpty(skuUniqueIdPrefix))
                    skuPrefix = TypeValueUtils.valueOf(skuUniqueIdPrefix, ocrProduct.skuPrefixConfidence);
                if (!StringUtils.isNullOrEmpty(skuUniqueIdPostfix))
                    skuPostfix = TypeValueUtils.valueOf(skuUniqueIdPostfix, ocrProduct.skuPostfixConfidence);
            }

            boolean sensitive = result.sensitive();
            // Hiding needs both the filter option and the result's sensitive flag. For example,
            // filter on with sensitive true hides the item, while filter off never hides it.
            boolean hideForSensitive = options.filterSensitiveData() && sensitive;
            Product.Builder builder = Product.newBuilder().line(line);

            // When hiding, the Product keeps only its line and sensitive=true. Otherwise a
            // non-empty fuzzy product number or description replaces the OCR SKU or description
            // and is stored without a confidence; an empty one falls back to the OCR text with its
            // own confidence.
            if (hideForSensitive) builder = builder.sensitive(true);
            else
                builder = builder.productNumber(!StringUtils.isNullOrEmpty(fuzzyRepresentativeProductNumber) ? new StringType(fuzzyRepresentativeProductNumber) : new StringType(productNumber, productNumberConfidence))
                        .description(!StringUtils.isNullOrEmpty(fuzzyRepresentativeSkuDescription) ? new StringType(fuzzyRepresentativeSkuDescription) : new StringType(description, descriptionConfidence))
                        .quantity(mappedQuantity)
                        .unitPrice(unitPrice)
                        .unitOfMeasure(new StringType(unitOfMeasure, unitOfMeasureConfidence))
                        .totalPrice(new FloatType(totalPrice))
                        .fullPrice(price)
                        .productName(name)
                        .brand(brand)
                        .category(category)
                        .size(size)
                        .rewardsGroup(rewardsGroup)
                        .competitorRewardsGroup(competitorRewardsGroup)
                        .upc(upc)
                        .imageUrl(imageUrl)
                        .additionalLines(additionalLines)
                        .priceAfterCoupons(priceAfterCoupons)
                        .shippingStatus(shippingStatus)
                        .voided(voided)
                        .probability(probability)
                        .possibleProducts(possibleProducts)
                        .subProducts(subProducts)
                        .sensitive(sensitive)
                        .blinkReceiptBrand(blinkReceiptBrand)
                        .blinkReceiptCategory(blinkReceiptCategory)
                        .extendedFields(extendedFields)
                        .fuelType(fuelType)
                        .descriptionPrefix(descriptionPrefix)
                        .descriptionPostfix(descriptionPostfix)
                        .skuPrefix(skuPrefix)
                        .skuPostfix(skuPostfix)
                        .attributes(attributes)
                        .sector(sector)
                        .department(department)
                        .majorCategory(majorCategory)
                        .subCategory(subCategory)
                        .itemType(itemType);
            Product product = builder.build();
            return new ProductSummary().ocrProduct(ocrProduct).result(result).product(product);
        } catch (Exception e) {
            // An exception anywhere above, including in the additional-lines mapper, is logged and
            // turns into null. A failure inside a sub-product's own call is caught in that call
            // and drops only that sub-product.
            Timberland.e(e);
            return null;
        }
    }
}
