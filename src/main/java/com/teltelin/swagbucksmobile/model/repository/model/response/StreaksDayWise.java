/*
 * Maps four JSON keys that are bare numbers, 7, 14, 21 and 31, onto spelled-out int fields, since
 * a Java field name cannot start with a digit. Gson ignores any key not among these four, and a
 * missing key leaves its field at 0.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StreaksDayWise {
    public static final int $stable = 8;

    /**
     * The fields are declared out of numeric order; mapping goes by key name, so their order does
     * not matter.
     */
    @SerializedName("14")
    private int fourteen;

    @SerializedName("7")
    private int seven;

    @SerializedName("31")
    private int thirtyOne;

    @SerializedName("21")
    private int twentyOne;

    public final int getFourteen() {
        return this.fourteen;
    }

    public final int getSeven() {
        return this.seven;
    }

    public final int getThirtyOne() {
        return this.thirtyOne;
    }

    public final int getTwentyOne() {
        return this.twentyOne;
    }

    public final void setFourteen(int fourteen) {
        this.fourteen = fourteen;
    }

    public final void setSeven(int seven) {
        this.seven = seven;
    }

    public final void setThirtyOne(int thirtyOne) {
        this.thirtyOne = thirtyOne;
    }

    public final void setTwentyOne(int twentyOne) {
        this.twentyOne = twentyOne;
    }
}
