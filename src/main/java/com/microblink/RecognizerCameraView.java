/*
 * Turns live camera frames into BitmapResults for receipt scanning. The camera listener handles
 * one frame at a time, crops it to a normalized region of interest and processes it natively. Each
 * result then goes either to an interceptor or to a frame handler chosen from the first result,
 * followed by enqueue. enqueue counts consecutive blurry frames to trigger a refocus and forwards
 * every result to the CameraDataListener. Callers on other threads pause frame delivery or
 * autofocus through the AtomicBoolean flags.
 */
package com.microblink;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.CameraListener;
import com.microblink.camera.hardware.camera.CameraType;
import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.camera.view.BaseCameraView;
import com.microblink.core.Timberland;
import com.microblink.internal.CameraRecognizerFactory;
import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;
import com.microblink.internal.Validate;

import java.util.concurrent.atomic.AtomicBoolean;

class RecognizerCameraView extends BaseCameraView {
  /**
   * Ten consecutive frames with a blur score below 10.0 trigger one focusCamera call.
   */
  private static final int MAX_BLURRY_FRAME_COUNT = 10;
  /**
   * This is true while onCameraFrame is working on a frame, so canReceiveFrame turns down new
   * frames in the meantime.
   */
  private final AtomicBoolean isProcessingFrame = new AtomicBoolean(false);
  private final AtomicBoolean canProcessFrame = new AtomicBoolean(true);
  private final AtomicBoolean canFocusCamera = new AtomicBoolean(true);

  private CameraDataListener listener;

  protected EdgeDetectionProcessor edgeDetection;

  private Interceptor interceptor;

  private int blurryFrameCount;

  /**
   * regionOfInterest is the caller's region remapped to camera pixel orientation, with edges in
   * the range 0 to 1; it covers the full frame when no scan region is set.
   */
  private RectF regionOfInterest;
  private RectF scanRegionOfInterest;

  private boolean enableEnhancedAutoFocus = true;

  public RecognizerCameraView(Context context) {
    super(context);
  }

  public RecognizerCameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Worked example: in portrait, a scan region with left 0.1, top 0.2, width 0.8 and height 0.6
   * becomes left 0.2, top 0.1, width 0.6 and height 0.8. With landscape-left pixels and the back
   * camera, left becomes 1-(0.2+0.6)=0.2 and top becomes 1-(0.1+0.8)=0.1, giving RectF(0.2, 0.1,
   * 0.8, 0.9).
   */
  private void prepareRegionOfInterest(Orientation orientation) {
    if (scanRegionOfInterest != null) {
      float left = scanRegionOfInterest.left;
      float top = scanRegionOfInterest.top;
      float right = scanRegionOfInterest.width();
      float bottom = scanRegionOfInterest.height();

      // Landscape left turns the region by 180 degrees: both positions are mirrored and the sizes
      // stay as they are. Any orientation not handled here keeps the position and sizes unchanged.
      if (Orientation.ORIENTATION_LANDSCAPE_LEFT == orientation) {
        left = 1.0f - (scanRegionOfInterest.left + scanRegionOfInterest.width());
        top = 1.0f - (scanRegionOfInterest.top + scanRegionOfInterest.height());
      } else if (Orientation.ORIENTATION_PORTRAIT == orientation) {
        // In portrait the axes are swapped: width and height trade places, and the old horizontal
        // position is mirrored.
        float mirroredLeft = 1.0f - (left + right);
        float width = right;
        left = top;
        right = bottom;
        bottom = width;
        top = mirroredLeft;
      } else if (Orientation.ORIENTATION_PORTRAIT_UPSIDE == orientation) {
        // Upside-down portrait swaps the sizes, takes left from the mirrored top and takes top
        // from the old left.
        right = scanRegionOfInterest.height();
        bottom = scanRegionOfInterest.width();
        left = 1.0f - (scanRegionOfInterest.top + scanRegionOfInterest.height());
        top = scanRegionOfInterest.left;
      }

      CameraType cameraType = getOpenedCameraType();

      // With landscape-left pixels, the horizontal position is mirrored for every camera and the
      // vertical one only for the back camera. Otherwise only the front camera's vertical position
      // is mirrored.
      if (areCameraPixelsLandscapeLeft()) {
        left = 1.0f - (left + right);
        if (cameraType == CameraType.CAMERA_BACKFACE) {
          top = 1.0f - (top + bottom);
        }
      } else {
        if (cameraType == CameraType.CAMERA_FRONTFACE) {
          top = 1.0f - (top + bottom);
        }
      }
      // After the branches above, right and bottom hold the width and height, so the RectF edges
      // are built from the position plus those sizes.
      regionOfInterest = new RectF(left, top, left + right, top + bottom);
    } else {
      regionOfInterest = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    }
  }

  public void cameraDataListener(final CameraDataListener cameraFrameListener) {
    this.listener = cameraFrameListener;
  }

  public void canFocusCamera(final boolean canFocusCamera) {
    this.canFocusCamera.set(canFocusCamera);
  }

  public void canReceiveFrame(final boolean canEnqueue) {
    this.canProcessFrame.set(canEnqueue);
  }

  public void clearInterceptors() {
    interceptor(null);
  }

