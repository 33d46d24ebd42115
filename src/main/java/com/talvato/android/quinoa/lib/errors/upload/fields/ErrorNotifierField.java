/*
 * Describes the reporting client by name, version and url, which Gson writes under those keys.
 * STANDARD holds the default values, and equality is by value over the three strings.
 */
package com.talvato.android.quinoa.lib.errors.upload.fields;

import com.google.gson.annotations.SerializedName;

public class ErrorNotifierField {

    /**
     * One shared instance with final fields, so callers can reuse it instead of building the same
     * three strings each time.
     */
    public static final ErrorNotifierField STANDARD = new ErrorNotifierField("Sense360Quinoa", "1.0.0", "http://www.notifier-home.example");

    @SerializedName("name")
    private final String name;

    @SerializedName("version")
    private final String version;

    @SerializedName("url")
    private final String url;

    public ErrorNotifierField(String name, String version, String url) {
        this.name = name;
        this.version = version;
        this.url = url;
    }

    /**
     * Uses instanceof, so an instance of a subclass can equal this one. Each of the three strings
     * is compared null-safely, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorNotifierField)) return false;

        ErrorNotifierField that = (ErrorNotifierField) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (version != null ? !version.equals(that.version) : that.version != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorNotifierField{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                '}';

    }
}
