/*
 * Gives queued RequestEntry objects the same ascending priority order, treating a null priority as
 * the smallest value.
 */
package com.braze.requests.framework.queue;

import com.braze.requests.framework.RequestEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class QueuedRequestComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((RequestEntry) obj).priority, ((RequestEntry) obj2).priority);
    }
}
