package unnamed;

import dagger.internal.Preconditions;

@J2ktIncompatible
@GwtIncompatible
public final class Interners {

    /**
     * A function that calls {@link Interner#intern}.
     */
    public static class InternerFunction<E> implements Function<E, E> {
        public final Interner<E> interner;

        public InternerFunction(Interner<E> interner) {
            this.interner = interner;
        }

        @Override
        public E apply(E input) {
            return interner.intern(input);
        }

        @Override
        public boolean equals(@CheckForNull Object other) {
            // Two functions are equal when they wrap equal interners, and hashCode follows the
            // same interner, so the two stay consistent.
            if (other instanceof InternerFunction) {
                InternerFunction<?> that = (InternerFunction<?>) other;
                return interner.equals(that.interner);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return interner.hashCode();
        }
    }

    /** Returns an interner that uses strong references to store its interned elements. */
    public static <E> Interner<E> strongInterner() {
        return builder().strong().build();
    }

    /**
     * Returns an interner that uses weak references to store its interned elements.
     */
    @GwtIncompatible("java.lang.ref.WeakReference")
    public static <E> Interner<E> weakInterner() {
        return builder().weak().build();
    }

    /**
     * A builder for {@code Interners}.
     */
    public static class Builder {
        // The mapMaker to build the interner
        public final MapMaker mapMaker = new MapMaker();

        // Whether the interner is strong or not
        public boolean isStrong = true;

        public Builder() {
        }

        /**
         * Instructs the {@link Builder} to build an interner that uses weak references to store its
         * interned elements.
         */
        @GwtIncompatible("java.lang.ref.WeakReference")
        public Builder weak() {
            isStrong = false;
            return this;
        }

        /** Instructs the {@link Builder} to build an interner that uses strong references. */
        public Builder strong() {
            isStrong = true;
            return this;
        }

        /**
         * Specifies the concurrency level. See {@link MapMaker#concurrencyLevel} for details.
         */
        public Builder concurrencyLevel(int concurrencyLevel) {
            mapMaker.concurrencyLevel(concurrencyLevel);
            return this;
        }

        /** Creates a new interner from this builder's current configuration. */
        public <E> Interner<E> build() {
            // Weak keys are applied only if weak() was the last reference choice. Calling weak()
            // and then strong() still gives a strong interner.
            if (!isStrong) {
                mapMaker.weakKeys();
            }

            return new MapInterner<>(mapMaker);
        }
    }

    /**
     * Returns a new builder, which creates interners that use strong references to hold
     * their interned elements.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a function that delegates to the {@link Interner#intern} method of the
     * given interner.
     */
    public static <E> Function<E, E> asFunction(Interner<E> interner) {
        // A null interner is rejected here, not on the first apply.
        return new InternerFunction<>(Preconditions.checkNotNull(interner));
    }

    @VisibleForTesting
    public static final class MapInterner<E> implements Interner<E> {
        @VisibleForTesting public final MapMakerInternalMap<E, MapMaker.Dummy, ?, ?> map;

        public MapInterner(MapMaker mapMaker) {
            // Keys are compared with equals(), and every entry holds the same placeholder value.
            this.map = MapMakerInternalMap.createWithDummyValues(mapMaker.keyEquivalence(Equivalence.equals()));
        }

        @Override
        public E intern(E sample) {
            // The loop retries when an entry is found whose key is already null, or when another
            // thread stores an equal key between the read and putIfAbsent.
            do {
                // trying to read the canonical...
                MapMakerInternalMap.InternalEntry canonical = this.map.getEntry(sample);
                if (canonical != null) {
                    E interned = (E) canonical.getKey();
                    if (interned != null) {
                        return interned;
                    }
                }
                // if the canonical was not present, try to add the sample...
            } while (this.map.putIfAbsent(sample, MapMaker.Dummy.VALUE) != null);
            // the sample was added as the canonical, we are done!
            return sample;
        }
    }
}
