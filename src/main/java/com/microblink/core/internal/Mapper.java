package com.microblink.core.internal;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

/**
 * Interface for the transformation classes
 *
 * @param <T> Generic type to which object should be mapped
 * @param <S> Object that needs to be mapped
 */
public interface Mapper<T, S> {
    /**
     * Transforms {@code adapterResult} to a user friendly object.
     *
     * @param adapterResult result to transform
     * @return user friendly object, to which adapterResult has been transformed to
     */
    @Nullable
    T transform(@NonNull S adapterResult);
}
