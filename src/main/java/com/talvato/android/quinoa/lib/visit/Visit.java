/*
 * Holds one detected visit event, either an arrival or a departure, as a Parcelable value object
 * that can cross process or component boundaries. Each of the two public constructors fixes the
 * visit type and builds every date from epoch milliseconds. A missing departure is marked with the
 * shared EMPTY_DATE sentinel rather than null. The Parcel constructor and writeToParcel must read
 * and write fields in the same order. equals and hashCode cover every field, including the mutable
 * visit type.
 */
package com.talvato.android.quinoa.lib.visit;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import androidx.annotation.Nullable;

public class Visit implements Parcelable {

    /**
     * Sentinel for "no departure yet", set at epoch 0 ms. getLocation tests it with equals rather
     * than identity, so any departure date whose time is 0 ms is also read as absent.
     */
    static final Date EMPTY_DATE = new Date(0L);

    private final long id;
    /**
     * Latitude, longitude and accuracy are boxed and may each be null; location data counts as
     * present only when all three are set.
     */
    private final Double latitude;
    private final Double longitude;
    private final Float accuracy;
    private final Date arrivalDate;
    private final Date departureDate;
    private final Date eventDate;
    /**
     * The only non-final field, changed through setVisitType. It feeds equals and hashCode, so
     * changing it on an instance held in a hash-based collection changes its hash.
     */
    private VisitType visitType;
    private final String correlationId;
    private final String parentCorrelationId;
    private final DetectType detectType;
    private final Boolean travelingNotification;

    // Visit for departure event
    public Visit(long id, Double latitude, Double longitude, Float accuracy,
                 long arrivalDateMs, long departureDateMs, long currentTimeMs,
                 String correlationId, String parentCorrelationId, DetectType detectType, Boolean travelingNotification) {
        // The departure form stores all three timestamps and fixes the type to DEPARTURE; the
        // event date is the caller's current time, not the departure time.
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.arrivalDate = new Date(arrivalDateMs);
        this.departureDate = new Date(departureDateMs);
        this.eventDate = new Date(currentTimeMs);
        this.visitType = VisitType.DEPARTURE;
        this.correlationId = correlationId;
        this.parentCorrelationId = parentCorrelationId;
        this.detectType = detectType;
        this.travelingNotification = travelingNotification;
    }

    // Visit for arrival event
    public Visit(long id, Double latitude, Double longitude, Float accuracy,
                 long arrivalDateMs, long currentTimeMs,
                 String correlationId, String parentCorrelationId, DetectType detectType, Boolean travelingNotification) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.arrivalDate = new Date(arrivalDateMs);
        // Arrivals carry the EMPTY_DATE sentinel instead of null, so getLocation, equals and
        // writeToParcel can call methods on departureDate without a null check.
        this.departureDate = EMPTY_DATE;
        this.eventDate = new Date(currentTimeMs);
        this.visitType = VisitType.ARRIVAL;
        this.correlationId = correlationId;
        this.parentCorrelationId = parentCorrelationId;
        this.detectType = detectType;
        this.travelingNotification = travelingNotification;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other corrupts every later read.
     */
    public Visit(Parcel in) {
        id = in.readLong();
        // readSerializable returns null when null was written, so location fields missing before
        // parceling stay null after.
        latitude = (Double) in.readSerializable();
        longitude = (Double) in.readSerializable();
        accuracy = (Float) in.readSerializable();
        arrivalDate = new Date(in.readLong());
        departureDate = new Date(in.readLong());
        eventDate = new Date(in.readLong());
        // valueOf throws IllegalArgumentException if the parceled name matches no constant, for
        // example after a constant is renamed.
        visitType = VisitType.valueOf(in.readString());
        correlationId = in.readString();
        parentCorrelationId = in.readString();
        detectType = DetectType.valueOf(in.readString());
        // A null flag was written as the text "null", which Boolean.valueOf reads as false, so
        // null comes back as false; only "true", in any letter case, yields true.
        travelingNotification = Boolean.valueOf(in.readString());
    }

    /**
     * Android's Parcelable convention requires a public static CREATOR; it rebuilds instances
     * through the Parcel constructor.
     */
    public static final Creator<Visit> CREATOR = new Creator<Visit>() {
    @Override
    public Visit createFromParcel(Parcel in) {
        return new Visit(in);
    }

    @Override
    public Visit[] newArray(int size) {
        return new Visit[size];
    }
};

