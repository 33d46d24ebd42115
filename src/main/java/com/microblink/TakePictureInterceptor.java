/*
 * Frame interceptor that follows the first three camera frames, keeps the one with the highest
 * blur score, and passes the first two frames to the view unchanged. When the third frame arrives,
 * it enqueues the kept frame instead, removes the view's interceptors, and runs the SDK frame
 * filter on the kept bitmap to set its receipt, blurry and screen flags. It then posts either the
 * result or a failure to the listener on the main thread. If cancel is called before that point,
 * the third step returns without enqueuing anything or notifying the listener.
 */
package com.microblink;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.internal.BitmapUtils;
import com.microblink.internal.FilterResults;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** <pre>
 *   Interceptor that compares the first captured frames by blur score and keeps
 *   the best one, packaged in an object compatible with the {@link BitmapResult} interface.
 *
 *   Once enough frames were compared, the interception is cleared from the view, the best
 *   frame is analysed and the implementation of {@link CameraCaptureListener} receives a
 *   callback on the main thread with <b>receipt</b>, <b>blurry</b> and <b>screen</b> characteristic.
 * </pre>
 *
 */
final class TakePictureInterceptor implements Interceptor {

    /**
     * Frames 1 and 2 are enqueued as they arrive; the frame whose count reaches this value starts
     * the selection step and is not enqueued itself.
     */
    private static final int MAX_FRAME_COMPARE_FOR_CAPTURE = 3;

    private final Handler handler;

    @NonNull
    private final Sdk sdk;

    private final CameraCaptureListener listener;
    private final RecognizerView view;

    private final AtomicBoolean cancelInterception;
    private final AtomicInteger capturedFrameCount;
    private final AtomicInteger maxBlurrySeen;
    private TakePictureResult bestPicture;

    static {
        // Loads the native library once, when the class is first initialized, before any instance
        // exists.
        NativeLibraryLoader.loadNativeLibrary();
    }

    public TakePictureInterceptor(@NonNull Sdk sdk, @NonNull RecognizerView view, @NonNull CameraCaptureListener listener) {
        capturedFrameCount = new AtomicInteger(0);
        maxBlurrySeen = new AtomicInteger(0);
        cancelInterception = new AtomicBoolean(false);
        handler = new Handler(Looper.getMainLooper());


        Objects.requireNonNull(sdk);
        this.sdk = sdk;

        Objects.requireNonNull(view);
        this.view = view;

        Objects.requireNonNull(listener);
        this.listener = listener;

    }

    @Override
    public void cancel() {
        cancelInterception.set(true);
    }

    @Override
    public void onIntercept(@NonNull com.microblink.CameraFrameResult result) {

        capturedFrameCount.incrementAndGet();

        // Baseline when no best frame exists yet: any score of 0 or more wins. A score must be
        // strictly greater to replace the best, so with scores 5, 5, 3 the first frame stays best.
        int maxBlurry = -1;

        int tmpMaxBlurry = result.blurScore();
        if (tmpMaxBlurry > (bestPicture != null ? bestPicture.blurScore() : maxBlurry)) {
            try {
                // If building the kept result fails, the error is logged and the previous best,
                // which may be none, remains.
                bestPicture = new TakePictureResult(
                        new CameraFrameResult(tmpMaxBlurry, BitmapUtils.copy(result.bitmap(), true), result.orientation(), result.stats(), result.frameId(),
                                result.edgeDetection(), result.frame1080p())
                );
            } catch (Exception | Error error) {
                Timberland.e(error);
            }
        }

        if (tmpMaxBlurry > maxBlurrySeen.get()) {
            maxBlurrySeen.set(tmpMaxBlurry);
        }

            if (capturedFrameCount.get() >= MAX_FRAME_COMPARE_FOR_CAPTURE) {

                try {

                    com.microblink.CameraFrameResult comparedResult = null;

                    // A cancel that arrives before this check skips the enqueuing, the clearing of
                    // interceptors and every listener callback.
                    if (cancelInterception.get()) {
                        return;
                    }

                    if (bestPicture != null) {
                        comparedResult = bestPicture.cameraResults();
                    }

                    if (comparedResult != null) {
                        // The enqueued frame carries the best picture's own score, and omits edge
                        // detection and the 1080p frame.
                        view.enqueue(new com.microblink.TakePictureResult(
                                new com.microblink.CameraFrameResult(
                                        comparedResult.blurScore(),
                                        BitmapUtils.copy(comparedResult.bitmap(), true),
                                        comparedResult.orientation(),
                                        comparedResult.stats(),
                                        comparedResult.frameId()
                                )
                        ));
                    }

                    // Removes the interceptors from the view once the best frame has been
                    // enqueued.
                    view.clearInterceptors();

                    if (listener != null) {
                        if (bestPicture != null) {
                            Bitmap bitmap = bestPicture.bitmap();
                            try {
                                // Filter flags overwrite the defaults of false, and a null result
                                // leaves them false; the edges replace the kept edge detection
                                // only when they are present.
                                FilterResults filterResults = sdk.filterFrameResults(bitmap);
                                if (filterResults != null) {
                                    bestPicture.blurry(filterResults.blurry);
                                    bestPicture.receipt(filterResults.receipt);
                                    bestPicture.screen(filterResults.screen);
                                    if (filterResults.edges != null) {
                                        bestPicture.edgeDetection(filterResults.edges);
                                    }
                                }
                            } catch (Exception error) {
                                // When the filter fails, the three flags are forced to false so
                                // the listener still receives a result.
                                Timberland.e(error);
                                bestPicture.blurry(false);
                                bestPicture.receipt(false);
                                bestPicture.screen(false);
                            }
                        }

                        // The callback runs on the main looper and reads bestPicture when it
                        // executes; if there is no best frame, the failure is reported through
                        // onException.
                        handler.post(() -> {
                                    if (bestPicture != null) {
                                        listener.onCaptured(bestPicture);
                                    } else {
                                        listener.onException(new Throwable("Unable to capture a comparable frame."));
                                    }
                                }
                        );
                    }
                } catch (Exception | Error error) {
                    // Any Exception or Error during selection is logged and passed to the
                    // listener, wrapped in a new Exception built from its text.
                    Timberland.e(error);
                    if (listener != null) {
                        listener.onException(new Exception(error.toString()));
                    }
                }
            } else {
                view.enqueue(result);
            }

    }
}
