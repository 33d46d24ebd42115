package com.talvato.android.quinoa.lib.helpers;

import android.location.Location;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.obfuscation.LocationObfuscator;
import com.talvato.android.quinoa.lib.obfuscation.ObfuscatedLocation;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesManager;

public class PersonalizedPlacesObfuscator {

    private final PersonalizedPlacesManager personalizedPlacesManager;

    public ObfuscatedLocation obfuscateLocation(@NonNull Location location) {
        Location homePlaceLocation = personalizedPlacesManager.loadHomePlace().getLocation();
        LocationObfuscator obfuscator = new LocationObfuscator(homePlaceLocation, 333);
        return obfuscator.attemptToObfuscate(location);
    }

    /**
     * Builds a bare Location holding only the coordinates and routes it through the Location
     * overload.
     */
    public ObfuscatedLocation obfuscateLocation(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        return obfuscateLocation(location);
    }

    public PersonalizedPlacesObfuscator(@NonNull QuinoaContext quinoaContext) {
        personalizedPlacesManager = quinoaContext.getPersonalizedPlacesManager();
    }
}
