/*
 * Immutable pairing of a Header with a Body, both marked non-null; the getters return the same
 * references the constructor stored. DEFAULT_VERSION is a compile-time zero that class users can
 * inline.
 */
package unnamed;

@Annotation2()
public final class ResultPair {
    public static final int DEFAULT_VERSION = 0;
    @org.jetbrains.annotations.NotNull()
    public final Header first;
    @org.jetbrains.annotations.NotNull()
    public final Body second;

    public ResultPair(@org.jetbrains.annotations.NotNull()
    Header first, @org.jetbrains.annotations.NotNull()
    Body second) {
        super();
        this.first = first;
        this.second = second;
    }

    @org.jetbrains.annotations.NotNull()
    public final Header getFirst() {
        return first;
    }

    @org.jetbrains.annotations.NotNull()
    public final Body getSecond() {
        return second;
    }
}
