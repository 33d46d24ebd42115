package com.talvato.android.quinoa.lib.configuration;

/**
 * Data collection sections of the SDK config. Each type is named in the downloaded config by its key.
 */
public enum DataCollectionConfigType {
    VISIT_SENSOR_DATA("visit_sensor_data");

    private final String key;

    DataCollectionConfigType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * The type for a config key (or constant name), or null when there is none.
     */
    public static DataCollectionConfigType getByName(String name) {
        if (name == null) {
            return null;
        }
        for (DataCollectionConfigType type : values()) {
            if (type.key.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
