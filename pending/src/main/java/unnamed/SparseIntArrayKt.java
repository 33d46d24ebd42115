/*
 * Kotlin-style helpers over android.util.SparseIntArray that delegate to its index-based API:
 * indexOfKey for lookups, keyAt and valueAt for walking entries in index order, and put for
 * writes. The iterators keep their own index and read the array's current size on each hasNext, so
 * they reflect the array as it is during iteration. plus and putAll copy entries with put, so a
 * later write replaces an earlier value for the same key.
 */
package unnamed;

import android.util.SparseIntArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class SparseIntArrayKt {
    /**
     * indexOfKey returns a negative value for an absent key, so any index of zero or more means
     * the key is present; hasKey below uses the same test.
     */
    public static final boolean containsKey(@NotNull SparseIntArray array, int key) {
        return array.indexOfKey(key) >= 0;
    }

    public static final boolean containsValue(@NotNull SparseIntArray array, int value) {
        return array.indexOfValue(value) >= 0;
    }

    public static final void forEachEntry(@NotNull SparseIntArray array, @NotNull Function2<? super Integer, ? super Integer, Unit> action) {
        int size = array.size();
        for (int index = 0; index < size; index++) {
            action.invoke(array.keyAt(index), array.valueAt(index));
        }
    }

    /**
     * Delegates to SparseIntArray.get, which returns defaultValue when the key is absent.
     */
    public static final int getOrDefault(@NotNull SparseIntArray array, int key, int defaultValue) {
        return array.get(key, defaultValue);
    }

    /**
     * The fallback function runs only when the key is absent; a stored value, even zero, is
     * returned as it is.
     */
    public static final int getOrElse(@NotNull SparseIntArray array, int key, @NotNull Function0<Integer> defaultValue) {
        int index = array.indexOfKey(key);
        return index >= 0 ? array.valueAt(index) : defaultValue.invoke().intValue();
    }

    public static final int size(@NotNull SparseIntArray array) {
        return array.size();
    }

    public static final boolean isEmpty(@NotNull SparseIntArray array) {
        return array.size() == 0;
    }

    public static final boolean isNotEmpty(@NotNull SparseIntArray array) {
        return array.size() != 0;
    }

    public static final boolean hasKey(@NotNull SparseIntArray array, int key) {
        return array.indexOfKey(key) >= 0;
    }

    public static final void set(@NotNull SparseIntArray array, int key, int value) {
        array.put(key, value);
    }

    @NotNull
    public static final IntIteratorBase keyIterator(@NotNull final SparseIntArray array) {
        return new IntIteratorBase() {
            public int index;

            public final int getIndex() {
                return this.index;
            }

            public final void setIndex(int index) {
                this.index = index;
            }

            @Override
            public boolean hasNext() {
                return this.index < array.size();
            }

            @Override
            public int nextInt() {
                // Returns the key at the current index and then advances the index; check hasNext
                // first.
                int current = this.index;
                this.index = current + 1;
                return array.keyAt(current);
            }
        };
    }

    /**
     * Removes the entry only when the key exists and maps to exactly this value; for {5→7},
     * remove(5, 8) returns false and keeps the entry.
     */
    public static final boolean remove(@NotNull SparseIntArray array, int key, int value) {
        int index = array.indexOfKey(key);
        if (index >= 0 && value == array.valueAt(index)) {
            array.removeAt(index);
            return true;
        }
        return false;
    }

    @NotNull
    public static final IntIteratorBase valueIterator(@NotNull final SparseIntArray array) {
        return new IntIteratorBase() {
            public int index;

            public final int getIndex() {
                return this.index;
            }

            public final void setIndex(int index) {
                this.index = index;
            }

            @Override
            public boolean hasNext() {
                return this.index < array.size();
            }

            @Override
            public int nextInt() {
                int current = this.index;
                this.index = current + 1;
                return array.valueAt(current);
            }
        };
    }

    @NotNull
    public static final SparseIntArray plus(@NotNull SparseIntArray array, @NotNull SparseIntArray other) {
        // The initial capacity is the sum of both sizes. Because other is copied second, array
        // {1→10, 2→20} plus other {2→99} gives {1→10, 2→99}.
        SparseIntArray result = new SparseIntArray(array.size() + other.size());
        SparseIntArrayKt.putAll(result, array);
        SparseIntArrayKt.putAll(result, other);
        return result;
    }

    public static final void putAll(@NotNull SparseIntArray array, @NotNull SparseIntArray other) {
        int size = other.size();
        for (int index = 0; index < size; index++) {
            array.put(other.keyAt(index), other.valueAt(index));
        }
    }
}
