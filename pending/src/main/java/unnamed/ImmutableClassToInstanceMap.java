/*
 * Holds a read-only map from type tokens to instances of those types. Builder gathers entries into
 * an ImmutableMap builder, putting each key in the same form the matching getInstance overload
 * looks up, and build wraps the finished map. Reads go from getInstance through findInstance to
 * the delegate. Every put, putInstance and putAll throws UnsupportedOperationException, so the
 * contents are fixed once constructed.
 */
package unnamed;

import java.util.Map;
import androidx.annotation.Nullable;

@GwtCompatible
public final class ImmutableClassToInstanceMap<B> extends ForwardingMap<TypeToken2<? extends B>, B> implements ClassToInstanceMap<B> {
    /**
     * The only state, set once in the constructor; delegate() returns it to the forwarding base
     * class.
     */
    public final ImmutableMap<TypeToken2<? extends B>, B> delegate;

    public static final class Builder<B> {
        public final ImmutableMap.Builder<TypeToken2<? extends B>, B> mapBuilder;

        public Builder() {
            this.mapBuilder = ImmutableMap.builder();
        }

        @CanIgnoreReturnValue
        public <T extends B> Builder<B> put(Class<T> type, T value) {
            // Class keys are wrapped with TypeToken2.of, the same form getInstance(Class) looks
            // up.
            this.mapBuilder.put(TypeToken2.of(type), value);
            return this;
        }

        @CanIgnoreReturnValue
        public <T extends B> Builder<B> put(TypeToken2<T> type, T value) {
            // Keys pass through rejectTypeVariables here, matching the normalization
            // getInstance(TypeToken2) applies before lookup.
            this.mapBuilder.put(type.rejectTypeVariables(), value);
            return this;
        }

        public ImmutableClassToInstanceMap<B> build() {
            return new ImmutableClassToInstanceMap<>(this.mapBuilder.build());
        }
    }

    public static <B> Builder<B> builder() {
        return new Builder<>();
    }

    /**
     * Wraps a map with no entries, so every getInstance on it returns null.
     */
    public static <B> ImmutableClassToInstanceMap<B> empty() {
        ImmutableMap<TypeToken2<? extends B>, B> emptyMap = ImmutableMap.of();
        return new ImmutableClassToInstanceMap<>(emptyMap);
    }

    @Override
    @Nullable
    public <T extends B> T getInstance(Class<T> type) {
        // Wraps the class with TypeToken2.of and skips rejectTypeVariables, the same form
        // Builder.put(Class, T) stores, so a value put by class is found by class.
        return findInstance(TypeToken2.of(type));
    }

    @Override
    @Deprecated
    @Nullable
    @DoNotCall("Always throws UnsupportedOperationException")
    @CanIgnoreReturnValue
    public <T extends B> T putInstance(Class<T> type, T value) {
        // Refuses every call, whatever the arguments, because the map cannot change after it is
        // built.
        throw new UnsupportedOperationException();
    }

    @Override
    @Nullable
    public <T extends B> T getInstance(TypeToken2<T> type) {
        return findInstance(type.rejectTypeVariables());
    }

    @Override
    @Deprecated
    @Nullable
    @DoNotCall("Always throws UnsupportedOperationException")
    @CanIgnoreReturnValue
    public <T extends B> T putInstance(TypeToken2<T> type, T value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Keys are stored as given, without the normalization Builder.put applies, so a lookup finds
     * an entry only if its key already has the form getInstance produces.
     */
    public ImmutableClassToInstanceMap(ImmutableMap<TypeToken2<? extends B>, B> map) {
        this.delegate = map;
    }

    @Override
    public Map<TypeToken2<? extends B>, B> delegate() {
        return this.delegate;
    }

    @Override
    @Deprecated
    @Nullable
    @DoNotCall("Always throws UnsupportedOperationException")
    @CanIgnoreReturnValue
    public B put(TypeToken2<? extends B> typeToken2, B value) {
        // The raw map put is refused like putInstance, so the map's view cannot add entries
        // either.
        throw new UnsupportedOperationException();
    }

    @Nullable
    public final <T extends B> T findInstance(TypeToken2<T> type) {
        // The unchecked cast holds only while each token maps to an instance of its type, as
        // Builder.put enforces. Absent keys give null.
        return (T) this.delegate.get(type);
    }

    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public void putAll(Map<? extends TypeToken2<? extends B>, ? extends B> map) {
        // Throws even for an empty argument map.
        throw new UnsupportedOperationException();
    }
}
