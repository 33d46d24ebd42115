/*
 * Read-only contract for a pair of a name string and a value string.
 */
package unnamed;

public interface NameValuePair {
    String getName();

    String getValue();
}
