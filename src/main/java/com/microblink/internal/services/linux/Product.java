/*
 * Holds one product line decoded by Gson from a JSON response, with each field bound to the key
 * named in its SerializedName annotation. Keys absent from the JSON leave object fields null,
 * booleans false and line at 0, which is why most getters are marked Nullable. A product can hold
 * a subProducts list of the same type, so the structure nests to any depth. Getters hand back the
 * stored references, and toString prints the fields and descends into infoLines and subProducts.
 */
package com.microblink.internal.services.linux;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.FloatType;
import com.microblink.core.StringType;

import java.util.List;

import androidx.annotation.Nullable;

public final class Product {

    @SerializedName("fuel_type")
    private String fuelType;

    @SerializedName("rpn_postfix")
    private String rpnPostfix;

    /**
     * This key is camelCase while others such as fuel_type are snake_case; the annotation value
     * must match the JSON key exactly or the field stays null.
     */
    @SerializedName("infoLines")
    private List<InfoLine> infoLines;

    @SerializedName("rsd")
    private StringType rsd;

    @SerializedName("uom")
    private StringType uom;

    @SerializedName("ignored")
    private boolean ignored;

    @SerializedName("price")
    private FloatType price;

    @SerializedName("rpn")
    private StringType rpn;

    /**
     * The rsd prefix and postfix arrive as separate plain strings beside the rsd value; nothing in
     * this class joins them to rsd.
     */
    @SerializedName("rsd_postfix")
    private String rsdPostfix;

    @SerializedName("not_eligible")
    private boolean notEligible;

    @SerializedName("uomAmount")
    private FloatType uomAmount;

    @SerializedName("uomPrice")
    private FloatType uomPrice;

    @SerializedName("fullPrice")
    private FloatType fullPrice;

    @SerializedName("totalPrice")
    private FloatType totalPrice;

    @SerializedName("qty")
    private FloatType quantity;

    @SerializedName("rsd_prefix")
    private String rsdPrefix;

    @SerializedName("rpn_prefix")
    private String rpnPrefix;

    /**
     * A primitive int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("line")
    private int line;

    /**
     * Each entry is a full Product that may carry its own subProducts, so code walking this list
     * must handle any depth.
     */
    @SerializedName("subProducts")
    private List<Product> subProducts;

    @Nullable
    public String fuelType() {
        return fuelType;
    }

    @Nullable
    public String rpnPostfix() {
        return rpnPostfix;
    }

    @Nullable
    public List<InfoLine> infoLines() {
        return infoLines;
    }

    @Nullable
    public StringType rsd() {
        return rsd;
    }

    @Nullable
    public StringType uom() {
        return uom;
    }

    public boolean ignored() {
        return ignored;
    }

    @Nullable
    public FloatType price() {
        return price;
    }

    @Nullable
    public StringType rpn() {
        return rpn;
    }

    @Nullable
    public String rsdPostfix() {
        return rsdPostfix;
    }

    public boolean notEligible() {
        return notEligible;
    }

    @Nullable
    public FloatType uomPrice() {
        return uomPrice;
    }

    @Nullable
    public FloatType fullPrice() {
        return fullPrice;
    }

    @Nullable
    public FloatType totalPrice() {
        return totalPrice;
    }

    @Nullable
    public FloatType quantity() {
        return quantity;
    }

    @Nullable
    public String rsdPrefix() {
        return rsdPrefix;
    }

    @Nullable
    public String rpnPrefix() {
        return rpnPrefix;
    }

    public int line() {
        return line;
    }

    /**
     * Returns the decoded list itself, not a copy, so changes made through it alter this product.
     */
    @Nullable
    public List<Product> subProducts() {
        return subProducts;
    }

    @Override
    public String toString() {
        // Nested products print through their own toString, so the output grows with the depth and
        // size of subProducts.
        return "Product{" +
                "line=" + line +
                ", fullPrice=" + fullPrice +
                ", price=" + price +
                ", quantity=" + quantity +
                ", fuelType='" + fuelType + '\'' +
                ", rpn=" + rpn +
                ", rsd=" + rsd +
                ", totalPrice=" + totalPrice +
                ", uom=" + uom +
                ", uomPrice=" + uomPrice +
                ", uomAmount=" + uomAmount +
                ", infoLines=" + infoLines +
                ", ignored=" + ignored +
                ", notEligible=" + notEligible +
                ", rsdPrefix=" + rsdPrefix +
                ", rsdPostfix=" + rsdPostfix +
                ", rpnPrefix=" + rpnPrefix +
                ", rpnPostfix=" + rpnPostfix +
                ", subProducts=" + subProducts +
                '}';
    }
}
