package com.microblink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps every frame it is given, in order: the queue for pictures, each of which the recognizer
 * must see. The blur score is kept for callers but does not filter.
 */
final class BitmapQueue implements CameraFrameQueue<BitmapResult> {

    private final ConcurrentLinkedQueue<BitmapResult> queue = new ConcurrentLinkedQueue<>();

    private volatile int blurScore = 0;

    @Override
    public int blurScore() {
        return blurScore;
    }

    @Override
    public void blurScore(int blurScore) {
        this.blurScore = blurScore;
    }

    @Nullable
    @Override
    public BitmapResult dequeue() {
        return queue.poll();
    }

    @Override
    public void enqueue(@NonNull BitmapResult item) {
        queue.add(item);
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public int size() {
        return queue.size();
    }

    @Override
    public String toString() {
        return "BitmapQueue{size=" + queue.size() + ", blurScore=" + blurScore + '}';
    }
}
