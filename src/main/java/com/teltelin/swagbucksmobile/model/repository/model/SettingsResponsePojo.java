/*
 * Settings reply that inherits every Global field for top-level keys. It adds an int code and a
 * message object that Gson reads into a second, separate Global.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SettingsResponsePojo extends Global {
    public static final int $stable = 8;

    @SerializedName("code")
    private int code;

    /**
     * The nested Global and the inherited fields are distinct, and values in one are not copied to
     * the other.
     */
    @Nullable
    @SerializedName("message")
    private Global message;

    public final int getCode() {
        return this.code;
    }

    @Nullable
    public final Global getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(@Nullable Global global) {
        this.message = global;
    }
}
