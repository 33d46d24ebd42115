package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * We only keep one item in the queue and only replace it by another item that has a higher {@link BitmapResult#blurScore()}
 */
final class CameraFrameResultsQueue implements CameraFrameQueue<BitmapResult> {

    /**
     * The queue maximum capacity.
     */
    private static final int MAX_QUEUE_CAPACITY = 1;

    /**
     * The queue all calls are delegated to.
     */
    private CameraFrameQueue<BitmapResult> queue = new ConcurrentCameraFrameLinkedDeque();

    /**
     * All calls go to the deque variant; the linked queue variant is not used here.
     */
    public CameraFrameResultsQueue() {
    }

    @Override
    public int blurScore() {
        return queue.blurScore();
    }

    @Override
    public BitmapResult dequeue() {
        return queue.dequeue();
    }

    @Override
    public void enqueue(@NonNull BitmapResult item) {
        queue.enqueue(item);
    }

    @Override
    public void blurScore(int blurScore) {
        queue.blurScore(blurScore);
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
        return "CameraFrameResultsQueue{" +
                "queue=" + queue +
                '}';
    }

    /**
     * A {@link ConcurrentLinkedQueue} is not bounded with a given capacity.
     * We handle that logically by skipping adding data when the size is too large
     */
    public static final class ConcurrentCameraFrameLinkedQueue implements CameraFrameQueue<BitmapResult> {

        /**
         * A non-blocking queue that handles its own concurrency under the hood
         */
        private ConcurrentLinkedQueue<BitmapResult> queue = new ConcurrentLinkedQueue<>();

        /**
         * Current blur value. If the new frame has a higher blurScore value we can consume it.
         */
        private AtomicInteger blurScore = new AtomicInteger(70);

        /**
         * Lock to maintain consistency of size of queue, not thread safety
         */
        private final Object lock = new Object();

        private ConcurrentCameraFrameLinkedQueue() {

        }

        @Override
        public int blurScore() {
            return blurScore.get();
        }

        @Override
        public BitmapResult dequeue() {
            BitmapResult result = null;

            synchronized (lock) {
                if (!queue.isEmpty()) {
                    result = queue.remove();
                }
            }

            return result;
        }

        @Override
        public void enqueue(@NonNull BitmapResult item) {
            synchronized (lock) {
                try {
                    int blur = item.blurScore();

                    // only keep in frames with a given blurScore value
                    final boolean blurScoreBoundsOK = blur >= blurScore() || item instanceof TakePictureResult;
                    if (blurScoreBoundsOK) {
                        if (!queue.isEmpty()) {
                            final BitmapResult last = getLast();
                            // A sharper frame replaces the held one; an equal or lower score is
                            // kept only if there is room, which with capacity one never happens.
                            if (last != null && blur > last.blurScore()) {
                                queue.remove(last);
                                queue.add(item);
                            } else {
                                if (queue.size() < MAX_QUEUE_CAPACITY) {
                                    queue.add(item);
                                }
                            }
                        } else {
                            queue.add(item);
                        }
                    }
                } catch (Exception e) {
                    Timberland.e(e);
                }
            }
        }

        @Override
        public void blurScore(int blurScore) {
            this.blurScore.set(blurScore);
        }

        /**
         * Walks the whole queue because ConcurrentLinkedQueue has no tail access; cheap at
         * capacity one.
         */
        private BitmapResult getLast() {
            Iterator<BitmapResult> iterator = queue.iterator();
            BitmapResult cameraFrame = null;
            while (iterator.hasNext()) {
                cameraFrame = iterator.next();
            }
            return cameraFrame;
        }

        @Override
        public void clear() {
            synchronized (lock) {
                queue.clear();
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (lock) {
                return queue.isEmpty();
            }
        }

        @Override
        public int size() {
            synchronized (lock) {
                return queue.size();
            }
        }
    }

    public static final class ConcurrentCameraFrameLinkedDeque implements CameraFrameQueue<BitmapResult> {

        /**
         * A double ended queue used to remove the last frame if a frame with higher blur score is offered
         */
        private final ConcurrentLinkedDeque<BitmapResult> queue = new ConcurrentLinkedDeque<>();

        /**
         * Current blur value. If the new frame has a higher blurScore value we can consume it.
         */
        private final AtomicInteger atomicBlurScore = new AtomicInteger(70);

        /**
         * Lock to maintain consistency of size of queue, not thread safety
         */
        private final Object lock = new Object();

        private ConcurrentCameraFrameLinkedDeque() {

        }

        @Override
        public int blurScore() {
            return atomicBlurScore.get();
        }

        @Override
        public BitmapResult dequeue() {
            synchronized (lock) {
                BitmapResult result = null;
                if (!queue.isEmpty()) {
                    result = queue.remove();
                }
                return result;
            }
        }

        @Override
        public void enqueue(@NonNull BitmapResult item) {
            synchronized (lock) { // protect concurrent access to blur rate object.
                try {
                    int blur = item.blurScore();

                    // only keep in frames with a given blurScore value
                    final boolean blurScoreBoundsOK = blur >= blurScore() || item instanceof TakePictureResult;
                    if (blurScoreBoundsOK) {
                        if (!queue.isEmpty()) {
                            BitmapResult last = queue.getLast();

                            // Replace the tail with the sharper frame; size stays at one.
                            if (last != null && blur > last.blurScore()) {
                                queue.removeLast();
                                queue.add(item);
                            } else {
                                // With capacity one and a non-empty queue, this branch never adds.
                                if (queue.size() < MAX_QUEUE_CAPACITY) {
                                    queue.add(item);
                                }
                            }
                        } else {
                            queue.add(item);
                        }
                    }
                } catch (Exception e) {
                    Timberland.e(e);
                }
            }
        }

        @Override
        public void blurScore(int blurScore) {
            this.atomicBlurScore.set(blurScore);
        }

        @Override
        public void clear() {
            synchronized (lock) {
                queue.clear();
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (lock) {
                return queue.isEmpty();
            }
        }

        @Override
        public int size() {
            synchronized (lock) {
                return queue.size();
            }
        }
    }
}
