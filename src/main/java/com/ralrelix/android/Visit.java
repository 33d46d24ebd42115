package com.ralrelix.android;

/**
 * A stay at a place: arrival, departure (0 while the visit goes on) and the time spent there.
 */
public class Visit {

    private final String visitID;
    private final Place place;
    private final long arrivalTimeInMillis;
    private long departureTimeInMillis;

    public Visit(String visitID, Place place, long arrivalTimeInMillis, long departureTimeInMillis) {
        this.visitID = visitID;
        this.place = place;
        this.arrivalTimeInMillis = arrivalTimeInMillis;
        this.departureTimeInMillis = departureTimeInMillis;
    }

    public String getVisitID() {
        return visitID;
    }

    public Place getPlace() {
        return place;
    }

    public long getArrivalTimeInMillis() {
        return arrivalTimeInMillis;
    }

    public long getDepartureTimeInMillis() {
        return departureTimeInMillis;
    }

    public void setDepartureTimeInMillis(long departureTimeInMillis) {
        this.departureTimeInMillis = departureTimeInMillis;
    }

    /**
     * Up to the departure, or up to now while the visit goes on.
     */
    public long getDwellTimeInMillis() {
        long end = departureTimeInMillis > 0 ? departureTimeInMillis : System.currentTimeMillis();
        return Math.max(0, end - arrivalTimeInMillis);
    }
}
