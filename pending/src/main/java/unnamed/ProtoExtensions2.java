/*
 * Registers nothing: registerAllExtensions leaves the given registry unchanged.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions2 {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
