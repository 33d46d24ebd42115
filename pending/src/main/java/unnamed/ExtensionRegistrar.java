package unnamed;

import androidx.datastore.preferences.protobuf.x;

public final class ExtensionRegistrar {

    /**
     * Calling this has no effect on the given registry.
     */
    public static void registerExtensions(x extensionRegistryLite) {
        // Nothing to register.
    }
}
