package com.talvato.android.quinoa.lib.testing;

/**
 * Testing features a host can run; the id travels in the config download's input data.
 */
public enum TestingFeatureType {
    DATA_COLLECTION(1),
    FCM(2),
    SURVEY(3);

    private final int id;

    TestingFeatureType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The type with the given id, or null for 0 or an unknown id. */
    public static TestingFeatureType fromId(int id) {
        for (TestingFeatureType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
