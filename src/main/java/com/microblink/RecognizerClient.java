/*
 * Runs receipt recognition over bitmaps the caller already has, not a live camera feed. recognize
 * first initializes Recognizer with the options, builds a RecognizerDispatcher wired to the
 * caller's callback, then asks scanSettingRepository.directApi() whether the account may use this
 * feature. On the io executor it either cancels and reports an error, or turns each bitmap into a
 * frame with FrameProcessor and enqueues the whole batch. As the dispatcher dequeues each frame,
 * the frame is also written to internal storage through FrameUploadRepository. The final result is
 * posted to the main thread through mainThread.
 */
package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.microblink.core.ScanResults;
import com.microblink.core.Timberland;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.internal.FrameDescriptor;
import com.microblink.internal.Sdk;
import com.microblink.internal.services.ScanSettingRepository;

import java.util.Objects;

import androidx.annotation.VisibleForTesting;
import unnamed.PublicApi;
import androidx.annotation.Nullable;

public final class RecognizerClient {

    /**
     * Bound to the main looper so that completion and failures reach the caller on the UI thread
     * while the work runs on the io executor.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    @NonNull
    private final Context context;
    @NonNull
    private final FrameUploadRepository repository;
    @NonNull
    private final FrameProcessor frameProcessor;
    private final ScanSettingRepository scanSettingRepository;

    /**
     * Construct recognizer client.
     *
     * @param context application context
     */
    public RecognizerClient(@NonNull final Context context) {
        Objects.requireNonNull(context);
        // Only the application context is kept; ScanSettingRepository below receives the context
        // as it was passed in.
        this.context = context.getApplicationContext();
        final Sdk sdk = BlinkReceiptSdk.sdk();
        this.repository = new FrameUploadRepository(context.getApplicationContext());
        this.frameProcessor = new FrameProcessor(sdk);
        this.scanSettingRepository = new ScanSettingRepository(context, sdk);
    }

    /**
     * Stores the arguments exactly as given, with no null checks and no conversion to the
     * application context.
     */
    @VisibleForTesting
    public RecognizerClient(@NonNull final Context context,
                            @NonNull final FrameProcessor frameProcessor,
                            @NonNull final FrameUploadRepository repository,
                            @NonNull final ScanSettingRepository scanSettingRepository) {
        this.context = context;
        this.frameProcessor = frameProcessor;
        this.repository = repository;
        this.scanSettingRepository = scanSettingRepository;
    }

    /**
     * Process images using the recognizer client package.
     *
     * @param options  custom options for processing the images
     * @param callback callback interface for the results
     * @param bitmaps  our images
     */
    @PublicApi
    public void recognize(@NonNull final ScanOptions options,
                          @NonNull final RecognizerCallback callback,
                          @NonNull final Bitmap... bitmaps) {
        // Passes a null orientation, so FrameProcessor receives null as the rotation for every
        // bitmap.
        recognize(options, callback, null, bitmaps);
    }

    @PublicApi
    public void recognize(@NonNull final ScanOptions options,
                          @NonNull final RecognizerCallback callback,
                          @Nullable final CameraOrientation rotated,
                          @NonNull final Bitmap... bitmaps) {

        // initialize recognizer
        try {
            // If initialization fails, the error reaches the callback synchronously on the calling
            // thread and no dispatcher is created.
            Recognizer.getInstance(context).initialize(options);
        } catch (Exception e) {
            Timberland.e(e);
            callback.onRecognizerException(e);
            return;
        }

        // async(false) is the value that dispatch later hands to RecognizerOptions; the detector
        // and merchant manager come from Recognizer; the last argument runs whenever a frame is
        // dequeued.
        final RecognizerDispatcher dispatcher = new RecognizerDispatcher(
                context,
                BlinkReceiptSdk.sdk(),
                new DispatcherOptions(0).async(false),
                new RecognizerCallback() {
                    @Override
                    public void onRecognizerResultsChanged(@NonNull final RecognizerResult results) {
                        callback.onRecognizerResultsChanged(results);
                    }

                    @Override
                    public void onRecognizerDone(@NonNull final ScanResults results, @NonNull Media media) {
                        // Only the done callback is posted to the main thread; result changes and
                        // exceptions are forwarded on whatever thread the dispatcher reports them.
                        mainThread.post(() -> callback.onRecognizerDone(results, media));
                    }

                    @Override
                    public void onRecognizerException(@NonNull final Throwable tr) {
                        callback.onRecognizerException(tr);
                    }
                },
                Recognizer.getInstance(context).detector(),
                Recognizer.getInstance(context).merchantManager(),
                result -> {
                    // This runs inside dispatch just before the frame is recognized. Catching
                    // Exception and Error here keeps a failed write from escaping into dispatch,
                    // where it would skip recognition of that frame and be reported as a
                    // recognizer exception.
                    try {
                        final Bitmap $bitmap = result.bitmap();
                        // Source "direct", then height before width taken from the bitmap, the
                        // blur score, three false flags and the current receipt id.
                        final FrameDescriptor $descriptor = new FrameDescriptor(
                                "direct",
                                result.bitmap().getHeight(),
                                result.bitmap().getWidth(),
                                result.blurScore(),
                                false,
                                false,
                                false,
                                Recognizer.getInstance(context).receiptId()
                        );
                        repository.writeToInternal($bitmap, $descriptor);
                    } catch (Exception | Error e) {
                        Timberland.e(e);
                    }
                }
        );

        // The completion listener runs on the io executor, so all bitmap processing below happens
        // off the main thread.
        scanSettingRepository
                .directApi()
                .addOnCompleteListener(ExecutorSupplier.getInstance().io(), taskDirectApi -> {
                    // Denied: on the main thread the dispatcher is stopped without finishing, the
                    // recognizer is terminated, and an error is reported.
                    if (!taskDirectApi.getResult()) {
                        mainThread.post(() -> {
                            dispatcher.cancel();
                            Recognizer.getInstance(context).terminate();
                            callback.onRecognizerException(new Exception("Your account is not authorized to use this feature"));
                        });
                    } else {
                        try {
                            // start must come before resume, because start acts only in the
                            // CREATED state and resume switches to RUNNING; enqueue below only
                            // queues frames while RUNNING.
                            dispatcher.start();
                            dispatcher.resume();
                            // The array is indexed like bitmaps; a slot stays null when its bitmap
                            // is null, recycled or failed processing, and the array is enqueued
                            // with those null slots.
                            final CameraFrameResult[] frameResults = new CameraFrameResult[bitmaps.length];
                            for (int i = 0; i < bitmaps.length; i++) {
                                final Bitmap currentBitmap = bitmaps[i];
                                if (currentBitmap != null && !currentBitmap.isRecycled()) {
                                    try {
                                        final CameraFrameResult frame = frameProcessor.processFrame(currentBitmap, rotated);
                                        frameResults[i] = frame;
                                    } catch (Throwable throwable) {
                                        Timberland.e(throwable);
                                        // dispatch exception to main thread for the user to intercept
                                        mainThread.post(() -> callback.onRecognizerException(throwable));
                                    }
                                }
                            }
                            // The whole batch is queued in one call. Example: with 3 bitmaps all
                            // three are queued, resume has left shouldDequeueFrame true, so the
                            // first is dispatched at once and each later one follows when the
                            // previous reports status 2.
                            dispatcher.enqueue(frameResults);
                        } catch (Throwable throwable) {
                            Timberland.e(throwable);
                            // dispatch exception to main thread for the user to intercept
                            mainThread.post(() -> callback.onRecognizerException(throwable));
                        }
                    }
                });
    }
}
