package com.microblink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The frames waiting for the recognizer. {@link #blurScore()} is the lowest blur score a queue
 * that filters frames keeps.
 */
interface CameraFrameQueue<T> {

    int blurScore();

    void blurScore(int blurScore);

    @Nullable
    T dequeue();

    void enqueue(@NonNull T item);

    void clear();

    boolean isEmpty();

    int size();
}
