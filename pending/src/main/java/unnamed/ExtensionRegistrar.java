/*
 * Hook for protobuf extensions; registerExtensions adds none and leaves the registry unchanged.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrar {

    public static void registerExtensions(ExtensionRegistryLite extensionRegistryLite) {
        // Nothing to register.
    }
}
