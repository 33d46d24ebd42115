/*
 * Immutable triple of a spec value, a size and a clipped flag. createFixed sets clipped to true
 * and createFlexible sets it to false, and both store spec and size unchanged.
 */
package unnamed;

public class DimensionSpec {
    public final int spec;
    public final int size;
    public final boolean clipped;

    public DimensionSpec(
            int spec,
            int size,
            boolean clipped) {
        this.spec = spec;
        this.size = size;
        this.clipped = clipped;
    }

    public static DimensionSpec createFixed(int spec, int size) {
        return new DimensionSpec(spec, size, true);
    }

    public static DimensionSpec createFlexible(int spec, int size) {
        return new DimensionSpec(spec, size, false);
    }

}
