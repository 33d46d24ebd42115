/*
 * Registers no protobuf extensions; the given ExtensionRegistryLite is left unchanged.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions
{
    public static void registerExtensions(final ExtensionRegistryLite registry)
    {
    }
}