    public long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public VisitType getVisitType() {
        return visitType;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public String getParentCorrelationId() {
        return parentCorrelationId;
    }

    public DetectType getDetectType() {
        return detectType;
    }

    public Boolean getTravelingNotification() {
        return travelingNotification;
    }

    public boolean hasLocationData() {
        return latitude != null && longitude != null && accuracy != null;
    }

    /**
     * Builds a Location only when hasLocationData holds, otherwise returns null. Its time is the
     * departure time when one is set, else the arrival time. For example, arrival 1000 ms with an
     * EMPTY_DATE departure gives time 1000; departure 5000 ms gives 5000.
     */
    public @Nullable Location getLocation() {
        if (hasLocationData()) {
            Location location = new Location("visit");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(accuracy);
            final Date departureDate = this.departureDate;
            if (!departureDate.equals(EMPTY_DATE)) {
                location.setTime(departureDate.getTime());
            } else {
                location.setTime(arrivalDate.getTime());
            }
            return location;
        }
        return null;
    }

    public void setVisitType(VisitType visitType) {
        this.visitType = visitType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeSerializable(this.latitude);
        dest.writeSerializable(this.longitude);
        dest.writeSerializable(this.accuracy);
        dest.writeLong(this.arrivalDate.getTime());
        dest.writeLong(this.departureDate.getTime());
        dest.writeLong(this.eventDate.getTime());
        dest.writeString(this.visitType.name());
        dest.writeString(this.correlationId);
        dest.writeString(this.parentCorrelationId);
        dest.writeString(this.detectType.name());
        dest.writeString(String.valueOf(this.travelingNotification));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two visits with the same id still differ if any other field differs, such as visitType
        // or eventDate. The boxed Double and Float equals compare bit patterns, so 0.0 and -0.0
        // are unequal while NaN equals NaN.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Visit visit = (Visit) o;

        if (id != visit.id) return false;
        if (latitude != null ? !latitude.equals(visit.latitude) : visit.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(visit.longitude) : visit.longitude != null)
            return false;
        if (accuracy != null ? !accuracy.equals(visit.accuracy) : visit.accuracy != null)
            return false;
        if (arrivalDate != null ? !arrivalDate.equals(visit.arrivalDate) : visit.arrivalDate != null)
            return false;
        if (departureDate != null ? !departureDate.equals(visit.departureDate) : visit.departureDate != null)
            return false;
        if (eventDate != null ? !eventDate.equals(visit.eventDate) : visit.eventDate != null)
            return false;
        if (visitType != visit.visitType) return false;
        if (correlationId != null ? !correlationId.equals(visit.correlationId) : visit.correlationId != null)
            return false;
        if (parentCorrelationId != null ? !parentCorrelationId.equals(visit.parentCorrelationId) : visit.parentCorrelationId != null)
            return false;
        if (travelingNotification != null ? !travelingNotification.equals(visit.travelingNotification) : visit.travelingNotification != null)
            return false;
        return detectType == visit.detectType;
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, so equal visits hash alike; the long id is folded into
        // an int by XOR-ing its high and low 32 bits, then each field is mixed in with a factor of
        // 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (accuracy != null ? accuracy.hashCode() : 0);
        result = 31 * result + (arrivalDate != null ? arrivalDate.hashCode() : 0);
        result = 31 * result + (departureDate != null ? departureDate.hashCode() : 0);
        result = 31 * result + (eventDate != null ? eventDate.hashCode() : 0);
        result = 31 * result + (visitType != null ? visitType.hashCode() : 0);
        result = 31 * result + (correlationId != null ? correlationId.hashCode() : 0);
        result = 31 * result + (parentCorrelationId != null ? parentCorrelationId.hashCode() : 0);
        result = 31 * result + (detectType != null ? detectType.hashCode() : 0);
        result = 31 * result + (travelingNotification != null ? travelingNotification.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Visit{" +
                "id=" + id +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", accuracy=" + accuracy +
                ", arrivalDate=" + arrivalDate +
                ", departureDate=" + departureDate +
                ", eventDate=" + eventDate +
                ", visitType=" + visitType +
                ", correlationId='" + correlationId + '\'' +
                ", parentCorrelationId='" + parentCorrelationId + '\'' +
                ", detectType=" + detectType +
                ", travelingNotification" + travelingNotification +
                '}';
    }
}
