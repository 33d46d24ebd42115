/*
 * Fixed-size pool of Camera2 frames on top of ObjectPool, whose factory asks a CameraFrameFactory
 * to build each frame bound to this pool, so that a frame's recycle call returns it here.
 */
package com.microblink.camera.hardware.camera.camera2.frame;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.frame.CameraFrameFactory;
import com.microblink.pool.ObjectPool;
import com.microblink.pool.PoolObject;
import com.microblink.pool.PoolObjectFactory;

public class Camera2FramePool {
    public ObjectPool pool = null;

    public Camera2FramePool(int frameCount, @NonNull CameraFrameFactory factory) {
        pool = new ObjectPool(new PoolObjectFactory() {
            @Override
            @NonNull
            public PoolObject createPoolObject() {
                return factory.createCamera2Frame(Camera2FramePool.this);
            }
        }, frameCount);
    }

    @NonNull
    public BaseCamera2Frame obtain() {
        // The cast relies on createCamera2Frame, called by the factory above, yielding
        // BaseCamera2Frame instances.
        return (BaseCamera2Frame) pool.newObject();
    }

    public void recycle(@NonNull BaseCamera2Frame reuseable) {
        pool.freeObject(reuseable);
    }

}
