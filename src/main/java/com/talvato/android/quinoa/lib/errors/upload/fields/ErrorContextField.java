/*
 * Holds the user and device details that Gson writes as a JSON object under the snake_case keys
 * given by each SerializedName, and gives them value equality. All five fields are final and set
 * once in the constructor, so an instance never changes after it is built.
 */
package com.talvato.android.quinoa.lib.errors.upload.fields;

import com.google.gson.annotations.SerializedName;

public class ErrorContextField {

    @SerializedName("user_email")
    private final String userEmail;

    @SerializedName("user_id")
    private final int userId;

    @SerializedName("device_type")
    private final String deviceType;

    @SerializedName("gms_version")
    private final int gmsVersion;

    @SerializedName("android_version")
    private final int androidVersion;

    public ErrorContextField(String userEmail, int userId, String deviceType, int gmsVersion, int androidVersion) {
        this.userEmail = userEmail;
        this.userId = userId;
        this.deviceType = deviceType;
        this.gmsVersion = gmsVersion;
        this.androidVersion = androidVersion;
    }

    /**
     * Two instances are equal only when their runtime class is exactly the same and all five
     * fields match. The two strings are compared null-safely, so two null emails count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ErrorContextField that = (ErrorContextField) o;

        if (userId != that.userId) return false;
        if (gmsVersion != that.gmsVersion) return false;
        if (androidVersion != that.androidVersion) return false;
        if (userEmail != null ? !userEmail.equals(that.userEmail) : that.userEmail != null)
            return false;
        return deviceType != null ? deviceType.equals(that.deviceType) : that.deviceType == null;

    }

    /**
     * Folds the fields together by multiplying by 31 at each step, with a null string adding 0.
     * For example, userId 1 with null strings and zero versions goes 1, 31, 961, 29791, then
     * 923521.
     */
    @Override
    public int hashCode() {
        int result;
        result = userId;
        result = 31 * result + (userEmail != null ? userEmail.hashCode() : 0);
        result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
        result = 31 * result + gmsVersion;
        result = 31 * result + androidVersion;
        return result;
    }

    @Override
    public String toString() {
        return "ErrorContextField{" +
                "userId=" + userId +
                ", userEmail='" + userEmail + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", gmsVersion=" + gmsVersion +
                ", androidVersion=" + androidVersion +
                '}';
    }
}
