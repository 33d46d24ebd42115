/*
 * Holds a meter reading parsed by Gson: a current swagbucks count plus lower, upper and static
 * goals, each a StaticSwagBucks with a goal and a bonus, and a PersonalSwagBucks block. The
 * accessors pass values through unchanged. toString joins swagbucks with the two goal objects' own
 * toString output and leaves out the personal and static parts.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class Meter {
    public static final int $stable = 8;

    @Nullable
    @SerializedName("lowerGoal")
    private StaticSwagBucks lowerGoal;

    @Nullable
    @SerializedName("personal")
    private PersonalSwagBucks personalSwagBucks;

    @Nullable
    @SerializedName("static")
    private StaticSwagBucks staticbucks;

    /**
     * Defaults to 0 if the key is missing.
     */
    @SerializedName("swagbucks")
    private int swagbucks;

    @Nullable
    @SerializedName("upperGoal")
    private StaticSwagBucks upperGoal;

    @Nullable
    public final StaticSwagBucks getLowerGoal() {
        return this.lowerGoal;
    }

    @Nullable
    public final PersonalSwagBucks getPersonalSwagBucks() {
        return this.personalSwagBucks;
    }

    @Nullable
    public final StaticSwagBucks getStaticbucks() {
        return this.staticbucks;
    }

    public final int getSwagbucks() {
        return this.swagbucks;
    }

    @Nullable
    public final StaticSwagBucks getUpperGoal() {
        return this.upperGoal;
    }

    public final void setLowerGoal(@Nullable StaticSwagBucks staticSwagBucks) {
        this.lowerGoal = staticSwagBucks;
    }

    public final void setPersonalSwagBucks(@Nullable PersonalSwagBucks personalSwagBucks) {
        this.personalSwagBucks = personalSwagBucks;
    }

    public final void setStaticbucks(@Nullable StaticSwagBucks staticSwagBucks) {
        this.staticbucks = staticSwagBucks;
    }

    public final void setSwagbucks(int swagbucks) {
        this.swagbucks = swagbucks;
    }

    public final void setUpperGoal(@Nullable StaticSwagBucks staticSwagBucks) {
        this.upperGoal = staticSwagBucks;
    }

    @Override
    @NotNull
    public String toString() {
        // A null goal prints as the word null, e.g. swagbucks= 40 lowerGoal= staticgoal= 50
        // staticbonus= 5 upperGoal= null.
        return "swagbucks= " + this.swagbucks +
                " lowerGoal= " + this.lowerGoal +
                " upperGoal= " + this.upperGoal;
    }
}
