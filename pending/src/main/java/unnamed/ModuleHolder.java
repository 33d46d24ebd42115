package unnamed;

@TypeOnlyMarker
@Injectable
public final class ModuleHolder {
    /**
     * Starts null and is marked MaybeNull; check before use.
     */
    @MaybeNull
    public static evf registry;
    public static String registryName = "evf";
}
