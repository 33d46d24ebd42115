/*
 * Holds one discount entry that Gson parses from the recognition response JSON, and
 * LinuxResultsTransformer passes it to LinuxDiscountMapper. Each field is filled from the key in
 * its SerializedName annotation and read through the matching accessor. Object fields stay null
 * when their key is absent.
 */
package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.FloatType;
import com.microblink.core.StringType;

import androidx.annotation.Nullable;

public class Discount {

    @SerializedName("description")
    private StringType  description;

    @SerializedName("line")
    private int         line;

    @SerializedName("price")
    private FloatType   price;

    @SerializedName("sku")
    private StringType  sku;

    @SerializedName("type")
    private StringType  type;

    @Nullable
    public StringType description() {
        return description;
    }

    public int line() {
        return line;
    }

    @Nullable
    public FloatType price() {
        return price;
    }

    @Nullable
    public StringType sku() {
        return sku;
    }

    @NonNull
    @Override
    public String toString() {
        return "Discount{" +
                "description=" + description +
                ", line=" + line +
                ", price=" + price +
                ", sku=" + sku +
                ", type=" + type +
                '}';
    }

    @Nullable
    public StringType type() {
        return type;
    }

}
