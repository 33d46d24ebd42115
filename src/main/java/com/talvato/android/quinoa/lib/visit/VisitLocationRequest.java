package com.talvato.android.quinoa.lib.visit;

/**
 * How locations are pulled for a visit: request interval, how long the pulling lasts, the
 * fastest interval (all in ms), and the kind of detection and visit.
 */
public class VisitLocationRequest {

    private final long intervalMs;
    private final long expirationMs;
    private final long fastestIntervalMs;
    private final DetectType detectType;
    private final VisitType visitType;

    public VisitLocationRequest(long intervalMs, long expirationMs, long fastestIntervalMs,
                                DetectType detectType, VisitType visitType) {
        this.intervalMs = intervalMs;
        this.expirationMs = expirationMs;
        this.fastestIntervalMs = fastestIntervalMs;
        this.detectType = detectType;
        this.visitType = visitType;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public long getLocRequestExpirationMs() {
        return expirationMs;
    }

    public long getLocRequestIntervalMs() {
        return fastestIntervalMs;
    }

    public DetectType getDetectType() {
        return detectType;
    }

    public VisitType getVisitType() {
        return visitType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VisitLocationRequest)) return false;
        VisitLocationRequest that = (VisitLocationRequest) o;
        return intervalMs == that.intervalMs && expirationMs == that.expirationMs
                && fastestIntervalMs == that.fastestIntervalMs && detectType == that.detectType
                && visitType == that.visitType;
    }

    @Override
    public int hashCode() {
        int result = (int) (intervalMs ^ (intervalMs >>> 32));
        result = 31 * result + (int) (expirationMs ^ (expirationMs >>> 32));
        result = 31 * result + (int) (fastestIntervalMs ^ (fastestIntervalMs >>> 32));
        result = 31 * result + (detectType != null ? detectType.hashCode() : 0);
        result = 31 * result + (visitType != null ? visitType.hashCode() : 0);
        return result;
    }
}
