package com.microblink.pool;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

/**
 * Keeps up to {@code capacity} free objects for reuse. {@link #newObject()} hands out a free one,
 * or a new one from the factory when none is free; {@link #freeObject(PoolObject)} takes one back
 * (beyond the capacity it is dropped).
 */
public class ObjectPool {

    private final ObjectFactory factory;
    private final int capacity;
    private final ArrayDeque<PoolObject> free;

    public ObjectPool(@NonNull ObjectFactory factory, int capacity) {
        this.factory = factory;
        this.capacity = capacity;
        this.free = new ArrayDeque<>(Math.max(1, capacity));
    }

    @NonNull
    public synchronized PoolObject newObject() {
        PoolObject object = free.pollFirst();
        if (object == null) {
            object = factory.createPoolObject();
        }
        object.initializePoolObject();
        return object;
    }

    public synchronized void freeObject(@NonNull PoolObject object) {
        object.finalizePoolObject();
        if (free.size() < capacity && !free.contains(object)) {
            free.addLast(object);
        }
    }

    public synchronized int freeCount() {
        return free.size();
    }
}
