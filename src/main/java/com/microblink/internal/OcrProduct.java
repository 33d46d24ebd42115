/*
 * Mutable holder for one product line recognised by OCR: up to three candidate descriptions, SKUs
 * and prices with counts and confidences, plus quantity, unit of measure, flags, lookup details,
 * optional info lines and nested sub-products. equals and hashCode use only the line and SKU, so
 * two products on the same line with the same SKU but different prices are equal. matches is a
 * different check: it also requires an equal price and accepts either an equal description or an
 * equal SKU.
 */
package com.microblink.internal;

import java.util.ArrayList;
import java.util.Objects;

import androidx.annotation.Nullable;

public final class OcrProduct {
    public float priceAfterCoupons;
    public float priceAfterConfidence;
    @Nullable
    public String description;
    /**
     * Fields sharing a numeric suffix belong together: description2 pairs with descriptionCount2
     * and descriptionConfidence2, and likewise for 3.
     */
    public int descriptionCount;
    public float descriptionConfidence;
    @Nullable
    public String description2;
    public int descriptionCount2;
    public float descriptionConfidence2;
    @Nullable
    public String description3;
    public int descriptionCount3;
    public float descriptionConfidence3;
    /**
     * Part of equals, hashCode and matches.
     */
    public int line;
    /**
     * Paired with line in equals and hashCode; two null SKUs compare equal through Objects.equals.
     */
    @Nullable
    public String sku;
    public int count;
    public float skuConfidence;
    @Nullable
    public String sku2;
    public int count2;
    public float skuConfidence2;
    public float priceConfidence;
    @Nullable
    public String sku3;
    public int count3;
    public float skuConfidence3;
    /**
     * matches compares this with Float.compare, so 0.0 and -0.0 differ while NaN equals NaN.
     */
    public float price;
    public float price2;
    public float price3;
    @Nullable
    public String partialPrice;
    public float quantity;
    public float quantityConfidence;
    /**
     * Both start at -31000f rather than the float default of 0.
     */
    public float totalPrice = -31000f;
    public float fullPrice = -31000f;
    public float fullPriceConfidence;
    @Nullable
    public String uom;
    public float uomConfidence;
    public float uomAmount;
    public float uomAmountConfidence;
    public float uomPrice;
    public float uomPriceConfidence;
    public boolean ignored;
    public boolean notEligible;
    public float totalPriceConfidence;
    @Nullable
    public ArrayList<OcrAdditionalLine> infoLines;
    @Nullable
    public String brand;
    @Nullable
    public String name;
    @Nullable
    public String imageUrl;
    @Nullable
    public String category;
    @Nullable
    public String upc;
    @Nullable
    public String size;
    @Nullable
    public String rewardsGroup;
    @Nullable
    public String competitorRewardsGroup;
    @Nullable
    public String shippingStatus;
    public boolean voided;
    /**
     * Starts at -1 instead of the double default 0.0.
     */
    public double probability = -1;
    public boolean sensitive;
    @Nullable
    public String fuelType;

    @Nullable
    public String skuPrefix;

    public float skuPrefixConfidence;

    @Nullable
    public String skuPostfix;

    public float skuPostfixConfidence;

    @Nullable
    public String descriptionPrefix;

    public float descriptionPrefixConfidence;

    @Nullable
    public String descriptionPostfix;

    public float descriptionPostfixConfidence;

    /**
     * Nested products of this same type; toString prints each one in full through the list's own
     * toString.
     */
    @Nullable
    public ArrayList<OcrProduct> subProducts;

    @Nullable
    public String fuzzyRsd;

    @Nullable
    public String fuzzyRpn;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        final OcrProduct that = (OcrProduct) o;

        // Prices and descriptions play no part here, so equal objects can still differ under
        // matches.
        return line == that.line && Objects.equals(sku, that.sku);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, keeping equal products in the same
        // bucket.
        return Objects.hash(line, sku);
    }

    /**
     * Example: same line, both prices 2.99, different descriptions but both SKUs null gives true,
     * since Objects.equals(null, null) is true.
     */
    public boolean matches(@Nullable Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        OcrProduct that = (OcrProduct) o;
        return line == that.line && Float.compare(that.price, price) == 0 && (Objects.equals(description, that.description) || Objects.equals(sku, that.sku));
    }

    @Override
    public String toString() {
        // Lists most fields; the prefix and postfix fields are left out.
        return "OcrProduct{" +
                "priceAfterCoupons=" + priceAfterCoupons +
                ", priceAfterConfidence=" + priceAfterConfidence +
                ", description='" + description + '\'' +
                ", descriptionCount=" + descriptionCount +
                ", descriptionConfidence=" + descriptionConfidence +
                ", description2='" + description2 + '\'' +
                ", descriptionCount2=" + descriptionCount2 +
                ", descriptionConfidence2=" + descriptionConfidence2 +
                ", description3='" + description3 + '\'' +
                ", descriptionCount3=" + descriptionCount3 +
                ", descriptionConfidence3=" + descriptionConfidence3 +
                ", line=" + line +
                ", sku='" + sku + '\'' +
                ", count=" + count +
                ", skuConfidence=" + skuConfidence +
                ", sku2='" + sku2 + '\'' +
                ", count2=" + count2 +
                ", skuConfidence2=" + skuConfidence2 +
                ", priceConfidence=" + priceConfidence +
                ", sku3='" + sku3 + '\'' +
                ", count3=" + count3 +
                ", skuConfidence3=" + skuConfidence3 +
                ", price=" + price +
                ", price2=" + price2 +
                ", price3=" + price3 +
                ", partialPrice='" + partialPrice + '\'' +
                ", quantity=" + quantity +
                ", quantityConfidence=" + quantityConfidence +
                ", totalPrice=" + totalPrice +
                ", fullPrice=" + fullPrice +
                ", fullPriceConfidence=" + fullPriceConfidence +
                ", uom='" + uom + '\'' +
                ", uomConfidence=" + uomConfidence +
                ", uomAmount=" + uomAmount +
                ", uomAmountConfidence=" + uomAmountConfidence +
                ", uomPrice=" + uomPrice +
                ", uomPriceConfidence=" + uomPriceConfidence +
                ", ignored=" + ignored +
                ", notEligible=" + notEligible +
                ", totalPriceConfidence=" + totalPriceConfidence +
                ", infoLines=" + infoLines +
                ", brand='" + brand + '\'' +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", category='" + category + '\'' +
                ", upc='" + upc + '\'' +
                ", size='" + size + '\'' +
                ", rewardsGroup='" + rewardsGroup + '\'' +
                ", competitorRewardsGroup='" + competitorRewardsGroup + '\'' +
                ", shippingStatus='" + shippingStatus + '\'' +
                ", fuzzyRsd='" + fuzzyRsd + '\'' +
                ", fuzzyRpn='" + fuzzyRpn + '\'' +
                ", voided=" + voided +
                ", probability=" + probability +
                ", sensitive=" + sensitive +
                ", fuelType='" + fuelType + '\'' +
                ", subProducts=" + subProducts +
                '}';
    }
}
