package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

/**
 * A class providing static access to a [tn9] instance.
 */
@TypeOnlyMarker
@DaggerGenerated
public final class SingletonHolder {
    /**
     * Static and filled by injection, so reads before injection see null.
     */
    @KeepFieldType
    public static tn9 instance;
    
    public static String typeKey = "tn9";
}
