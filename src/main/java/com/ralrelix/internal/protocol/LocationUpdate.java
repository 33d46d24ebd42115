package com.ralrelix.internal.protocol;

/**
 * The device's last location as sent with a pickup change: where, how accurate, when, and the
 * time zone's offset from UTC in milliseconds.
 */
public class LocationUpdate {
    private Float horizontalAccuracy;
    private Double latitude;
    private Double longitude;
    private Long timestamp;
    private Integer timezoneOffset;

    public void setHorizontalAccuracy(Float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimezoneOffset(Integer timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }
}
