package unnamed;

@TypeOnlyMarker
@Injectable
public final class SharedInstanceHolder {
    @Inject2
    public static tn9 instance;

    /**
     * Both fields are static and not final; instance is filled by injection.
     */
    public static String tag = "tn9";
}
