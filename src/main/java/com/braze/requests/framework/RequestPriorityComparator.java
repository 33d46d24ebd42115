/*
 * Orders RequestEntry objects by ascending priority, with a null priority ranked first by
 * compareValues.
 */
package com.braze.requests.framework;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RequestPriorityComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((RequestEntry) obj).priority, ((RequestEntry) obj2).priority);
    }
}
