/*
 * Holds a member's level record as Gson fills it from the JSON keys active, levelID, levelName,
 * sbEarned and sbToNextLevel. Each field is read and written through plain final getters and
 * setters that do no checks, and toString prints all five values for logging.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MemberLevelInfo {
    public static final int $stable = 8;

    /**
     * Kept as an int, not a boolean, so the JSON must carry a number here; a JSON true or false
     * for this key fails to parse.
     */
    @SerializedName("active")
    private int active;

    @SerializedName("levelID")
    private int levelID;

    /**
     * This is the only reference field; it stays null when the key is absent, and toString then
     * prints levelName='null'.
     */
    @Nullable
    @SerializedName("levelName")
    private String levelName;

    /**
     * Primitive ints default to 0 when their keys are missing, so a 0 here cannot be told apart
     * from an absent value.
     */
    @SerializedName("sbEarned")
    private int sbEarned;

    @SerializedName("sbToNextLevel")
    private int sbToNextLevel;

    public final int getActive() {
        return this.active;
    }

    public final int getLevelID() {
        return this.levelID;
    }

    @Nullable
    public final String getLevelName() {
        return this.levelName;
    }

    public final int getSbEarned() {
        return this.sbEarned;
    }

    public final int getSbToNextLevel() {
        return this.sbToNextLevel;
    }

    public final void setActive(int active) {
        this.active = active;
    }

    public final void setLevelID(int levelID) {
        this.levelID = levelID;
    }

    public final void setLevelName(@Nullable String levelName) {
        this.levelName = levelName;
    }

    public final void setSbEarned(int sbEarned) {
        this.sbEarned = sbEarned;
    }

    public final void setSbToNextLevel(int sbToNextLevel) {
        this.sbToNextLevel = sbToNextLevel;
    }

    @Override
    @NotNull
    public String toString() {
        return "MemberLevelInfo{" +
                "active=" + this.active +
                ", levelID=" + this.levelID +
                ", levelName='" + this.levelName + '\'' +
                ", sbEarned=" + this.sbEarned +
                ", sbToNextLevel=" + this.sbToNextLevel +
                '}';
    }
}
