/*
 * Holds the JSON request body for one uploaded error, which Gson writes with four top-level keys:
 * error, notifier, request and server. ErrorUploader builds one per ErrorEvent and serializes it
 * with GlobalGson. equals, hashCode and toString all cover the same four fields and treat null
 * fields as ordinary values. Two payloads with equal fields therefore compare equal and hash
 * alike.
 */
package com.talvato.android.quinoa.lib.errors.upload;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.errors.ErrorEvent;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorNotifierField;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorRequestField;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorServerField;

public class ErrorPayload
{
    /**
     * SerializedName fixes the JSON key, so renaming the Java field does not change the wire
     * format.
     */
    @SerializedName("error")
    private final ErrorEvent errorField;
    @SerializedName("notifier")
    private final ErrorNotifierField notifierField;
    @SerializedName("request")
    private final ErrorRequestField requestField;
    @SerializedName("server")
    private final ErrorServerField errorServerField;

    public ErrorPayload(ErrorEvent errorField,
                        ErrorNotifierField notifierField,
                        ErrorRequestField requestField,
                        ErrorServerField errorServerField)
    {
        this.errorField = errorField;
        this.notifierField = notifierField;
        this.requestField = requestField;
        this.errorServerField = errorServerField;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof ErrorPayload)) return false;

        ErrorPayload that = (ErrorPayload) o;

        // Null-tolerant comparison: two null fields count as equal, while one null and one
        // non-null field make the payloads unequal.
        if (notifierField != null ? !notifierField.equals(that.notifierField) : that.notifierField != null)
        {
            return false;
        }
        if (errorField != null ? !errorField.equals(that.errorField) : that.errorField != null)
        {
            return false;
        }
        if (requestField != null ? !requestField.equals(that.requestField) : that.requestField != null)
        {
            return false;
        }
        // The last field's comparison is returned directly; reaching it means the first three
        // fields already matched.
        return errorServerField != null ? errorServerField.equals(that.errorServerField) : that.errorServerField == null;

    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier hash, with a null field contributing 0. Example: if notifier
        // hashes to 1 and the rest are null, the steps give 1, 31, 961, then 29791.
        int result = notifierField != null ? notifierField.hashCode() : 0;
        result = 31 * result + (errorField != null ? errorField.hashCode() : 0);
        result = 31 * result + (requestField != null ? requestField.hashCode() : 0);
        result = 31 * result + (errorServerField != null ? errorServerField.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Each field is written with its own toString, and a null field prints as "null".
        return "ErrorPayload{" +
                "notifierField=" + notifierField +
                ", errorField=" + errorField +
                ", requestField=" + requestField +
                ", errorServerField=" + errorServerField +
                '}';
    }
}
