package com.talvato.android.quinoa.lib.visit;

import com.google.gson.annotations.SerializedName;

/**
 * The event files of one visit: the arrival's and the departure's, tied by the visit's parent
 * correlation id.
 */
public class RelatedVisitsInfo {

    @SerializedName("visit_id")
    private long visitId;

    @SerializedName("arrival_file")
    private String arrivalVisitFilename;

    @SerializedName("departure_file")
    private String departureVisitFilename;

    public RelatedVisitsInfo(long visitId) {
        this.visitId = visitId;
    }

    public long getVisitId() {
        return visitId;
    }

    public String getArrivalVisitFilename() {
        return arrivalVisitFilename;
    }

    public String getDepartureVisitFilename() {
        return departureVisitFilename;
    }

    public void setVisitFilename(VisitType visitType, String filename) {
        if (visitType == VisitType.DEPARTURE) {
            departureVisitFilename = filename;
        } else {
            arrivalVisitFilename = filename;
        }
    }
}
