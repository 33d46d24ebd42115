/*
 * Small helpers for null and range checks, first-element access, building mutable lists, sets and
 * maps, converting a map to an Android Bundle and splitting a list into chunks. The three factory
 * methods share one sizing rule: expectedCapacity adds slack using long arithmetic, and
 * saturatedLongToInt clamps the result back to int. Argument checks throw at once instead of
 * returning a fallback.
 */
package com.microblink.core.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.core.util.Pair;
import androidx.annotation.Nullable;

public final class CollectionUtils {

    /**
     * Check that object is not null
     *
     * @param object object
     * @return object
     */
    public static  <T extends Object> T checkNotNull(T object) {
        // Throws a NullPointerException with no message; otherwise it returns the same reference,
        // so it can be used inline.
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    public static <T> boolean isNullOrEmpty(@Nullable Collection<T> list) {
        return list == null || list.size() == 0;
    }

    public static int checkNonNegative(int value, final String componentName) {
        if (value < 0) {
            // Example: checkNonNegative(-3, "arraySize") throws with the message "arraySize cannot
            // be negative but was: -3".
            throw new IllegalArgumentException(componentName + " cannot be negative but was: " + value);
        }
        return value;
    }

    @Nullable
    public static <T> T getFirst(@Nullable Collection<T> collection) {
        return getFirst(collection, null);
    }

    @Nullable
    public static <T> T getFirst(@Nullable Collection<T> collection, @Nullable T defaultValue) {
        // The element comes from the collection's iterator, so for an unordered collection such as
        // a HashSet it is whichever element iteration yields first; null or empty input gives
        // defaultValue.
        return isNullOrEmpty(collection) ? defaultValue : collection.iterator().next();
    }

    public static <T, V> boolean isNullOrEmpty(@Nullable Map<T, V> map) {
        return map == null || map.size() == 0;
    }

    @NonNull
    public static Bundle bundle(@Nullable Map<String, ?> map) {
        Bundle bundle = new Bundle();
        // A null or empty map yields an empty Bundle, never null.
        if (CollectionUtils.isNullOrEmpty(map)) {
            return bundle;
        }

        for (Map.Entry<String, ?> entry : map.entrySet()) {
            final Object entryValue = entry.getValue();
            final String entryKey = entry.getKey();

            // These are separate ifs, not else-ifs, so a value matching several types is put
            // several times under the same key and the last matching put decides what stays. A
            // String passes through putCharSequence and putSerializable before putString, a Bundle
            // ends as putParcelable, and an Integer ends as putInt. Null values and values of no
            // listed type are skipped.
            if (entryValue instanceof IBinder) {
                bundle.putBinder(entryKey, (IBinder) entryValue);
            }
            if (entryValue instanceof Bundle) {
                bundle.putBundle(entryKey, (Bundle) entryValue);
            }
            if (entryValue instanceof Byte) {
                bundle.putByte(entryKey, (Byte) entryValue);
            }
            if (entryValue instanceof Character) {
                bundle.putChar(entryKey, (Character) entryValue);
            }
            if (entryValue instanceof CharSequence) {
                bundle.putCharSequence(entryKey, (CharSequence) entryValue);
            }
            if (entryValue instanceof Float) {
                bundle.putFloat(entryKey, (Float) entryValue);
            }
            if (entryValue instanceof Parcelable) {
                bundle.putParcelable(entryKey, (Parcelable) entryValue);
            }
            if (entryValue instanceof Serializable) {
                bundle.putSerializable(entryKey, (Serializable) entryValue);
            }
            if (entryValue instanceof Short) {
                bundle.putShort(entryKey, (Short) entryValue);
            }

            if (entryValue instanceof String) {
                bundle.putString(entryKey, (String) entryValue);
            }
            if (entryValue instanceof Integer) {
                bundle.putInt(entryKey, (Integer) entryValue);
            }
            if (entryValue instanceof Long) {
                bundle.putLong(entryKey, (Long) entryValue);
            }
            if (entryValue instanceof Double) {
                bundle.putDouble(entryKey, (Double) entryValue);
            }
            if (entryValue instanceof Boolean) {
                bundle.putBoolean(entryKey, (Boolean) entryValue);
            }
        }
        return bundle;
    }

    /**
     * Returns a new {@code ArrayList} instance containing the given elements. Unlike {@link
     * java.util.Arrays#asList}, the returned list is unconditionally mutable.
     */
    @SafeVarargs
    public static @NonNull
    <E> ArrayList<E> newArrayList(@NonNull E... elements) {
        // A null varargs array throws NullPointerException; a call with no arguments gives an
        // empty list with capacity 5.
        CollectionUtils.checkNotNull(elements);
        // Avoid integer overflow when a large array is passed in
        int capacity = CollectionUtils.expectedCapacity(elements.length);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * Returns a {@code HashSet} instance containing the given elements. Unlike {@link
     * java.util.Arrays#asList}, the returned set is unconditionally mutable.
     */
    @SafeVarargs
    public static @NonNull
    <E> HashSet<E> newHashSet(@NonNull E... elements) {
        CollectionUtils.checkNotNull(elements);
        int capacity = CollectionUtils.expectedCapacity(elements.length);
        HashSet<E> set = new HashSet<>(capacity);
        Collections.addAll(set, elements);
        return set;
    }

    @SafeVarargs
    public static @NonNull
    <K, E> Map<K, E> newMap(@NonNull Pair<K, E>... pairs) {
        CollectionUtils.checkNotNull(pairs);
        // Avoid integer overflow when a large array is passed in
        int capacity = CollectionUtils.expectedCapacity(pairs.length);
        Map<K, E> map = new HashMap<>(capacity);
        for (Pair<K, E> pair : pairs) {
            // Duplicate keys keep the value of the last pair that has that key.
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * Returns a capacity that is sufficient to keep the map from being resized as the given number of
     * elements are added.
     */
    public static int expectedCapacity(int expectedSize) {
        CollectionUtils.checkNonNegative(expectedSize, "arraySize");
        // Example: 20 elements give 20 + 5 + 2 = 27. The long literal makes the whole sum long, so
        // a size near Integer.MAX_VALUE cannot wrap before saturatedLongToInt clamps it.
        long result = expectedSize + 5L + (long) (expectedSize / 10);
        return saturatedLongToInt(result);
    }

    public static int saturatedLongToInt(long value) {
        // Values outside the int range clamp to the nearest bound instead of wrapping as a plain
        // cast would.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }

        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }

        return (int) value;
    }

    @NonNull
    public static <T> List<List<T>> chunked(List<T> list, int chunkSize) {
        List<List<T>> chunkedLists = CollectionUtils.newArrayList();
        // Example: five items with chunkSize 2 give chunks over indexes [0,2), [2,4) and [4,5), so
        // the last chunk is shorter.
        for (int i = 0; i < list.size(); i += chunkSize) {
            int listSize = Math.min(i + chunkSize, list.size());
            // subList returns a view backed by the input list, so changes to the input show
            // through the chunks, and structural changes to the input invalidate them.
            chunkedLists.add(list.subList(i, listSize));
        }
        return chunkedLists;
    }
}
