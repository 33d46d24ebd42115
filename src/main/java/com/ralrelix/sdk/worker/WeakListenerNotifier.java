package com.ralrelix.sdk.worker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listeners held by weak references, so a listener that is gone is skipped and dropped.
 * Callers lock the notifier while they change the references.
 */
public class WeakListenerNotifier<T> implements Iterable<T> {

    public final List<WeakReference<T>> references = new ArrayList<>();

    /**
     * A listener already held is not added again.
     */
    public synchronized void add(T listener) {
        for (WeakReference<T> reference : references) {
            if (reference.get() == listener) {
                return;
            }
        }
        references.add(new WeakReference<>(listener));
    }

    /**
     * Iterates over a copy, so listeners may be added or removed while it runs.
     */
    @Override
    public synchronized Iterator<T> iterator() {
        return new WeakListenerIterator<>(new ArrayList<>(references));
    }
}
