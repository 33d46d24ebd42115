/*
 * Callback that receives a result, possibly null, when an operation completes.
 */
package com.microblink;

import androidx.annotation.Nullable;

public interface OnNullableCompleteListener<T> {
    void onComplete(@Nullable T t);
}
