package com.microblink.camera.hardware.camera.camera1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;

import androidx.test.core.app.ApplicationProvider;

import com.microblink.camera.hardware.DeviceManager;
import com.microblink.camera.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.camera.hardware.camera.AutofocusListener;
import com.microblink.camera.hardware.camera.CameraSettings;
import com.microblink.camera.hardware.camera.CameraType;
import com.microblink.camera.hardware.camera.camera1.focus.AutoFocusManager;
import com.microblink.camera.hardware.camera.camera1.focus.ContinuousAutofocusManager;
import com.microblink.camera.hardware.camera.camera1.focus.FocusManagerFactory;
import com.microblink.camera.hardware.camera.camera1.focus.IFocusManager;
import com.microblink.camera.hardware.camera.camera1.focus.StillFocusManager;
import com.microblink.camera.hardware.camera.camera1.frame.BaseCamera1PreviewFrame;
import com.microblink.camera.hardware.camera.camera1.frame.Camera1PreviewFramePool;
import com.microblink.camera.hardware.camera.camera1.strategy.LQCameraStrategy;
import com.microblink.internal.CameraRecognizerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The Camera1 driver on Robolectric's camera: the focus manager follows the camera's focus mode,
 * the LQ strategy picks the preview size nearest the view's ratio and its pixel target, and the
 * preview frame pool hands a recycled frame's buffer back to the camera and finds the frame by it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Camera1DriverTest {

    private final List<String> focusEvents = new ArrayList<>();

    private final AutofocusListener listener = new AutofocusListener() {
        @Override
        public void onAutofocusFailed() {
            focusEvents.add("failed");
        }

        @Override
        public void onAutofocusStarted(Rect[] rects) {
            focusEvents.add("started");
        }

        @Override
        public void onAutofocusStopped(Rect[] rects) {
            focusEvents.add("stopped");
        }
    };

    private IFocusManager managerFor(String mode, boolean beganBeforeCapture, CameraSettings settings) {
        return FocusManagerFactory.createFromFocusMode(mode, beganBeforeCapture, new DeviceManager(), settings, listener);
    }

    @Test
    public void focusManagerFollowsTheFocusMode() {
        CameraSettings settings = new CameraSettings();
        assertSame(AutoFocusManager.class, managerFor(Camera.Parameters.FOCUS_MODE_AUTO, false, settings).getClass());
        assertSame(AutoFocusManager.class, managerFor(Camera.Parameters.FOCUS_MODE_MACRO, false, settings).getClass());
        assertTrue(managerFor(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, false, settings) instanceof ContinuousAutofocusManager);
        IFocusManager fixed = managerFor(Camera.Parameters.FOCUS_MODE_FIXED, false, settings);
        assertTrue(fixed instanceof StillFocusManager);
        assertFalse(fixed.isAutoFocusSupported());

        settings.setCrashIfAutofocusNotSupported(true);
        assertThrows(AutoFocusRequiredButNotSupportedException.class,
                () -> managerFor(Camera.Parameters.FOCUS_MODE_INFINITY, false, settings));
    }

    @Test
    public void autofocusSweepReportsItsOutcome() {
        Camera camera = Camera.open();
        IFocusManager auto = managerFor(Camera.Parameters.FOCUS_MODE_AUTO, false, new CameraSettings());
        auto.setCamera(camera);
        auto.doAutofocus(false);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertTrue(auto.isAutofocusing());
        shadowOf(camera).invokeAutoFocusCallback(false, camera);
        assertFalse(auto.isCameraFocused());
        auto.checkFocus();
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertTrue(auto.isCameraFocused());
        assertEquals(List.of("started", "failed", "started", "stopped"), focusEvents);

        // continuous mode: focusing that began before the capture needs no sweep after it
        Camera second = Camera.open();
        IFocusManager continuous = managerFor(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, true, new CameraSettings());
        continuous.setCamera(second);
        continuous.doAutofocus(true);
        assertFalse(shadowOf(second).hasRequestedAutoFocus());
        continuous.doAutofocus(false);
        assertTrue(shadowOf(second).hasRequestedAutoFocus());
    }

    @Test
    public void lqStrategyPicksTheSizeNearestRatioAndPixelTarget() {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).initSupportedPreviewSizes();
        shadowOf(parameters).addSupportedPreviewSize(1920, 1080);
        shadowOf(parameters).addSupportedPreviewSize(800, 480);
        shadowOf(parameters).addSupportedPreviewSize(640, 480);
        shadowOf(parameters).addSupportedPreviewSize(320, 240);
        LQCameraStrategy strategy = new LQCameraStrategy(camera, 0, ApplicationProvider.getApplicationContext());

        Camera.Size wide = strategy.getOptimalPreviewSize(1000, 600, CameraType.CAMERA_BACKFACE);
        assertEquals(800, wide.width);
        assertEquals(480, wide.height);
        Camera.Size square = strategy.getOptimalPreviewSize(480, 480, CameraType.CAMERA_BACKFACE);
        assertEquals(640, square.width);
        assertEquals(Double.POSITIVE_INFINITY,
                strategy.scorePreviewSize(camera.new Size(1000, 600), 1000 / 600.0, 384000L, CameraType.CAMERA_BACKFACE), 0.0);
    }

    @Test
    public void previewFramePoolReusesFramesByTheirBuffer() {
        Camera camera = Camera.open();
        Camera1PreviewFramePool pool = new Camera1PreviewFramePool(640, 480, ImageFormat.NV21, 2,
                new Camera1Manager(camera), new CameraRecognizerFactory(com.microblink.internal.Camera.NONE));
        BaseCamera1PreviewFrame frame = pool.obtain();
        byte[] buffer = frame.getImgBuffer();
        assertEquals(640 * 480 * 3 / 2, buffer.length);

        frame.recycle();
        assertSame(buffer, shadowOf(camera).getAddedCallbackBuffers().get(0));
        assertSame(frame, pool.getFrameByItsBuffer(buffer));
        assertNull(pool.getFrameByItsBuffer(new byte[buffer.length]));
        assertSame(frame, pool.obtain());
        assertNotSame(frame, pool.obtain());

        pool.dispose();
        assertNull(pool.getFrameByItsBuffer(buffer));
    }
}
