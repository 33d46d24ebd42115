/*
 * Holds one static evf instance, whose field type is kept by KeepFieldType, together with a string
 * giving that type's name.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

@TypeOnlyMarker
@DaggerGenerated
public final class ModuleHolder {
    @KeepFieldType
    public static evf registry;
    public static String registryName = "evf";
}
