package com.talvato.android.quinoa.lib.components;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

import java.util.Map;

/**
 * Pairs a settings map with the sensor it configures; equality and hash cover both the inherited
 * settings and the type.
 */
public class SensorConfigSection extends ConfigSection {

    @SerializedName("mSectionType")
    private final SensorComponentTypes sectionType;

    public SensorConfigSection(SensorComponentTypes sectionType, Map<String, Object> settings) {
        super(settings);
        this.sectionType = sectionType;
    }

    public SensorComponentTypes getSectionType() {
        return sectionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SensorConfigSection)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return sectionType == ((SensorConfigSection) o).sectionType;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sectionType != null ? sectionType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SensorConfigSection{" +
                "sectionType=" + sectionType +
                "} " + super.toString();
    }
}
