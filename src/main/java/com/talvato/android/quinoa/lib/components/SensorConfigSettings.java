package com.talvato.android.quinoa.lib.components;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.configuration.DataCollectionConfigSection;
import com.talvato.android.quinoa.lib.configuration.DataCollectionConfigType;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigSection;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that holds the configuration for the sensors and components that should be used
 */
public class SensorConfigSettings {
    /**
     * The serialized names (for example "mConfigId") fix the JSON keys, so renaming a field does
     * not change the stored format.
     */
    @SerializedName("mConfigId")
    private final int configId;
    @SerializedName("mName")
    private final String name;
    @SerializedName("mSensorSections")
    private List<SensorConfigSection> sensorSections;
    @SerializedName("mGeneralSections")
    private Map<String, GeneralConfigSection> generalSections;
    @SerializedName("dataCollectionSections")
    private Map<String, DataCollectionConfigSection> dataCollectionSections;

    public SensorConfigSettings(int configId, String name) {
        // All collections start out empty and non-null; they can only become null through
        // deserialization, which is why equals and hashCode guard against null.
        this.sensorSections = new ArrayList<>();
        this.generalSections = new HashMap<>();
        this.dataCollectionSections = new HashMap<>();
        this.configId = configId;
        this.name = name;
    }

    /**
     * Add a data collection section to the sensor config settings
     *
     * @param type   type of config section
     * @param config config options in the section
     */
    public void addDataCollectionSection(DataCollectionConfigType type, Map<String, Object> config) {
        // Keyed by the type's string form, so adding the same type again replaces the earlier
        // section.
        dataCollectionSections.put(type.toString(), new DataCollectionConfigSection(type, config));
    }

    /**
     * Add a general section to the sensor config settings
     *
     * @param type   type of config section
     * @param config config options in the section
     */
    public void addGeneralSection(GeneralConfigType type, Map<String, Object> config) {
        // Same replace-on-duplicate rule as the data collection sections: one section per type.
        generalSections.put(type.toString(), new GeneralConfigSection(type, config));
    }

    /**
     * Add a sensor section to the sensor config settings
     *
     * @param componentType type of component
     * @param config        config options in the section
     */
    public void addSensorSection(SensorComponentTypes componentType, Map<String, Object> config) {
        // A list rather than a map, so the same component type can be added more than once and
        // insertion order is kept.
        sensorSections.add(new SensorConfigSection(componentType, config));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        SensorConfigSettings that = (SensorConfigSettings) object;

        if (configId != that.configId) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (sensorSections != null ? !sensorSections.equals(that.sensorSections) : that.sensorSections != null)
            return false;
        if (generalSections != null ? !generalSections.equals(that.generalSections) : that.generalSections != null)
            return false;
        return dataCollectionSections != null ? dataCollectionSections.equals(that.dataCollectionSections) : that.dataCollectionSections == null;

    }

    /**
     * Get the config ID
     *
     * @return config ID
     */
    public int getConfigId() {
        return configId;
    }

    /**
     * The live map is returned, not a copy, so changes made by callers show up in this object.
     */
    public Map<String, DataCollectionConfigSection> getDataCollectionSections() {
        return dataCollectionSections;
    }

    public Map<String, GeneralConfigSection> getGeneralSections() {
        return generalSections;
    }

    /**
     * Get the config name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    public List<SensorConfigSection> getSensorSections() {
        return sensorSections;
    }

    @Override
    public int hashCode() {
        int result = configId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (sensorSections != null ? sensorSections.hashCode() : 0);
        result = 31 * result + (generalSections != null ? generalSections.hashCode() : 0);
        result = 31 * result + (dataCollectionSections != null ? dataCollectionSections.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SensorConfigSettings{" +
                "configId=" + configId +
                ", name='" + name + '\'' +
                ", sensorSections=" + sensorSections +
                ", generalSections=" + generalSections +
                ", dataCollectionSections=" + dataCollectionSections +
                '}';
    }
}
