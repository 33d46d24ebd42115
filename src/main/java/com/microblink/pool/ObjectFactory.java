package com.microblink.pool;

import androidx.annotation.NonNull;

/**
 * Makes the objects of an {@link ObjectPool} when none is free.
 */
public interface ObjectFactory {

    @NonNull
    PoolObject createPoolObject();
}
