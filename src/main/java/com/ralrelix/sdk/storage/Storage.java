package com.ralrelix.sdk.storage;

/**
 * Where the SDK keeps its settings (preferences or another store).
 */
public interface Storage {
}
