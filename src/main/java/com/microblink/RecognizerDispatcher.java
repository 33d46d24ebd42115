/*
 * Feeds queued frames to the recognizer one at a time and decides when a scan session may finish.
 * lifecycleState (CREATED, RUNNING, PAUSED, STOPPED) controls whether frames are accepted and
 * dispatched, while status holds the processing code of the current frame as reported through
 * onProcessStateChanged. A frame is dispatched when enqueue finds the dispatcher idle, and again
 * each time a frame reports status 2. Finishing requires shutdown, an idle or done status, an
 * empty queue and both lookups at state 1; after shutdown a countdown timer forces the finish if
 * these conditions are not all met. All state changes synchronize on one static lock.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.Sdk;
import com.microblink.internal.merchant.MerchantManagerImpl;
import com.microblink.internal.merchant.compat.MerchantManager;
import com.microblink.internal.services.summary.SummaryStats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

public class RecognizerDispatcher implements RecognizeDataCallback, Cancelable {

    /**
     * Used by the public constructor as the two arguments of the countdown timer that shutdown
     * starts.
     */
    private static final long RECOGNIZER_FINISHING_WINDOW = 10000;
    private static final long TIME_INTERVAL              = 2000L;
    /**
     * Because it is static, every dispatcher instance shares this one monitor; public methods, the
     * observers and the timer callback all take it.
     */
    private static final Object lock = new Object();
    /**
     * True when no frame is in flight and the next enqueue should dispatch at once. It is cleared
     * on dequeue, and set when dispatch finds the queue empty or when resume runs.
     */
    private final AtomicBoolean shouldDequeueFrame = new AtomicBoolean(false);
    /**
     * Set only by finishScan. attemptToFinishScan and the timer callback both check it under the
     * lock, so between them the session finishes at most once.
     */
    private final AtomicBoolean isScanFinishing = new AtomicBoolean(false);
    private final SummaryStats summaryStats = new SummaryStats();
    private final Function1<Integer, Unit> merchantManagerObserver;
    private final ProductDetector.Listener productObserver;
    /**
     * Processing code of the current frame, named by printStatus. It is written by
     * onProcessStateChanged and resume, and read by isFinished, processingFrame and state.
     */
    private volatile int status = 0;
    private final AtomicInteger lifecycleState = new AtomicInteger();
    /**
     * Last state each lookup observer reported, where 1 counts as completed. These values only
     * change after start has registered the observers.
     */
    private final AtomicInteger merchantManagerState = new AtomicInteger();
    private final AtomicInteger productDetectorState = new AtomicInteger();
    @NonNull
    private final Sdk sdk;
    @NonNull
    private final Context context;
    @NonNull
    private final DispatcherOptions options;
    @NonNull
    private final RecognizerCallback callback;
    private final OnCompleteListener<BitmapResult> listener;
    @Nullable
    private final ProductDetector productDetector;
    @NonNull
    private final MerchantManager merchantManager;
    private final CameraFrameQueue<BitmapResult> queue;
    private final BlinkCountdownTimer blinkCountdownTimer;

    /**
     * Wired the same way as the public constructor, but takes the countdown timer from the caller.
     */
    @VisibleForTesting
    public RecognizerDispatcher(@NonNull final Context context,
                                @NonNull final Sdk sdk,
                                @NonNull final DispatcherOptions options,
                                @NonNull final RecognizerCallback callback,
                                @Nullable final ProductDetector productDetector,
                                @NonNull final MerchantManagerImpl merchantManager,
                                @NonNull final OnCompleteListener<BitmapResult> listener,
                                @NonNull final BlinkCountdownTimer blinkCountdownTimer) {
        // Each observer stores the reported state and tries to finish once the state reaches 1;
        // the merchant observer returns Unit because it is a Kotlin function type.
        merchantManagerObserver = state -> {
            synchronized (RecognizerDispatcher.lock) {
                merchantManagerState.set(state);
                if (merchantManagerState.get() == 1) {
                    Timberland.d("Dispatcher - merchant detector state completed attempting to finish scan");
                    attemptToFinishScan();
                }
            }
            return Unit.INSTANCE;
        };
        productObserver = state -> {
            synchronized (RecognizerDispatcher.lock) {
                productDetectorState.set(state);
                if (productDetectorState.get() == 1) {
                    Timberland.d("Dispatcher - merchant detector state completed attempting to finish scan");
                    attemptToFinishScan();
                }
            }

        };
        this.sdk = Objects.requireNonNull(sdk);
        this.context = Objects.requireNonNull(context).getApplicationContext();
        this.options = options;
        this.callback = callback;
        this.listener = listener;
        this.productDetector = productDetector;
        this.merchantManager = merchantManager;
        // The queue comes from DispatcherOptions, so its ordering and blur handling are decided
        // there.
        queue = options.queue();
        lifecycleState.set(LifecycleState.CREATED);
        this.blinkCountdownTimer = blinkCountdownTimer;
    }

    public RecognizerDispatcher(@NonNull final Context context,
                                @NonNull final Sdk sdk,
                                @NonNull final DispatcherOptions options,
                                @NonNull final RecognizerCallback callback,
                                @Nullable final ProductDetector productDetector,
                                @NonNull final MerchantManager merchantManager,
                                @NonNull final OnCompleteListener<BitmapResult> listener) {
        merchantManagerObserver = state -> {
            synchronized (RecognizerDispatcher.lock) {
                merchantManagerState.set(state);
                if (merchantManagerState.get() == 1) {
                    Timberland.d("Dispatcher - merchant detector state completed attempting to finish scan");
                    attemptToFinishScan();
                }
            }
            return Unit.INSTANCE;
        };
        productObserver = state -> {
            synchronized (RecognizerDispatcher.lock) {
                productDetectorState.set(state);
                if (productDetectorState.get() == 1) {
                    Timberland.d("Dispatcher - merchant detector state completed attempting to finish scan");
                    attemptToFinishScan();
                }
            }

        };
        this.sdk = Objects.requireNonNull(sdk);
        this.context = Objects.requireNonNull(context).getApplicationContext();
        this.options = options;
        this.callback = callback;
        this.listener = listener;
        this.productDetector = productDetector;
        this.merchantManager = merchantManager;
        queue = options.queue();
        lifecycleState.set(LifecycleState.CREATED);
        this.blinkCountdownTimer = new BlinkCountdownTimer(RECOGNIZER_FINISHING_WINDOW, TIME_INTERVAL);
    }

    /**
     * Called from both observers, from shutdown and from onProcessStateChanged; it finishes only
     * when no finish is already in progress and isFinished holds.
     */
    private void attemptToFinishScan() {
        synchronized (lock) {
            Timberland.d("Dispatcher - attempting to finish scanning");
            final boolean isFinished = isFinished();
            if (!isScanFinishing.get() && isFinished) {
                Timberland.d("Dispatcher -- Calling finish scan -- Scan is currently not already finishing and finish conditions have been met.");
                finishScan();
            } else {
                Timberland.d("Dispatcher -- NOT calling finish scan -- The scan is either already finishing (" + isScanFinishing.get() + ") Or finish conditions have not been met (" + !isFinished + ")");
            }
        }
    }

    /**
     * Handles at most one frame per call: STOPPED drops everything queued, RUNNING dequeues the
     * head or marks the dispatcher idle, and CREATED or PAUSED leave the queue alone.
     */
    private void dispatch() {
        synchronized (lock) {
            try {
                if (lifecycleStateIsStopped()) {
                    Timberland.d("Dispatcher - dispatch is stopped");
                    queue.clear();
                } else if (lifecycleStateIsRunning()) {
                    if (!queue.isEmpty()) {
                        summaryStats.incrementFrameCount();
                        Timberland.d("Dispatcher - queue not empty dispatching next frame");
                        final BitmapResult next = queue.dequeue();
                        shouldDequeueFrame.set(false);
                        // notify listener of dequeue
                        listener.onComplete(next);

                        // Reporting through onProcessStateChanged instead of assigning status
                        // directly means the status-7 guard applies, so once the session is
                        // finishing this call no longer changes status.
                        onProcessStateChanged(1);
                        // initialize recognizer
                        final OcrRecognizer recognizer = OcrRecognizerFactory.create(context, sdk, BlinkReceiptSdk.onDeviceOcr() ? 1 : 0);
                        Timberland.d("Dispatcher - calling recognize frame");
                        // A new OcrRecognizer is created for every frame, with mode 1 when
                        // on-device OCR is enabled and 0 otherwise. This dispatcher is the
                        // callback, so the frame's status 2 leads back into dispatch; if that
                        // report arrives on the same thread, dispatch runs again inside this call,
                        // which Java's reentrant monitor allows.
                        Recognizer.getInstance(context).recognize(next, new RecognizerOptions(recognizer).async(options.async()), this);

                        // With type 0 the dispatcher stops itself right after handing off the last
                        // queued frame; when that frame later reports status 2, the finish check
                        // runs again.
                        if (options.type() == 0 && queue.isEmpty()) {
                            // shut down once the queue is drained
                            shutdown();
                        }
                    } else {
                        // queue is empty
                        shouldDequeueFrame.set(true);
                    }
                } else {
                    Timberland.d("Dispatcher - dispatch is not running");
                }
            } catch (Exception e) {
                // Any failure here is treated like a recognizer error, which also reports status 2
                // and so moves on to the next frame.
                Timberland.e(e.toString());
                onRecognizerException(new RecognizerException(e));
            }
        }
    }

    private void finishScan() {
        // The flag is set before finishing so that any attempt made during or after the finish
        // sees it.
        isScanFinishing.set(true);
        finishScanSession();
    }

    private void finishScanSession() {
        synchronized (lock) {
            blinkCountdownTimer.cancel();
            // This stores 7, so every later onProcessStateChanged returns immediately, and its own
            // shutdown check is skipped because status is now 7, which stops this call from
            // recursing into attemptToFinishScan.
            onProcessStateChanged(7);

            // Observers are detached so later lookup updates cannot trigger another finish
            // attempt.
            if (productDetector != null) {
                productDetector.unObserve(productObserver);
            }
            if (merchantManager != null) {
                merchantManager.clearListener();
            }
            Timberland.d("Dispatcher - finish scan session");
            // At this point status is always 7, because of the report made just above.
            Recognizer.getInstance(context).finishScan(summaryStats, status, callback);
        }
    }

    /**
     * All five conditions must hold. Example: after shutdown, with status 2 and an empty queue,
     * this stays false until both lookups have reported 1. With no product detector, its observer
     * is never registered, productDetectorState stays 0, and only the shutdown timer can finish
     * the scan.
     */
    private boolean isFinished() {
        Timberland.d("Dispatcher - ----- FINISH SCAN CHECK -----");
        final boolean isShutdown = isShutdown();
        Timberland.d("Dispatcher - is dispatcher shutdown: " + isShutdown);
        // Idle (0) counts as well, so a dispatcher shut down right after resume, having processed
        // nothing, can still finish.
        final boolean isDoneOrIdle = status == 2 || status == 0;
        Timberland.d("Dispatcher - is processing status done or idle: " + isDoneOrIdle + " current status: " + printStatus(status));
        final boolean queueEmpty = queue.isEmpty();
        Timberland.d("Dispatcher - is processing queue empty: " + queueEmpty);

        final boolean merchantLookupCompleted = merchantManagerState.get() == 1;
        Timberland.d("Dispatcher - is merchant manager lookup completed: " + merchantLookupCompleted);

        final boolean productLookupCompleted = productDetectorState.get() == 1;
        Timberland.d("Dispatcher - is product lookup completed: " + productLookupCompleted);

        return isShutdown && isDoneOrIdle && queueEmpty && productLookupCompleted && merchantLookupCompleted;
    }

    private boolean lifecycleStateIsRunning() {
        return lifecycleState.get() == LifecycleState.RUNNING;
    }

    private boolean lifecycleStateIsStopped() {
        return lifecycleState.get() == LifecycleState.STOPPED;
    }

    /**
     * Used only in log messages. This class itself reports only 1, 2 and 7; the other codes arrive
     * through outside calls to onProcessStateChanged.
     */
    private String printStatus(final int theStatus) {
        switch (theStatus) {
            case 0:
                return "IDLE";
            case 1:
                return "PREPARING_FRAME_FOR_OCR";
            case 4:
                return "BLINK_PROCESSING";
            case 5:
                return "BLINK_PROCESSING_DONE";
            case 6:
                return "PARSING_RESULTS";
            case 2:
                return "DONE";
            case 7:
                return "FINISHING";
            case 3:
                return "CANCELLED";
            default:
                return "UNKNOWN";
        }
    }

    // region CONTRACT

    @Override
    public void cancel() {
        // Stops without finishing. Unlike shutdown, it neither attempts a finish nor starts the
        // timer, and it drops every queued frame.
        synchronized (lock) {
            lifecycleState.set(LifecycleState.STOPPED);
            blinkCountdownTimer.cancel();
            queue.clear();
            if (productDetector != null) {
                productDetector.unObserve(productObserver);
            }
            if (merchantManager != null) {
                merchantManager.clearListener();
            }
            Timberland.d("Dispatcher - cancel");
        }
    }

    /**
     * Frames are queued only while RUNNING: in CREATED or PAUSED they are silently dropped, and
     * once STOPPED this throws. If a frame is already in flight, the new frames are only queued.
     */
    public void enqueue(@NonNull final BitmapResult... bitmaps) {
        synchronized (lock) {
            if (lifecycleStateIsStopped()) {
                throw new IllegalStateException("Dispatcher - Cannot enqueue frames once dispatcher is shut down");
            }
            if (lifecycleStateIsRunning()) {
                Timberland.d("Dispatcher - enqueue is running");
                for (BitmapResult bitmap : bitmaps) {
                    queue.enqueue(bitmap);
                }
                if (shouldDequeueFrame.get()) {
                    Timberland.d("Dispatcher - enqueue is running and dispatching frame");
                    dispatch();
                }
            }
        }
    }

    /**
     * True once either shutdown or cancel has set STOPPED.
     */
    public boolean isShutdown() {
        return lifecycleStateIsStopped();
    }

    @Override
    public void onBlurScoreChange(final int blurScore) {
        // The blur score is forwarded only to the queue; it does not change status.
        queue.blurScore(blurScore);
    }

    @Override
    public void onProcessStateChanged(final int status) {
        // Once status is 7, every later report, including 2, is ignored, so no further frame is
        // dispatched.
        if (this.status == 7) {
            Timberland.d("Dispatcher - process state change is finishing");
            return;
        }
        // save delta timestamps
        if (status == 4) {
            Timberland.d("dispatcher process state changed to blink processing");
            summaryStats.startOcrTimer();
        }
        if (status == 5) {
            Timberland.d("dispatcher process state changed to blink processing done");
            summaryStats.endOcrTimer();
        }
        if (status == 2) {
            Timberland.d("dispatcher process state changed to done");
            // The merchant lookup by products runs only when a frame finishes after shutdown,
            // using the OCR products of the recognizer's current receipt; a null receipt gives an
            // empty list.
            if (lifecycleState.get() == LifecycleState.STOPPED && merchantManager != null) {
                final Receipt receipt = Recognizer.getInstance(context).receipt();
                final List<OcrProduct> ocrProducts;
                if (receipt != null) {
                    ocrProducts = receipt.ocrProducts();
                } else {
                    ocrProducts = new ArrayList<>();
                }

                if (ocrProducts != null) {
                    merchantManager.findMerchantByProducts(ocrProducts);
                }
            }
            // Stored before dispatch, so a next frame's preparing status is not overwritten.
            this.status = status;
            // The next frame is dispatched only while the recognizer is initialized; otherwise the
            // queue waits for the next call that dispatches.
            if (Recognizer.getInstance(context).initialized()) {
                dispatch();
            }
        }
        // Stored after the handlers above, so the lookup still sees the previous status.
        if (status != 2) {
            this.status = status;
        }

        // Every report after shutdown retries the finish, so the status 2 of the last frame still
        // in flight can complete the session.
        if (isShutdown() && this.status != 7) {
            Timberland.d("Dispatcher - attempting to finish scan from process state change");
            attemptToFinishScan();
        }
    }

    @Override
    public void onRecognizerException(@NonNull final RecognizerException e) {
        // Stats stop and status 2 is reported before the callback, so the dispatcher moves on to
        // the next frame or the finish check even though this frame failed.
        Timberland.e(e);
        summaryStats.stop();
        onProcessStateChanged(2);
        callback.onRecognizerException(e);
    }

    @Override
    public void onRecognizerResult(@NonNull final RecognizerResult results) {
        // Intermediate results are passed straight through, on whichever thread reports them.
        callback.onRecognizerResultsChanged(results);
    }

    /**
     * Pausing throws away queued frames rather than keeping them for resume. A frame already
     * dispatched keeps running, and its later status 2 makes dispatch do nothing while the
     * dispatcher is PAUSED.
     */
    public void pause() {
        synchronized (lock) {
            if (lifecycleStateIsStopped()) {
                Timberland.d("Dispatcher - pause called but dispatcher in stopped state");
            } else {
                lifecycleState.set(LifecycleState.PAUSED);
                shouldDequeueFrame.set(false);
                queue.clear();
                Timberland.d("Dispatcher - pause");
            }
        }
    }

    /**
     * True while status is anything other than 2, or while frames are still queued.
     */
    public boolean processingFrame() {
        synchronized (lock) {
            return status != 2 || !queue.isEmpty();
        }
    }

    /**
     * Resets status to 0 and sets shouldDequeueFrame so the next enqueue dispatches at once;
     * resume does not dispatch anything itself. STOPPED is final and is left unchanged.
     */
    public void resume() {
        synchronized (lock) {
            Timberland.d("Dispatcher - resume");
            if (lifecycleStateIsStopped()) {
                Timberland.d("Dispatcher - resume state is stopped");
            } else {
                lifecycleState.set(LifecycleState.RUNNING);
                shouldDequeueFrame.set(true);
                status = 0;
            }
        }
    }

    public void shutdown() {
        synchronized (lock) {
            // STOPPED is set before the finish attempt because isFinished requires it; frames
            // still waiting in the queue are discarded.
            lifecycleState.set(LifecycleState.STOPPED);
            queue.clear();
            Timberland.d("Dispatcher - attempt to finish scanning from shutdown");
            attemptToFinishScan();

            // The tick callback does nothing. The finish callback finishes unless a finish already
            // happened; if the attempt just above succeeded, the timer still starts, and its
            // callback finds isScanFinishing set and does nothing.
            blinkCountdownTimer.start(it -> Unit.INSTANCE, () -> {
                synchronized (lock) {
                    Timberland.d("Dispatcher - finishResultsTimer tripped");
                    if (!isScanFinishing.get()) {
                        Timberland.d("Dispatcher - finishing scan from timer");
                        finishScan();
                    } else {
                        Timberland.d("Dispatcher - finishing scan in progress not called from timer");
                    }
                }
                return Unit.INSTANCE;
            });
            Timberland.d("Dispatcher - shutdown");
        }
    }

    /**
     * Acts only in CREATED: it registers both observers and starts the stats. The lifecycle stays
     * CREATED until resume, so calling resume first skips this registration and the lookups can
     * never report completion.
     */
    public void start() {
        synchronized (lock) {
            if (lifecycleState.get() == LifecycleState.CREATED) {
                Timberland.d("Dispatcher - dispatcher start");
                if (productDetector != null) {
                    productDetector.addObserver(productObserver);
                }
                if (merchantManager != null) {
                    merchantManager.listener(merchantManagerObserver);
                }
                summaryStats.start();
            }
        }
    }

    public int state() {
        synchronized (lock) {
            return status;
        }
    }

    /**
     * Source-retained int constants for lifecycleState. The values are not contiguous, so compare
     * against the names rather than by order.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            LifecycleState.CREATED,
            LifecycleState.PAUSED,
            LifecycleState.RUNNING,
            LifecycleState.STOPPED
    })
    public @interface LifecycleState {
        int CREATED = 0;
        int PAUSED = 3;
        int RUNNING = 1;
        int STOPPED = 4;
    }

    // endregion CONTRACT
}
