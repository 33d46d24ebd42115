/*
 * Gson model for one informational receipt line, which LinuxInfoLineMapper turns into an
 * OcrAdditionalLine; text and type stay null when their keys are missing, and the mapper checks
 * for that before reading them.
 */
package com.microblink.internal.services.linux;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.StringType;

import androidx.annotation.Nullable;

public final class InfoLine {

    @SerializedName("line")
    private int     line;

    @SerializedName("text")
    private StringType    text;

    @SerializedName("type")
    private StringType    type;

    public int line() {
        return line;
    }

    @Nullable
    public StringType text() {
        return text;
    }

    @Override
    public String toString() {
        return "InfoLine{" +
                "line=" + line +
                ", text=" + text +
                ", type=" + type +
                '}';
    }

    @Nullable
    public StringType type() {
        return type;
    }
}
