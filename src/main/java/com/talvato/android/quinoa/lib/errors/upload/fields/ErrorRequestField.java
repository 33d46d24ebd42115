/*
 * Wraps one ErrorContextField so that Gson nests it under the JSON key "context", and passes
 * equality and hashing through to that context.
 */
package com.talvato.android.quinoa.lib.errors.upload.fields;

import com.google.gson.annotations.SerializedName;

public class ErrorRequestField {

    @SerializedName("context")
    private final ErrorContextField errorContextField;

    public ErrorRequestField(ErrorContextField errorContextField) {
        this.errorContextField = errorContextField;
    }

    /**
     * Equal when both objects wrap equal contexts or both wrap null. The hash is 0 for a null
     * context, which keeps it consistent with that rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorRequestField)) return false;

        ErrorRequestField that = (ErrorRequestField) o;

        return errorContextField != null ? errorContextField.equals(that.errorContextField) : that.errorContextField == null;

    }

    @Override
    public int hashCode() {
        return errorContextField != null ? errorContextField.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErrorRequestField{" +
                "errorContextField=" + errorContextField +
                '}';
    }
}
