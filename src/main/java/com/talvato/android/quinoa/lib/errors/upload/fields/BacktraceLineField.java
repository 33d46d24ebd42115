package com.talvato.android.quinoa.lib.errors.upload.fields;

import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One line of an error's backtrace: file, line number and method.
 */
public class BacktraceLineField {

    @SerializedName("file")
    private final String file;

    @SerializedName("lineNumber")
    private final String lineNumber;

    @SerializedName("method")
    private final String method;

    public BacktraceLineField(String file, String lineNumber, String method) {
        this.file = file;
        this.lineNumber = lineNumber;
        this.method = method;
    }

    /** Writes the three pairs into the caller's open object. */
    public void writeDetails(JsonWriter writer) throws IOException {
        writer.name("file").value(file);
        writer.name("lineNumber").value(lineNumber);
        writer.name("method").value(method);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BacktraceLineField)) return false;
        BacktraceLineField that = (BacktraceLineField) o;
        if (file != null ? !file.equals(that.file) : that.file != null) return false;
        if (lineNumber != null ? !lineNumber.equals(that.lineNumber) : that.lineNumber != null) return false;
        return method != null ? method.equals(that.method) : that.method == null;
    }

    @Override
    public int hashCode() {
        int result = file != null ? file.hashCode() : 0;
        result = 31 * result + (lineNumber != null ? lineNumber.hashCode() : 0);
        result = 31 * result + (method != null ? method.hashCode() : 0);
        return result;
    }
}
