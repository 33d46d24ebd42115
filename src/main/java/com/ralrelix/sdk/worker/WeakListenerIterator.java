package com.ralrelix.sdk.worker;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the listeners still alive: hasNext() finds the next one and holds it in current;
 * advance() (or next()) moves past it.
 */
public class WeakListenerIterator<T> implements Iterator<T> {

    public final List<WeakReference<T>> references;
    public int position;
    public T current;

    public WeakListenerIterator(List<WeakReference<T>> references) {
        this.references = references;
    }

    @Override
    public boolean hasNext() {
        while (current == null && position < references.size()) {
            current = references.get(position++).get();
        }
        return current != null;
    }

    public void advance() {
        current = null;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T result = current;
        advance();
        return result;
    }
}
