package com.microblink;

import androidx.annotation.NonNull;

/**
 * Takes the next processed camera frame in place of the normal path (for example to take a
 * picture).
 */
interface Interceptor {

    void onIntercept(@NonNull CameraFrameResult result);

    void cancel();
}
