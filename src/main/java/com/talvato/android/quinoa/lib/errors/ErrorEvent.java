/*
 * Immutable record of one captured error: exception class name, message, timestamp text, a tag
 * list and up to a few backtrace lines. ErrorManager builds it, and Gson stores it through the
 * annotated keys. When the event is uploaded, writeDetails writes the same keys by hand into a
 * JSON object the caller has already opened. The constructor derives the tags from version, app
 * and origin details, so every event carries them.
 */
package com.talvato.android.quinoa.lib.errors;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.errors.upload.fields.BacktraceLineField;
import com.talvato.android.quinoa.lib.events.IWriteEventDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ErrorEvent implements IWriteEventDetails {

    private static final Tracer TRACER = new Tracer(ErrorEvent.class.getSimpleName());

    @SerializedName("class")
    private final String errorClass;

    @SerializedName("message")
    private final String errorMessage;

    /**
     * Holds whatever string the caller passes; ErrorManager supplies its UTC-formatted time. The
     * key spelling "occuredat" must match the name written in writeDetails.
     */
    @SerializedName("occuredat")
    private final String occuredAt;

    @SerializedName("tags")
    private final String[] tags;

    @SerializedName("backtrace")
    private final BacktraceLineField[] backtrace;

    /**
     * Tags are fixed here in this order: "sdkv:" plus the SDK version, "appv:" plus the app
     * version, the app id, then the error tag if it is non-empty, then the origin tag. For
     * example, the versions "5.4.2" and "1.0", app "x", an empty tag and class
     * "java.lang.IllegalStateException" give [sdkv:5.4.2, appv:1.0, x, partner].
     */
    public ErrorEvent(BacktraceLineField[] backtrace, String errorClass, String errorMessage, String errorTag, String sdkVersionName, String appVersionName, String appId, String occuredAt) {
        this.backtrace = backtrace;
        this.errorClass = errorClass;
        this.errorMessage = errorMessage;
        this.occuredAt = occuredAt;

        List<String> tagsList = new ArrayList<>();
        tagsList.add("sdkv:" + sdkVersionName);
        tagsList.add("appv:" + appVersionName);
        tagsList.add(appId);
        // TextUtils.isEmpty treats null and "" alike, so neither adds a tag.
        if (!TextUtils.isEmpty(errorTag)) {
            tagsList.add(errorTag);
        }
        // A null errorClass throws here. ErrorManager passes the class name with its package, so
        // an error class of the library's own package is tagged "library".
        if(errorClass.startsWith("com.talvato.android.quinoa.lib")) {
            tagsList.add("library");
        } else {
            tagsList.add("partner");
        }
        this.tags = tagsList.toArray(new String[tagsList.size()]);
    }

    /**
     * Compares the strings null-safely and the arrays by content with Arrays.equals. Backtrace
     * entries therefore depend on BacktraceLineField's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorEvent)) {
            return false;
        }

        ErrorEvent that = (ErrorEvent) o;

        if (errorClass != null ? !errorClass.equals(that.errorClass) : that.errorClass != null) {
            return false;
        }
        if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null) {
            return false;
        }
        if (occuredAt != null ? !occuredAt.equals(that.occuredAt) : that.occuredAt != null) {
            return false;
        }
        if (!Arrays.equals(tags, that.tags)) {
            return false;
        }
        return Arrays.equals(backtrace, that.backtrace);
    }

    public BacktraceLineField[] getBacktrace() {
        return backtrace;
    }

    public String getErrorClass() {
        return errorClass;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOccuredAt() {
        return occuredAt;
    }

    public String[] getTags() {
        return tags;
    }

    /**
     * Uses the same five fields as equals, hashing arrays by content, so equal events produce
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = errorClass != null ? errorClass.hashCode() : 0;
        result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
        result = 31 * result + (tags != null ? Arrays.hashCode(tags) : 0);
        result = 31 * result + (backtrace != null ? Arrays.hashCode(backtrace) : 0);
        result = 31 * result + (occuredAt != null ? occuredAt.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorEvent{" +
                "errorClass='" + errorClass + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", occuredAt='" + occuredAt + '\'' +
                ", tags=" + Arrays.toString(tags) +
                ", backtrace=" + Arrays.toString(backtrace) +
                '}';
    }

    /**
     * Expects the writer to be inside an object that the caller opened and will close. Fields go
     * out in the order class, message, tags, backtrace, occuredat, so the output matches what Gson
     * produces from the annotated names.
     */
    @Override
    public void writeDetails(JsonWriter writer) {
        try {
            writer.name("class").value(errorClass).name("message").value(errorMessage);

            writer.name("tags");
            writer.beginArray();
            // Iterates without a null check, which relies on the constructor having filled tags.
            for (String tag : tags) {
                writer.value(tag);
            }
            writer.endArray();

            writer.name("backtrace");
            writer.beginArray();
            // Each backtrace entry gets its own JSON object, and the field writes its own names
            // and values inside it.
            for (BacktraceLineField btf : backtrace) {
                writer.beginObject();
                btf.writeDetails(writer);
                writer.endObject();
            }
            writer.endArray();

            writer.name("occuredat").value(occuredAt);
        } catch (IOException e) {
            TRACER.traceError(e);
        }
    }
}
