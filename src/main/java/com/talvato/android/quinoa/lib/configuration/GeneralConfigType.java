package com.talvato.android.quinoa.lib.configuration;

/**
 * General sections of the SDK config. Each type is named in the downloaded config by its key.
 */
public enum GeneralConfigType {
    CONFIGURATION("configuration"),
    DEPART_DATA("depart_data"),
    ERROR_UPLOADING("error_uploading"),
    EVENT_UPLOAD("event_upload"),
    HEARTBEAT("heartbeat"),
    HOME_DETERMINATION("home_determination"),
    NOTIFICATION("notification"),
    REVERSE_GEOCODING("reverse_geocoding"),
    SENSOR_PULL_INTERVAL("sensor_pull_interval"),
    VISIT_ANNOTATION("visit_annotation"),
    VISIT_DETECTOR("visit_detector");

    private final String key;

    GeneralConfigType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * The type for a config key (or constant name), or null when there is none.
     */
    public static GeneralConfigType getByName(String name) {
        if (name == null) {
            return null;
        }
        for (GeneralConfigType type : values()) {
            if (type.key.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
