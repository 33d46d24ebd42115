package com.talvato.android.quinoa.lib.visitannotator.demographic;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.demographic.DemographicEventData;
import com.talvato.android.quinoa.lib.visitannotator.AnnotationResult;
import com.talvato.android.quinoa.lib.visitannotator.AnnotationStatus;
import com.talvato.android.quinoa.lib.visitannotator.ParsedEventFileData;
import com.talvato.android.quinoa.lib.visitannotator.VisitAnnotator;
import com.talvato.android.quinoa.lib.visitannotator.demographic.external.DemographicData;

import java.util.Date;

/**
 * Adds the demographic data the host app passed (Sense360.passDemographicData) to each visit; a
 * visit is skipped while the app passed none.
 */
public class DemographicAnnotator implements VisitAnnotator {

    private final DemographicData demographicData;

    public DemographicAnnotator(DemographicData demographicData) {
        this.demographicData = demographicData;
    }

    @Override
    public EventTypes getAnnotationEventType() {
        return EventTypes.DEMOGRAPHIC_EVENT;
    }

    @Override
    public AnnotationResult annotate(ParsedEventFileData parsedEventFileData) {
        if (demographicData == null || demographicData.equals(new DemographicData())) {
            return new AnnotationResult(AnnotationStatus.SKIP);
        }
        return new AnnotationResult(AnnotationStatus.SUCCESS, new DemographicEventData(new Date(), demographicData));
    }

    @Override
    public String toString() {
        return "DemographicAnnotator";
    }
}
