/*
 * Pairs a goal with a bonus, both ints read by Gson from the keys goal and bonus, and both 0 when
 * absent. toString prints them, e.g. goal 100 and bonus 10 give staticgoal= 100 staticbonus= 10,
 * and Meter's toString embeds that text.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StaticSwagBucks {
    public static final int $stable = 8;

    @SerializedName("bonus")
    private int bonus;

    @SerializedName("goal")
    private int goal;

    public final int getBonus() {
        return this.bonus;
    }

    public final int getGoal() {
        return this.goal;
    }

    public final void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public final void setGoal(int goal) {
        this.goal = goal;
    }

    @Override
    @NotNull
    public String toString() {
        return "staticgoal= " + this.goal + " staticbonus= " + this.bonus;
    }
}
