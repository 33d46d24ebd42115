/*
 * Gson-mapped record of one location fix, used with Location. The SerializedName annotations fix
 * the JSON keys, so renaming a Java field does not change the stored format. Boxed fields let a
 * record hold missing values: isValid checks that all four boxed fields are present, and
 * toLocation rebuilds an android Location. equals and hashCode cover all five fields.
 */
package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

class LocationWrapper {

  /**
   * Left null by the timestamp-only constructor or when the key is absent from JSON.
   */
  @SerializedName("latitude") Double latitude;
  @SerializedName("longitude") Double longitude;
  @SerializedName("timestamp") long timestamp;
  @SerializedName("accuracy") Float accuracy;
  @SerializedName("traveling_notification") Boolean travelingNotification;

  /**
   * Sets only the timestamp, so isValid returns false for such a wrapper.
   */
  public LocationWrapper(long timeStamp) {
    this.timestamp = timeStamp;
  }

  /**
   * The location must be non-null; its latitude, longitude, time and accuracy are boxed into the
   * fields.
   */
  public LocationWrapper(Location location, Boolean travelingNotification) {
    this.latitude = location.getLatitude();
    this.longitude = location.getLongitude();
    this.timestamp = location.getTime();
    this.accuracy = location.getAccuracy();
    this.travelingNotification = travelingNotification;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    LocationWrapper that = (LocationWrapper) o;

    if (timestamp != that.timestamp) return false;
    if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
    if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
      return false;
    if (travelingNotification != null ? !travelingNotification.equals(
        that.travelingNotification) : that.travelingNotification != null) return false;
    return accuracy != null ? accuracy.equals(that.accuracy) : that.accuracy == null;
  }

  public Float getAccuracy() {
    return accuracy;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public int hashCode() {
    int result = latitude != null ? latitude.hashCode() : 0;
    result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
    // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, as Long.hashCode
    // does.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + (accuracy != null ? accuracy.hashCode() : 0);
    result = 31 * result + (travelingNotification != null ? travelingNotification.hashCode() : 0);
    return result;
  }

  /**
   * The timestamp is not checked because a primitive long is never null.
   */
  public boolean isValid() {
    return latitude != null && longitude != null && accuracy != null && travelingNotification
        != null;
  }

  /**
   * Unboxing a null latitude, longitude or accuracy throws NullPointerException, so call this only
   * when isValid is true. travelingNotification is not carried into the Location, and the provider
   * is always "Test".
   */
  public Location toLocation() {
    Location location = new Location("Test");
    location.setLatitude(this.getLatitude());
    location.setLongitude(this.getLongitude());
    location.setTime(this.getTimestamp());
    location.setAccuracy(this.getAccuracy());
    return location;
  }

  @Override
  public String toString() {
    return "LocationWrapper{" +
        "latitude=" + latitude +
        ", longitude=" + longitude +
        ", timestamp=" + timestamp +
        ", accuracy=" + accuracy +
        ", travelingNotification=" + travelingNotification +
        '}';
  }
}
