/*
 * Presents the value a map holds for one key as a set of zero or one element. Every call reads the
 * map again, so the set follows later changes to the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Map;
import androidx.annotation.Nullable;
import dagger.internal.Preconditions;

@ImmutableAnnotation
public final class SingletonMapSet<E> extends AbstractSet<E> {

    public final Map<?, E> map;

    public final Object key;

    public SingletonMapSet(Map<?, E> map, Object key) {
        // The map and the key must both be non-null; checkNotNull throws otherwise.
        this.map = Preconditions.checkNotNull(map);
        this.key = Preconditions.checkNotNull(key);
    }

    @Nullable
    public final E getValue() {
        return map.get(key);
    }

    @Override
    public ReadOnlyIterator<E> iterator() {
        E value = getValue();
        return value == null ? FixedSet.<E>empty().iterator() : IteratorHelpers.single(value);
    }

    @Override
    public boolean contains(@Nullable Object e) {
        E value = getValue();
        // A null argument is never contained, because an absent value counts as no element.
        return value != null && value.equals(e);
    }

    @Override
    public int size() {
        return getValue() == null ? 0 : 1;
    }
}
