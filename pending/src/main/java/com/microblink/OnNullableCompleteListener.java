package com.microblink;

import unnamed.Nullable2;

/**
 * Callback whose result may be null.
 */
public interface OnNullableCompleteListener<T> {
    void onComplete(@Nullable2 T t);
}
