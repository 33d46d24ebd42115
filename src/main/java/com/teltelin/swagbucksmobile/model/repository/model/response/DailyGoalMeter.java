/*
 * Extends GeneralResponse with two int counters, an active flag and three nullable nested objects,
 * each bound to its JSON key by a Gson @SerializedName. Missing primitives read as 0 or false and
 * missing objects as null; the status accessors defer to the superclass.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class DailyGoalMeter extends GeneralResponse {
    public static final int $stable = 8;

    /**
     * Each annotation pins the JSON key, so renaming a field here keeps it bound; only changing
     * the annotation string changes which key Gson reads.
     */
    @SerializedName("consecutiveDays")
    private int consecutiveDays;

    @SerializedName("currentMonthBonus")
    private int currentMonthBonus;

    /**
     * The key is active while the field is isActive; without the annotation Gson would look for
     * isActive and leave this false.
     */
    @SerializedName("active")
    private boolean isActive;

    @SerializedName("memberLevelInfo")
    @Nullable
    private MemberLevelInfo memberLevelInfo;

    @SerializedName("meter")
    @Nullable
    private Meter meter;

    @SerializedName("streaks")
    @Nullable
    private Streaks streaks;

    public final int getConsecutiveDays() {
        return this.consecutiveDays;
    }

    public final int getCurrentMonthBonus() {
        return this.currentMonthBonus;
    }

    @Nullable
    public final MemberLevelInfo getMemberLevelInfo() {
        return this.memberLevelInfo;
    }

    @Nullable
    public final Meter getMeter() {
        return this.meter;
    }

    /**
     * Adds nothing to the superclass; the value is whatever GeneralResponse stores.
     */
    @Override
    public int getStatus() {
        return super.getStatus();
    }

    @Nullable
    public final Streaks getStreaks() {
        return this.streaks;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setConsecutiveDays(int consecutiveDays) {
        this.consecutiveDays = consecutiveDays;
    }

    public final void setCurrentMonthBonus(int currentMonthBonus) {
        this.currentMonthBonus = currentMonthBonus;
    }

    public final void setMemberLevelInfo(@Nullable MemberLevelInfo memberLevelInfo) {
        this.memberLevelInfo = memberLevelInfo;
    }

    public final void setMeter(@Nullable Meter meter) {
        this.meter = meter;
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(status);
    }

    public final void setStreaks(@Nullable Streaks streaks) {
        this.streaks = streaks;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints only meter and memberLevelInfo through their own toString; a null one appears as
        // the text null, as in "meter= null", and the other fields are left out.
        return "meter= " + this.meter + "\nmemberLevelInfo= " + this.memberLevelInfo;
    }
}
