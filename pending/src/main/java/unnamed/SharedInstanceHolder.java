/*
 * Static holder for one tn9 instance plus a tag string equal to that type's name.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

@TypeOnlyMarker
@DaggerGenerated
public final class SharedInstanceHolder {
    @KeepFieldType
    public static tn9 instance;

    public static String tag = "tn9";
}
