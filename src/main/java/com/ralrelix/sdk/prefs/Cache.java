package com.ralrelix.sdk.prefs;

/**
 * A keyed store of values of one type.
 */
public interface Cache<T> {
    void put(String key, T value);

    void remove(String key);

    /**
     * Null when the key holds nothing.
     */
    T get(String key, Class<T> type);
}