  @Override
  public void create() {
    // create is allowed only from the DESTROYED state. The native library and frame factory are
    // set up before super.create(), so they are in place when the base view is created.
    if (mCameraViewState != CameraViewState.DESTROYED) {
      throw new IllegalStateException(
        "It is not allowed to call create() on already created view (state is "
          + mCameraViewState.name()
          + ")"
      );
    }

    NativeLibraryLoader.ensureNativeLibraryLoaded();
    setCameraFrameFactory(new CameraRecognizerFactory(BlinkReceiptSdk.camera()));
    super.create();
  }

  @NonNull
  @Override
  public CameraListener createCameraListener() {
    return new ReceiptCameraListener(BlinkReceiptSdk.sdk());
  }

  @Override
  public void destroy() {
    // The interceptor is cancelled and dropped, so a later create starts without one.
    super.destroy();

    if (interceptor != null) {
      interceptor.cancel();
    }
    interceptor(null);
  }

  public void enableEnhancedAutofocus(final boolean enhanced) {
    enableEnhancedAutoFocus = enhanced;
  }

  /**
   * Example: ten frames in a row scoring 9.0 bring the count to 10, which resets it and refocuses
   * once. Any score of 10.0 or more resets the count. Counting happens only while both autofocus
   * flags are on, but the listener receives every frame.
   */
  public void enqueue(@NonNull final BitmapResult bitmapResult) {
    final var blurScore = bitmapResult.blurScore();

    if (enableEnhancedAutoFocus && canFocusCamera.get()) {
      if (blurScore < 10.0) {
        ++blurryFrameCount;
      } else {
        blurryFrameCount = 0;
      }

      if (blurryFrameCount == MAX_BLURRY_FRAME_COUNT) {
        blurryFrameCount = 0;
        focusCamera();
      }
    }

    if (null != listener) {
      listener.onCameraFrameResults(bitmapResult);
    }
  }

  public void interceptor(final Interceptor interceptor) {
    this.interceptor = interceptor;
  }

  @Override
  public void onActivityFlip() {
    // empty implementation
  }

  @Override
  public boolean requireAutofocusFeature() {
    return false;
  }

  public void scanRegion(final RectF region) {
    // The width and height are checked by Validate first. The region is then always mapped as
    // portrait, whatever the current device orientation.
    Validate.validateScanRegion(region.width(), "Width");
    Validate.validateScanRegion(region.height(), "Height");
    scanRegionOfInterest = region;
    prepareRegionOfInterest(Orientation.ORIENTATION_PORTRAIT);
  }

  public boolean shouldRunEdgeDetection() {
    return edgeDetection != null;
  }

  public void stopDispatchingFrames() {
    canProcessFrame.set(false);
  }

  /**
   * Listener that receives frames from camera
   */
  public class ReceiptCameraListener extends BaseCameraListener {
    @NonNull
    private final Sdk sdk;
    private final CameraFrameProcessor processor;
    private FrameHandler frameHandler;

    public ReceiptCameraListener(@NonNull final Sdk sdk) {
      this.sdk = sdk;
      // One processor is created per listener and reused for every frame.
      this.processor = new CameraFrameProcessor(sdk);
    }

    @Override
    public boolean canReceiveFrame() {
      // A frame is accepted only when no frame is in progress, dispatching has not been stopped
      // and the view is RESUMED.
      return (
        !isProcessingFrame.get()
          && canProcessFrame.get()
          && mCameraViewState == CameraViewState.RESUMED
      );
    }

    @Override
    public void onCameraFrame(@NonNull ICameraFrame frame) {
      // canProcessFrame is checked again because stopDispatchingFrames may have run after
      // canReceiveFrame approved this frame. The frame is recycled on every path.
      if (!canProcessFrame.get()) {
        frame.recycle();
        return;
      }

      if (processor != null) {
        isProcessingFrame.set(true);
        frame.setOrientation(Orientation.ORIENTATION_LANDSCAPE_RIGHT);
        // If scanRegion was never called, the frame is cropped to the full image.
        if (regionOfInterest == null) {
          regionOfInterest = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        }
        frame.setVisiblePart(regionOfInterest);
        // If the native part fails to initialize, processing is skipped, but the frame is still
        // recycled and the busy flag cleared.
        if (frame.initializeNativePart(0L)) {
          CameraFrameResult result = null;
          try {
            result = processor.processCameraFrame(frame, getCameraSensorOrientation());
          } catch (Exception e) {
            // A processor exception is logged and treated as a missing result.
            Timberland.e(e);
          }
          if (result != null) {
            // The handler is chosen once, from the first result. A 1080p frame picks the 1080
            // handler with the scale width / 720 that the processor used; for example, a width of
            // 1080 gives 1.5.
            if (frameHandler == null) {
              final var image1080 = result.frame1080p();

              if (image1080 != null) {
                frameHandler =
                  new FrameHandler1080(sdk, edgeDetection, listener,
                    image1080.getWidth() / 720.0
                  );
              } else {
                frameHandler = new FrameHandler720(sdk, edgeDetection, listener);
              }
            }

            // With an interceptor set, the frame handler and enqueue are skipped, so the listener
            // gets nothing and blur counting pauses; the frame handler is still created from the
            // first result.
            if (interceptor != null) {
              interceptor.onIntercept(result);
            } else {
              frameHandler.processImage(result);
              enqueue(result);
            }
          } else {
            Timberland.e("unable to obtain camera frame results from processor.");
          }
        }
        frame.recycle();
        isProcessingFrame.set(false);
        return;
      }
      frame.recycle();
    }

    @Override
    public void onHighResFrame(@NonNull ICameraFrame frame) {
      // high res frame is not used
    }
  }
}
