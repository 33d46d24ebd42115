package unnamed;

/**
 * A class providing static access to a [tn9] instance.
 */
@TypeOnlyMarker
@Injectable
public final class SingletonHolder {
    /**
     * Static and filled by injection, so reads before injection see null.
     */
    @Inject2
    public static tn9 instance;
    
    public static String typeKey = "tn9";
}
