/*
 * Gson-mapped pair of integer values, goal and bonus, with getters, setters and a readable
 * toString.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PersonalSwagBucks {
    public static final int $stable = 8;
    @SerializedName("goal")
    private int goal;
    @SerializedName("bonus")
    private int bonus;

    public final int getGoal() {
        return goal;
    }

    public final void setGoal(int goal) {
        this.goal = goal;
    }

    public final int getBonus() {
        return bonus;
    }

    public final void setBonus(int bonus) {
        this.bonus = bonus;
    }

    @Override
    @NotNull
    public String toString() {
        // For goal 500 and bonus 25 this yields "goal= 500 bonus= 25"; the space after each equals
        // sign is part of the format.
        return "goal= " + this.goal + " bonus= " + this.bonus;
    }
}
