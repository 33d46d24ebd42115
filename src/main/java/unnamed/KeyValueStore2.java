/*
 * Contract for a string-to-string store that can be switched on or off, cleared and flushed.
 */
package unnamed;

public interface KeyValueStore2 {
    void setEnabled(boolean enabled);

    String get(final String key);

    void put(final String key, final String value);

    void clear();

    void flush();
}
