/*
 * Keeps one process-wide pair of processing queues for camera2 frames, so base frames and
 * full-resolution frames run on separate queues created once at enum initialization.
 */
package com.microblink.camera.hardware.camera.camera2;

import com.microblink.camera.util.ProcessingQueue;
import com.microblink.queue.TaskQueue;

// Holds the shared, already started queues on which camera2 frames are processed.
enum FrameThreadHolder {

    INSTANCE;

    public TaskQueue baseFrameQueue;
    public TaskQueue fullResolutionFrameQueue;

    FrameThreadHolder() {
        ProcessingQueue baseFrameQueue = new ProcessingQueue("BaseCamera2Frame");
        // Each queue is started before it is stored, so the getters hand out queues that are
        // already running.
        baseFrameQueue.start();
        this.baseFrameQueue = baseFrameQueue;

        ProcessingQueue fullResolutionFrameQueue = new ProcessingQueue("Camera2FullResFrame");
        fullResolutionFrameQueue.start();
        this.fullResolutionFrameQueue = fullResolutionFrameQueue;

    }

    public TaskQueue getBaseFrameQueue() {
        return baseFrameQueue;
    }

    public TaskQueue getFullResolutionFrameQueue() {
        return fullResolutionFrameQueue;
    }
}
