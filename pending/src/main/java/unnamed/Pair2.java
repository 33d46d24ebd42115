package unnamed;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    /**
     * Constructor for a Pair
     *
     * @param first  the first object in the Pair
     * @param second the second object in the pair
     */
    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the {@link Pair2} to which this one is to be checked for equality
     * @return true if the underlying objects of the Pair2 are both considered
     *         equal
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2<?,?> p = (Pair2<?,?>) o;
        // The comparison is null-safe, and it matches a Pair2 of any type arguments.
        return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair2
     */
    @Override
    public int hashCode() {
        // Null parts count as 0. Because XOR is symmetric, (x, y) and (y, x) share a hash, and a
        // pair of two equal values hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 :
                second.hashCode());
    }

    /**
     * Convenience method for creating an appropriately typed Pair2.
     *
     * @param a the first object in the Pair2
     * @param b the second object in the pair
     * @return a Pair2 that is templatized with the types of a and b
     */
    public static <A, B> Pair2<A, B> of(A a, B b) {
        return new Pair2<>(a, b);
    }

    @Override
    public String toString() {
        // The output looks like "Pair{a b}", with no separator other than a space, so values that
        // contain spaces become ambiguous.
        return "Pair{" + first + " " + second + "}";
    }
}
