package com.talvato.android.quinoa.lib.errors.upload.fields;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload naming the release stage the error comes from.
 */
public class ErrorServerField {

    @SerializedName("environment")
    private final String environment;

    public ErrorServerField() {
        this("production");
    }

    public ErrorServerField(String environment) {
        this.environment = environment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorServerField)) return false;
        ErrorServerField that = (ErrorServerField) o;
        return environment != null ? environment.equals(that.environment) : that.environment == null;
    }

    @Override
    public int hashCode() {
        return environment != null ? environment.hashCode() : 0;
    }
}
