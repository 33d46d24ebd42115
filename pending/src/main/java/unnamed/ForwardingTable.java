/*
 * Implements Table by passing every call to the table a subclass returns from delegate(), and
 * keeps no state of its own. A subclass overrides only the methods whose behavior it changes, and
 * the rest keep forwarding. Nothing is cached, so delegate() is called again for each operation.
 * The views rowMap, columnMap, cellSet, values and the key sets come straight from the delegated
 * table.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@NonnullByDefault
@CrossPlatform
public abstract class ForwardingTable<R, C, V> extends ForwardingObject implements Table<R, C, V> {

    @Override
    public boolean containsColumn(@CheckForNull Object columnKey) {
        return delegate().containsColumn(columnKey);
    }

    @Override
    public abstract Table<R, C, V> delegate();

    @Override
    public Map<C, Map<R, V>> columnMap() {
        return delegate().columnMap();
    }

    @Override
    public Map<R, V> column(@ParametricNullness C c) {
        return delegate().column(c);
    }

    @Override
    @CheckForNull
    @CanIgnoreReturnValue
    public V put(@ParametricNullness R r, @ParametricNullness C c, @ParametricNullness V v) {
        return delegate().put(r, c, v);
    }

    @Override
    public Set<Table.Cell<R, C, V>> cellSet() {
        return delegate().cellSet();
    }

    @Override
    public void clear() {
        delegate().clear();
    }

    @Override
    public boolean containsValue(@CheckForNull Object value) {
        return delegate().containsValue(value);
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        // Identity is checked first, so a table equals itself without asking the delegate.
        // Otherwise equality is whatever the delegate decides, which keeps it consistent with
        // hashCode below, since that also comes from the delegate.
        return obj == this || delegate().equals(obj);
    }

    @Override
    public Set<C> columnKeySet() {
        return delegate().columnKeySet();
    }

    @Override
    @CheckForNull
    public V get(@CheckForNull Object rowKey, @CheckForNull Object columnKey) {
        return delegate().get(rowKey, columnKey);
    }

    @Override
    public boolean containsRow(@CheckForNull Object rowKey) {
        return delegate().containsRow(rowKey);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public Map<R, Map<C, V>> rowMap() {
        return delegate().rowMap();
    }

    @Override
    public Set<R> rowKeySet() {
        return delegate().rowKeySet();
    }

    @Override
    public void putAll(Table<? extends R, ? extends C, ? extends V> table) {
        delegate().putAll(table);
    }

    @Override
    public boolean contains(@CheckForNull Object rowKey, @CheckForNull Object columnKey) {
        return delegate().contains(rowKey, columnKey);
    }

    @Override
    public Map<C, V> row(@ParametricNullness R r) {
        return delegate().row(r);
    }

    @Override
    @CheckForNull
    @CanIgnoreReturnValue
    public V remove(@CheckForNull Object rowKey, @CheckForNull Object columnKey) {
        return delegate().remove(rowKey, columnKey);
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public Collection<V> values() {
        return delegate().values();
    }
}
