package unnamed;

import androidx.datastore.preferences.protobuf.x;

public final class ProtoExtensions
{
    /**
     * Adds no extensions; the given registry is not touched.
     */
    public static void registerExtensions(final x registry)
    {
    }
}
