package com.talvato.android.quinoa.lib.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * This class represents config section related to data collection.
 */
public class DataCollectionConfigSection extends ConfigSection {

    @SerializedName("sectionType")
    private final DataCollectionConfigType sectionType;

    public DataCollectionConfigSection(DataCollectionConfigType sectionType, Map<String, Object> configurationData) {
        super(configurationData);
        this.sectionType = sectionType;
    }

    /**
     * Override equals
     *
     * @param o DataCollectionConfigSection
     * @return true or false
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain ConfigSection never equals this subclass,
        // even with the same map.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        DataCollectionConfigSection that = (DataCollectionConfigSection) o;

        return sectionType == that.sectionType;
    }

    /**
     * @return the data collection type of this section
     */
    public DataCollectionConfigType getSectionType() {
        return sectionType;
    }

    /**
     * Override hashcode
     *
     * @return - hashcode value of this object
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combined in the same way as equals: the map hash, then the section type.
        result = 31 * result + (sectionType != null ? sectionType.hashCode() : 0);
        return result;
    }

    /**
     * Override toString
     *
     * @return String
     */
    @Override
    public String toString() {
        return "DataCollectionConfigSection{" +
                "sectionType=" + sectionType +
                "} " + super.toString();
    }
}
