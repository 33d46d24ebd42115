package com.microblink.pool;

/**
 * An object that an {@link ObjectPool} hands out and takes back.
 */
public interface PoolObject {

    /**
     * Called each time the pool hands the object out.
     */
    void initializePoolObject();

    /**
     * Called each time the object goes back into the pool.
     */
    void finalizePoolObject();
}
