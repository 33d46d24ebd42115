package com.microblink.pool;

/**
 * An {@link ObjectFactory} for pools whose objects need nothing but the pool.
 */
public abstract class PoolObjectFactory implements ObjectFactory {
}
