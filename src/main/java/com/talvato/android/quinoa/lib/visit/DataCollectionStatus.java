package com.talvato.android.quinoa.lib.visit;

/**
 * Whether data is collected for a visit, and if not, why.
 */
public enum DataCollectionStatus {
    COLLECT("collect"),
    SKIP_ON_DEPARTURE("skip_on_departure"),
    SKIP_ON_HOME("skip_on_home"),
    SKIP_ON_WORK("skip_on_work");

    private final String description;

    DataCollectionStatus(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
