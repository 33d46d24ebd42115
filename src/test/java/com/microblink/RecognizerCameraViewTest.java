package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.microblink.camera.view.BaseCameraView;
import com.microblink.internal.NativeLibraryLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The recognizer's camera view: a scan region must have a size within the view (the scan screen
 * falls back to its default region when it does not), and the view refuses to come up where the
 * SDK's native engine cannot be loaded, staying destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecognizerCameraViewTest {

    @Test
    public void scanRegionMustHaveASizeWithinTheView() {
        RecognizerCameraView view = new RecognizerCameraView(RuntimeEnvironment.getApplication());

        view.scanRegion(new RectF(0.05f, 0.1f, 0.95f, 0.9f));

        assertThrows(IllegalArgumentException.class, () -> view.scanRegion(new RectF(0.5f, 0.1f, 0.5f, 0.9f)));
        assertThrows(IllegalArgumentException.class, () -> view.scanRegion(new RectF(0f, 0f, 1.5f, 0.5f)));
    }

    @Test
    public void viewStaysDestroyedWithoutTheNativeEngine() {
        RecognizerCameraView view = new RecognizerCameraView(RuntimeEnvironment.getApplication());

        assertThrows(Throwable.class, view::create);

        assertEquals(BaseCameraView.CameraViewState.DESTROYED, view.getCameraViewState());
        assertTrue(NativeLibraryLoader.nativeLibraryLoadError() != null);
        assertThrows(IllegalStateException.class, view::start);
    }
}
