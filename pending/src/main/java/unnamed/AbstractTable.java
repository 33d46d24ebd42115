/*
 * Serves as a base for tables keyed by row and column, building lookups, updates and views on
 * rowMap(), columnMap(), row(), size() and cellIterator(), none of which is implemented here.
 * Single-cell reads and removals first find the row's map in rowMap(), then act on the column key
 * inside it. The cell set and values collection are created lazily, cached in transient fields,
 * and hold no state of their own, so they stay live views of the table. Clearing, hashing and
 * value iteration all go through the cell set's iterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import javax.annotation.CheckForNull;

@CompatibleType
@NonNullElements
public abstract class AbstractTable<R, C, V> implements GridTable<R, C, V> {
   /**
    * Filled by cellSet() on first use; being transient, it is not serialized and is rebuilt lazily
    * after deserialization.
    */
   @CheckForNull
   @LazyField
   public transient Set<GridTable.Cell<R, C, V>> cellSet;
   /**
    * Filled by values() on first use, rebuilt lazily after deserialization like cellSet.
    */
   @CheckForNull
   @LazyField
   public transient Collection<V> values;

   /**
    * Supplies CellSet iteration, and through it valueIterator, hashCode and clear, so its order
    * and remove support carry over to them.
    */
   public abstract Iterator<GridTable.Cell<R, C, V>> cellIterator();

   @Override
   public boolean containsColumn(@CheckForNull Object columnKey) {
      return Maps2.safeContainsKey(this.columnMap(), columnKey);
   }

   @Override
   @CheckForNull
   @IgnorableResult
   public V put(@ParamNullness R rowKey, @ParamNullness C columnKey, @ParamNullness V value) {
      // Depends on row(rowKey) returning a view that accepts put.
      return this.row(rowKey).put(columnKey, value);
   }

   @Override
   public Set<GridTable.Cell<R, C, V>> cellSet() {
      Set<GridTable.Cell<R, C, V>> result = this.cellSet;
      // The check is not synchronized, so concurrent first calls may each create a view; any of
      // them works because the views hold no state.
      if (result == null) {
         result = this.createCellSet();
         this.cellSet = result;
      }

      return result;
   }

   /**
    * Can be overridden; cellSet() caches the result, so this runs only while the cached field is
    * null.
    */
   public Set<GridTable.Cell<R, C, V>> createCellSet() {
      return new AbstractTable.CellSet();
   }

   /**
    * Can be overridden; values() caches the result, so this runs only while the cached field is
    * null.
    */
   public Collection<V> createValues() {
      return new AbstractTable.Values();
   }

   @Override
   public void clear() {
      // Removes cells through the cell iterator, so cellIterator() must support remove.
      IteratorUtils.clear(this.cellSet().iterator());
   }

   @Override
   public boolean containsValue(@CheckForNull Object value) {
      // Scans every row map, so the cost grows with the number of rows.
      Iterator rows = this.rowMap().values().iterator();

      while (rows.hasNext()) {
         if (((Map)rows.next()).containsValue(value)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Yields one value per cell in cell set order, so a value stored in several cells appears once
    * for each.
    */
   public Iterator<V> valueIterator() {
      return new TransformingIterator<GridTable.Cell<R, C, V>, V>(this.cellSet().iterator()) {
         @Override
         @ParamNullness
         public V transform(GridTable.Cell<R, C, V> cell) {
            return cell.getValue();
         }
      };
   }

   @Override
   public boolean equals(@CheckForNull Object other) {
      // hashCode is the cell set's hash, so equal tables must have equal cell sets.
      return TableUtils.equalsImpl(this, other);
   }

   @Override
   public Set<C> columnKeySet() {
      // Taken from columnMap(), so it is only as live as that map's key set.
      return this.columnMap().keySet();
   }

   @Override
   @CheckForNull
   public V get(@CheckForNull Object rowKey, @CheckForNull Object columnKey) {
      // A missing row yields null, and no row is created.
      Map row = Maps2.safeGet(this.rowMap(), rowKey);
      // A present row without the column also yields null, so use contains to tell an absent cell
      // apart.
      return row == null ? null : (V)Maps2.safeGet(row, columnKey);
   }

   @Override
   public boolean containsRow(@CheckForNull Object rowKey) {
      return Maps2.safeContainsKey(this.rowMap(), rowKey);
   }

   @Override
   public int hashCode() {
      // The set hash is the sum of the cell hashes, so it ignores iteration order; computing it
      // walks every cell.
      return this.cellSet().hashCode();
   }

   @Override
   public boolean isEmpty() {
      boolean empty;
      // Relies on size() being an exact cell count.
      if (this.size() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public Set<R> rowKeySet() {
      return this.rowMap().keySet();
   }

   @Override
   public void putAll(GridTable<? extends R, ? extends C, ? extends V> table) {
      // Copies cell by cell through put, so any override of put applies to each cell.
      for (GridTable.Cell<? extends R, ? extends C, ? extends V> cell : table.cellSet()) {
         this.put(cell.getRowKey(), cell.getColumnKey(), cell.getValue());
      }
   }

   @Override
   public boolean contains(@CheckForNull Object rowKey, @CheckForNull Object columnKey) {
      Map row = Maps2.safeGet(this.rowMap(), rowKey);
      // Checks keys only; the stored value plays no part.
      return row != null && Maps2.safeContainsKey(row, columnKey);
   }

   @Override
   @CheckForNull
   @IgnorableResult
   public V remove(@CheckForNull Object rowKey, @CheckForNull Object columnKey) {
      Map row = Maps2.safeGet(this.rowMap(), rowKey);
      // Returns the previous value, or null when the row or column is absent.
      return row == null ? null : (V)Maps2.safeRemove(row, columnKey);
   }

   @Override
   public String toString() {
      // The text shows the row map, nested by row and then column.
      return this.rowMap().toString();
   }

   @Override
   public Collection<V> values() {
      Collection<V> result = this.values;
      if (result == null) {
         result = this.createValues();
         this.values = result;
      }

      return result;
   }

   /**
    * Live view backed by the table. A cell matches only when row, column and value all match, so a
    * cell with the same keys but a different value is neither contained nor removed.
    */
   public class CellSet extends AbstractSet<GridTable.Cell<R, C, V>> {

      @Override
      public void clear() {
         // Goes to the table's clear, which removes through this set's own iterator.
         AbstractTable.this.clear();
      }

      @Override
      public boolean contains(@CheckForNull Object object) {
         // Any object that is not a Cell is never contained.
         if (object instanceof GridTable.Cell) {
            GridTable.Cell cell = (GridTable.Cell)object;
            Map row = Maps2.safeGet(AbstractTable.this.rowMap(), cell.getRowKey());
            if (row != null && CollectionUtils.safeContains(row.entrySet(), Maps2.immutableEntry(cell.getColumnKey(), cell.getValue()))) {
               return true;
            }
         }

         return false;
      }

      @Override
      public Iterator<GridTable.Cell<R, C, V>> iterator() {
         // Order and remove support come from cellIterator().
         return AbstractTable.this.cellIterator();
      }

      @Override
      public boolean remove(@CheckForNull Object object) {
         // Any object that is not a Cell is never removed.
         if (object instanceof GridTable.Cell) {
            GridTable.Cell cell = (GridTable.Cell)object;
            Map row = Maps2.safeGet(AbstractTable.this.rowMap(), cell.getRowKey());
            if (row != null && CollectionUtils.safeRemove(row.entrySet(), Maps2.immutableEntry(cell.getColumnKey(), cell.getValue()))) {
               return true;
            }
         }

         return false;
      }

      @Override
      public int size() {
         // Each cell counts once, so this matches the table's size().
         return AbstractTable.this.size();
      }
   }

   /**
    * Live view of values; size counts cells, so repeated values are counted each time.
    */
   public class Values extends AbstractCollection<V> {

      @Override
      public void clear() {
         AbstractTable.this.clear();
      }

      @Override
      public boolean contains(@CheckForNull Object value) {
         // Scans every row through the table's containsValue.
         return AbstractTable.this.containsValue(value);
      }

      @Override
      public Iterator<V> iterator() {
         // Values come in cell order, mapped from the cell iterator.
         return AbstractTable.this.valueIterator();
      }

      @Override
      public int size() {
         return AbstractTable.this.size();
      }
   }
}
