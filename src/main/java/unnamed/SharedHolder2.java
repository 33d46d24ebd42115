/*
 * Exposes one eagerly created shared instance through INSTANCE and holds no state.
 */
package unnamed;

public final class SharedHolder2 {
    @org.jetbrains.annotations.NotNull()
    public static final unnamed.SharedHolder2 INSTANCE = new unnamed.SharedHolder2();
}
