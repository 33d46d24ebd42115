package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.PersonalizedPlacesObfuscator;
import com.talvato.android.quinoa.lib.obfuscation.ObfuscatedLocation;

/**
 * Hides the place of a visit at the user's home: such a visit keeps its times, but its location
 * is replaced by the obfuscated one.
 */
public class VisitInfoObfuscator {

    private final QuinoaContext quinoaContext;
    private final PersonalizedPlacesObfuscator personalizedPlacesObfuscator;

    public VisitInfoObfuscator(QuinoaContext quinoaContext, PersonalizedPlacesObfuscator personalizedPlacesObfuscator) {
        this.quinoaContext = quinoaContext;
        this.personalizedPlacesObfuscator = personalizedPlacesObfuscator;
    }

    /**
     * @return the visit as it may be recorded, and whether it was changed
     */
    public ObfuscatedVisit obfuscate(Visit visit) {
        if (!visit.hasLocationData() || personalizedPlacesObfuscator == null) {
            return new ObfuscatedVisit(visit, false);
        }
        ObfuscatedLocation location = personalizedPlacesObfuscator.obfuscateLocation(visit.getLatitude(), visit.getLongitude());
        if (!location.isObfuscated()) {
            return new ObfuscatedVisit(visit, false);
        }
        Visit hidden;
        if (visit.getVisitType() == VisitType.ARRIVAL) {
            hidden = new Visit(visit.getId(), location.getLocation().getLatitude(), location.getLocation().getLongitude(),
                    location.getLocation().getAccuracy(), visit.getArrivalDate().getTime(), visit.getEventDate().getTime(),
                    visit.getCorrelationId(), visit.getParentCorrelationId(), visit.getDetectType(), visit.getTravelingNotification());
        } else {
            hidden = new Visit(visit.getId(), location.getLocation().getLatitude(), location.getLocation().getLongitude(),
                    location.getLocation().getAccuracy(), visit.getArrivalDate().getTime(), visit.getDepartureDate().getTime(),
                    visit.getEventDate().getTime(), visit.getCorrelationId(), visit.getParentCorrelationId(),
                    visit.getDetectType(), visit.getTravelingNotification());
            hidden.setVisitType(visit.getVisitType());
        }
        return new ObfuscatedVisit(hidden, true);
    }

    /** A visit and whether its location was hidden. */
    public static class ObfuscatedVisit {
        private final Visit visit;
        private final boolean obfuscated;

        ObfuscatedVisit(Visit visit, boolean obfuscated) {
            this.visit = visit;
            this.obfuscated = obfuscated;
        }

        public Visit getVisit() {
            return visit;
        }

        public boolean isObfuscated() {
            return obfuscated;
        }
    }
}
