/*
 * Configuration section that pairs the inherited settings map with a section type, which Gson
 * reads and writes under the key "mSectionType". Equality, hashing and the text form each build on
 * the superclass result and add the type.
 */
package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class GeneralConfigSection extends ConfigSection {

    @SerializedName("mSectionType")
    private final GeneralConfigType sectionType;

    public GeneralConfigSection(GeneralConfigType sectionType, Map<String, Object> settings) {
        super(settings);
        this.sectionType = sectionType;
    }

    /**
     * Equal only when the superclass judges the rest equal and both section types are the same
     * reference (==); the instanceof test also rejects null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeneralConfigSection)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        GeneralConfigSection that = (GeneralConfigSection) o;

        return sectionType == that.sectionType;
    }

    public GeneralConfigType getSectionType() {
        return sectionType;
    }

    /**
     * Starts from the superclass hash and folds in the type with the usual 31 multiplier, adding 0
     * for a null type so equal sections hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sectionType != null ? sectionType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GeneralConfigSection{" +
                "sectionType=" + sectionType +
                "} " + super.toString();
    }
}
