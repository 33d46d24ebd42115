/*
 * Keeps a fixed-capacity pool of camera preview frames and indexes each frame it hands out by its
 * image byte array, so a frame can be found again from the buffer the camera returns. The factory
 * builds frames from the preview width, height and image format. Callers obtain frames, look them
 * up by buffer, recycle them, and finally dispose the pool.
 */
package com.microblink.camera.hardware.camera.camera1.frame;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.camera1.Camera1Manager;
import com.microblink.camera.hardware.camera.frame.CameraFrameFactory;
import com.microblink.camera.util.Log;
import com.microblink.pool.ObjectFactory;
import com.microblink.pool.ObjectPool;
import com.microblink.pool.PoolObject;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.Nullable;

/**
 * This class serves as pool of camera preview frames.
 *
 * Frames are kept by their image buffer and retrieved by calling {@link #getFrameByItsBuffer(byte[])}.
 *
 * When recycling frame the buffer will be returned to pool and should not be used again from client side!
 */
public class Camera1PreviewFramePool {

    /**
     * Set to null by dispose, and obtain and recycle read it without a check, so those two are
     * only to be called before dispose.
     */
    public Camera1PreviewFrameCachedPool cachedPool = null;

    public Camera1PreviewFramePool(final int width, final int height, final int imageFormat,
                                   final int poolSize, @NonNull final Camera1Manager cameraManager, @NonNull final CameraFrameFactory frameFactory ) {
        cachedPool = new Camera1PreviewFrameCachedPool(new ObjectFactory() {
            @NonNull
            @Override
            public PoolObject createPoolObject() {
                // Each created frame is given this outer pool and the camera manager along with
                // the preview geometry.
                return frameFactory.createCamera1Frame(width, height, imageFormat, Camera1PreviewFramePool.this, cameraManager);
            }
        }, poolSize);
    }

    public void dispose() {
        cachedPool.dispose();
        cachedPool = null;
    }

    @Nullable
    public BaseCamera1PreviewFrame getFrameByItsBuffer(@NonNull byte[] imageBuffer) {
        // The field is read once into a local, so a concurrent dispose cannot null it between the
        // check and the call. After dispose, this method returns null.
        Camera1PreviewFrameCachedPool pool = cachedPool;
        if (pool != null) {
            return pool.getFrameByItsBuffer(imageBuffer);
        }
        return null;
    }

    @NonNull
    public BaseCamera1PreviewFrame obtain() {
        return (BaseCamera1PreviewFrame)cachedPool.newObject();
    }

    public void recycle(@NonNull final BaseCamera1PreviewFrame frame) {
        cachedPool.freeObject(frame);
    }

    public class Camera1PreviewFrameCachedPool extends ObjectPool {
        /**
         * Keys are byte arrays, which hash and compare by identity. A lookup succeeds only with
         * the exact array instance a frame owns, not with an equal copy.
         */
        public Map<byte[], BaseCamera1PreviewFrame> framesByBuffer = null;

        public Camera1PreviewFrameCachedPool(ObjectFactory objectFactory, int capacity) {
            super(objectFactory, capacity);
            framesByBuffer = new HashMap<>(capacity);
        }

        public synchronized void dispose() {
            if (framesByBuffer != null) {
                // Disposes every frame registered through newObject, then drops the map, after
                // which lookups return null.
                for (byte[] buffer : framesByBuffer.keySet()) {
                    framesByBuffer.get(buffer).dispose();
                }
                framesByBuffer.clear();
            }
            framesByBuffer = null;
        }

        @Override
        public void finalize() throws Throwable {
            dispose();
            super.finalize();
        }

        public synchronized BaseCamera1PreviewFrame getFrameByItsBuffer(byte[] imageBuffer) {
            if (framesByBuffer == null) {
                return null;
            }
            BaseCamera1PreviewFrame frame = framesByBuffer.get(imageBuffer);
            if (frame == null) {
                return null;
            }
            // A found frame is re-initialized as a pool object before it is returned.
            frame.initializePoolObject();
            return frame;
        }

        @NonNull
        @Override
        public synchronized PoolObject newObject() {
            final BaseCamera1PreviewFrame frame = (BaseCamera1PreviewFrame)super.newObject();
            // Runs each time the pool hands out a frame. Putting a buffer that is already mapped
            // replaces its entry.
            framesByBuffer.put(frame.getImgBuffer(), frame);
            Log.d(Camera1PreviewFramePool.this, "Creating new camera preview frame");

            return frame;
        }
    }
}
