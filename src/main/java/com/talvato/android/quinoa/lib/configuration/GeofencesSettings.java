package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * How many personal geofences to generate (0 to 3: none, home, home and work, all).
 */
public class GeofencesSettings {

    @SerializedName("generate_number")
    private int generateNumber;

    public GeofencesSettings(int generateNumber) {
        this.generateNumber = generateNumber;
    }

    public int getGenerateNumber() {
        return generateNumber;
    }
}
