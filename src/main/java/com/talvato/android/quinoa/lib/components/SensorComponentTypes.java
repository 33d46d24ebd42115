package com.talvato.android.quinoa.lib.components;

/**
 * Sensors the SDK can pull, as sections of the config. Each type is named in the downloaded config by its key.
 */
public enum SensorComponentTypes {
    ACCELEROMETER("accelerometer"),
    ACTIVITY("activity"),
    BAROMETER("barometer"),
    BATTERY_EVENT("battery_event"),
    CELL_CARRIER("cell_carrier"),
    DEVICE_INFO("device_info");

    private final String key;

    SensorComponentTypes(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * The type for a config key (or constant name), or null when there is none.
     */
    public static SensorComponentTypes getByName(String name) {
        if (name == null) {
            return null;
        }
        for (SensorComponentTypes type : values()) {
            if (type.key.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
