package com.ralrelix.sdk.storage;

/**
 * The SDK's stored key/value records.
 */
public interface Persistence {

    /**
     * Changes to stored records; they take effect together when their transaction commits.
     */
    interface Editor {
        Editor putString(String key, String value);

        Editor remove(String key);
    }
}
