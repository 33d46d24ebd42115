package com.microblink;

import androidx.annotation.NonNull;

/**
 * Callback with a non null result.
 */
public interface OnCompleteListener<T> {
    void onComplete(@NonNull T t);
}
