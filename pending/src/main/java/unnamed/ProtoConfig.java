/*
 * Extends jdf with accessors for two protobuf byte values and two strings.
 */
package unnamed;

public interface ProtoConfig extends jdf {
    androidx.datastore.preferences.protobuf.k getPreferencesBytes();

    String getName();

    String getRoot();

    androidx.datastore.preferences.protobuf.k getRawPreferences();
}
