package com.talvato.android.quinoa.lib.visitannotator.geocode;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;
import com.talvato.android.quinoa.lib.helpers.gson.GsonHelper;
import com.talvato.android.quinoa.lib.visitannotator.AnnotationResult;
import com.talvato.android.quinoa.lib.visitannotator.AnnotationStatus;
import com.talvato.android.quinoa.lib.visitannotator.EventDetailsFromFile;
import com.talvato.android.quinoa.lib.visitannotator.EventFromFile;
import com.talvato.android.quinoa.lib.visitannotator.ParsedEventFileData;
import com.talvato.android.quinoa.lib.visitannotator.VisitAnnotator;

import java.util.Date;
import java.util.List;

/**
 * Adds the street address of the visit's place, from the device's geocoder.
 */
public class ReverseGeocodedAnnotator implements VisitAnnotator {

    private static final Tracer TRACER = new Tracer("ReverseGeocodedAnnotator");

    private final Geocoder geocoder;

    public ReverseGeocodedAnnotator(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    @Override
    public EventTypes getAnnotationEventType() {
        return EventTypes.REVERSE_GEOCODED_ADDRESS;
    }

    @Override
    @SuppressWarnings("deprecation")
    public AnnotationResult annotate(ParsedEventFileData parsedEventFileData) {
        EventFromFile event = parsedEventFileData.getFirstLocatedEvent();
        if (event == null) {
            return new AnnotationResult(AnnotationStatus.SKIP);
        }
        if (!Geocoder.isPresent()) {
            return new AnnotationResult(AnnotationStatus.SKIP);
        }
        EventDetailsFromFile details = event.getDetails();
        try {
            List<Address> addresses = geocoder.getFromLocation(details.getLatitude(), details.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return new AnnotationResult(AnnotationStatus.FAILED);
            }
            return new AnnotationResult(AnnotationStatus.SUCCESS, new AddressEventData(addresses.get(0)));
        } catch (Exception e) {
            TRACER.traceWarning("Reverse geocoding failed", e);
            return new AnnotationResult(AnnotationStatus.FAILED);
        }
    }

    @Override
    public String toString() {
        return "ReverseGeocodedAnnotator";
    }

    /** The address event written into the visit file. */
    static class AddressEventData extends BaseEventData {
        private final Address address;

        AddressEventData(Address address) {
            super(new Date(), new Date(), EventTypes.REVERSE_GEOCODED_ADDRESS);
            this.address = address;
        }

        @Override
        public void writeDetails(JsonWriter jsonWriter) {
            try {
                GsonHelper.writeIfPresent(jsonWriter, "address", address.getAddressLine(0));
                GsonHelper.writeIfPresent(jsonWriter, "locality", address.getLocality());
                GsonHelper.writeIfPresent(jsonWriter, "admin_area", address.getAdminArea());
                GsonHelper.writeIfPresent(jsonWriter, "postal_code", address.getPostalCode());
                GsonHelper.writeIfPresent(jsonWriter, "country_code", address.getCountryCode());
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }

        @Override
        public void writeDetails(JsonWriter jsonWriter, EventVisitDataPart visitEventPart) {
            writeDetails(jsonWriter);
            visitEventPart.writeDetails(jsonWriter);
        }
    }
}
