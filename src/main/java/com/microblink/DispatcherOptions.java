/*
 * Holds a fixed queue type and a chainable async flag; queue() builds a fresh frame queue of the
 * matching kind.
 */
package com.microblink;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

final class DispatcherOptions {

    /**
     * Source-retained only, so the type is checked by lint, not at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BITMAP_QUEUE, CONTINUOUS_FRAME_QUEUE})
    public @interface Type {

    }

    static final int BITMAP_QUEUE = 0;
    static final int CONTINUOUS_FRAME_QUEUE = 1;

    /*
     * Field(s)
     */

    private boolean async = false;

    @Type
    private final int type;

    public DispatcherOptions(@Type int type) {
        this.type = type;
    }

    public DispatcherOptions async(boolean async) {
        this.async = async;
        return this;
    }

    /**
     * @return A value indicating whether the dispatcher works asynchronously.
     */
    public boolean async() {
        return async;
    }

    /**
     * Each call returns a new empty queue, so callers must keep the one they get; an unknown type
     * throws IllegalArgumentException.
     */
    public CameraFrameQueue<BitmapResult> queue() {
        switch (type) {
            case BITMAP_QUEUE:
                return new BitmapQueue();
            case CONTINUOUS_FRAME_QUEUE:
                return new CameraFrameResultsQueue();
            default:
                throw new IllegalArgumentException("Type not recognized");
        }
    }

    @Override
    public String toString() {
        return "DispatcherOptions{" +
                "type=" + type +
                ", async=" + async +
                '}';
    }

    @Type
    public int type() {
        return type;
    }
}
