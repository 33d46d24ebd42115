/*
 * Contract for a string key-value store whose saves carry a timestamp and StoreOptions.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface KeyValueStore {
    @NonNull
    StoredValue load(@NonNull String key);

    boolean contains(@NonNull String key);

    boolean isEmpty();

    void save(@NonNull String key, @NonNull String value, long timestamp, @NonNull StoreOptions options);
}
