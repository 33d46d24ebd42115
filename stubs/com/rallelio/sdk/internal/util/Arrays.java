// Stand-in for com.rallelio.sdk.internal.util.Arrays of the Button affiliate SDK (not served):
// list helpers of its cards.
package com.rallelio.sdk.internal.util;

import java.util.List;

public final class Arrays {
    private Arrays() {}

    public static <T> void addIfNotNull(List<T> list, T item) {
        if (item != null) {
            list.add(item);
        }
    }
}
