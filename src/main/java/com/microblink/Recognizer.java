/*
 * Acts as a process-wide singleton that sets up and drives receipt recognition. initialize builds
 * the per-scan state: options, a fresh Receipt, a merchant store, a coroutine scope, the merchant
 * lookup chain, a product detector and optional edge detection. After that, recognize,
 * preliminaryResults and finishScan post runner tasks onto one background handler thread. A shared
 * static lock guards this state, and an initialized flag gates the calls: recognize and
 * preliminaryResults throw before initialization, while finishScan only logs and returns.
 * terminate drops queued work, can release native models and clears the per-scan state, so
 * initialize must run again before the next scan.
 */
package com.microblink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.microblink.core.IdGenerator;
import com.microblink.core.ScanResults;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.EdgeDetectionProcessor;
import com.microblink.internal.NativeLibraryLoader;
import com.microblink.internal.Sdk;
import com.microblink.internal.Validate;
import com.microblink.internal.merchant.MerchantLookupListener;
import com.microblink.internal.merchant.MerchantManagerImpl;
import com.microblink.internal.merchant.MerchantResultValidatorInvalidStores;
import com.microblink.internal.merchant.compat.CoroutineScopeWrapper;
import com.microblink.internal.merchant.compat.MerchantManagerCompat;
import com.microblink.internal.merchant.dto.MerchantStore;
import com.microblink.internal.services.ScanSettingRepository;
import com.microblink.internal.services.google.GoogleMerchantLookupProcess;
import com.microblink.internal.services.merchants.MerchantLookupProcess;
import com.microblink.internal.services.merchants.MerchantsLookupProcess;
import com.microblink.internal.services.summary.SummaryStats;
import com.microblink.internal.services.yelp.YelpMerchantLookupProcess;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.annotation.Nullable;

final class Recognizer {

    /**
     * The same static lock guards singleton creation and all per-scan state. Java monitors are
     * reentrant, so methods that already hold it can still call scanOptions() and initialized(),
     * which take it again.
     */
    private static final Object lock = new Object();

    @NonNull
    private final Context applicationContext;

    @NonNull
    private final Sdk sdk;

    @Nullable
    private ProductDetector productDetector;

    /**
     * The field is volatile so that the double-checked read in getInstance sees a fully
     * constructed object.
     */
    private static volatile Recognizer instance;

    @Nullable
    private ScanOptions options;

    @Nullable
    private Receipt receipt;

    private static final int INVALID_FRAME_INDEX = -1;

    /**
     * The value -1 means no frame has been posted since the last initialize. In that case
     * finishScan and preliminaryResults answer at once with empty results instead of posting OCR
     * work.
     */
    private int scanFrameIndex = INVALID_FRAME_INDEX;
    /**
     * This flag becomes true only as the last step of initialize. terminate clears it, and so does
     * a failed handler-thread creation.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    @Nullable
    private MerchantManagerCompat merchantManagerCompat;

    /**
     * All runners go to this one handler, so frame recognition, OCR result and merchant CSV tasks
     * run one after another in the order they were posted.
     */
    private volatile ServiceHandler serviceHandler;

    @Nullable
    private EdgeDetectionProcessor edgeDetection;

    static {
        // The native library is loaded when the class is first used, before any instance can
        // exist.
        NativeLibraryLoader.loadNativeLibrary();
    }

    @NonNull
    public static Recognizer getInstance(@NonNull final Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new Recognizer(context, BlinkReceiptSdk.sdk());
                }
            }
        }

        return instance;
    }

    private MerchantStore merchantStore;
    private CoroutineScopeWrapper coroutineScopeWrapper;

    private Recognizer(@NonNull Context context, @NonNull Sdk sdk) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity or other short-lived context.
        this.applicationContext = Objects.requireNonNull(context).getApplicationContext();
        this.sdk = Objects.requireNonNull(sdk);

        try {
            // Here a failure to start the handler thread is only logged. initialize calls
            // createServiceHandlerIfNeeded again and lets the exception propagate.
            createServiceHandlerIfNeeded();
        } catch (Exception t) {
            Timberland.e(t);
        }
    }

    private void callMerchants() {
        // This depends on serviceHandler already existing, which initialize ensures before calling
        // it. The runner reads the options that were current at posting time.
        serviceHandler.post(new CSVMerchantRunner(options, sdk));
    }

    private void checkIfInitialized() {
        Validate.throwIfSdkNotInitialized();
        if (!initialized()) {
            throw new RecognizerNotInitializedException(""
                    + "The recognizer has not been initialized, make sure to call Recognizer.getInstance().initialize() first.");
        }
    }

    /**
     * The HandlerThread is created once and reused. terminate only empties its queue, so the next
     * initialize posts onto the same thread. A creation failure clears the initialized flag and is
     * rethrown as a RecognizerException.
     */
    private void createServiceHandlerIfNeeded() {
        Validate.throwIfSdkNotInitialized();
        if (serviceHandler == null) {
            try {
                final HandlerThread recognizerHandlerThread = new HandlerThread("RecognizerHandlerThread");
                recognizerHandlerThread.start();

                serviceHandler = new ServiceHandler(recognizerHandlerThread.getLooper());
            } catch (Exception e) {
                Timberland.e(e);
                initialized.set(false);
                throw new RecognizerException(e.toString());
            }
        }
    }

    private void initializeMerchantManager(MerchantLookupProcess process) {
        // This reads coroutineScopeWrapper and merchantStore from fields. It must therefore run
        // after initialize has replaced them, so the manager and its compat wrapper share the new
        // scope and store.
        final var coord = new MerchantManagerImpl(
                coroutineScopeWrapper,
                this.sdk,
                process,
                this.merchantStore
        );
        this.merchantManagerCompat = new MerchantManagerCompat(coroutineScopeWrapper, coord, merchantStore);
    }

    private ScanOptions scanOptions() {
        synchronized (lock) {
            return options;
        }
    }

    @Nullable
    public ProductDetector detector() {
        return productDetector;
    }

    @Nullable
    public EdgeDetectionProcessor edgeDetection() {
        return edgeDetection;
    }

    /**
     * When at least one frame was posted, an OcrResultsRunner is queued with the flag false;
     * preliminaryResults passes true. Because the handler runs tasks in order, this runner
     * executes after every RecognizerRunner queued before it. With no frames, the callback fires
     * right away on the caller's thread with empty ScanResults and empty Media.
     */
    public void finishScan(
            @NonNull final SummaryStats summaryStats,
            final int lastScannedFrameIndex,
            @NonNull final RecognizerCallback recognizerCallback
    ) {
        if (!initialized()) {
            Timberland.d("Recognizer Finish Scan Called, SDK Not Initialized");
            Timberland.w("Recognizer was terminated while trying to process finished results.");
            return;
        }
        synchronized (lock) {
            final var scanOptions = scanOptions();

            if (scanFrameIndex != INVALID_FRAME_INDEX) {
                try {
                    Timberland.d("Recognizer Finish Scan Called, run ocr results runner");
                    serviceHandler.post(new OcrResultsRunner(
                            applicationContext,
                            scanOptions,
                            summaryStats,
                            lastScannedFrameIndex,
                            false,
                            sdk,
                            recognizerCallback
                    ));
                } catch (Exception e) {
                    Timberland.e(e);
                    // A failure to post is reported through the callback instead of being thrown
                    // to the caller.
                    recognizerCallback.onRecognizerException(e);
                    Timberland.d("Recognizer Finish Scan Called, Exception thrown while posting ocr results runner");
                }
            } else {
                recognizerCallback.onRecognizerDone(
                        ScanResults.newBuilder().build(),
                        new Media(CollectionUtils.newArrayList(new File[0]))
                );
            }
        }
    }

    @SuppressLint("VisibleForTests")
    public void initialize(
            @NonNull final ScanOptions scanOptions
    ) {
        synchronized (lock) {
            createServiceHandlerIfNeeded();

            // When reserving memory on start, models load before any state is touched. A non-empty
            // error string aborts initialize with the previous options and receipt still in place.
            if (BlinkReceiptSdk.reserveMemoryOnStart()) {
                final var result = sdk.loadModels();
                if (!StringUtils.isNullOrEmpty(result)) {
                    throw new RecognizerException(result);
                }
            }
            this.options = scanOptions;
            // The frame counter is reset so the first recognize after this call posts frame index
            // 0.
            scanFrameIndex = INVALID_FRAME_INDEX;
            this.receipt = new Receipt();
            this.merchantStore = new MerchantStore();
            this.coroutineScopeWrapper = new CoroutineScopeWrapper();
            if (merchantManagerCompat != null) {
                merchantManagerCompat.cancel();
            }
            if (merchantManagerCompat != null) {
                merchantManagerCompat.cancel();
            }

            if (productDetector != null) {
                productDetector.cancel();
            }

            // The chain always starts with an invalid-store validator followed by
            // MerchantsLookupProcess. Google and Yelp steps are appended, in that order, only when
            // the configuration asks for them and the matching API key is non-empty.
            MerchantLookupProcess lookupProcess = new MerchantLookupProcess(new MerchantResultValidatorInvalidStores())
                    .chain(new MerchantsLookupProcess(this.sdk));

            // Chain additional lookups
            final var merchantConfiguration = scanOptions.merchantConfiguration();
            if (merchantConfiguration != null) {
                // Add Google Merchant Lookup process if necessary
                if (merchantConfiguration.googlePhoneLookup()) {
                    if (!StringUtils.isNullOrEmpty(BlinkReceiptSdk.googleApiKey())) {
                        lookupProcess.chain(new GoogleMerchantLookupProcess(this.sdk));
                    }
                }
                // Add Yelp Merchant Lookup process if necessary
                if (merchantConfiguration.yelpPhoneLookup()) {
                    if (!StringUtils.isNullOrEmpty(BlinkReceiptSdk.yelpApiKey())) {
                        lookupProcess.chain(new YelpMerchantLookupProcess(this.sdk));
                    }
                }
            }

            initializeMerchantManager(lookupProcess);

            ProductLookup productLookup;

            // When a product intelligence key is set, the product intelligence lookup is used;
            // otherwise ProductLookupImpl is used with the same options.
            if (!StringUtils.isNullOrEmpty(BlinkReceiptSdk.productIntelligenceKey())) {
                productLookup = new ProductIntelLookup(
                        scanOptions,
                        applicationContext,
                        BlinkReceiptSdk.productIntelligenceKey()
                );
            } else {
                productLookup = new ProductLookupImpl(scanOptions);
            }

            this.productDetector = new ProductDetector(productLookup);

            // When detectEdges is off, edgeDetection keeps the value it had before; terminate is
            // what sets it to null.
            if (scanOptions.detectEdges()) {
                edgeDetection = new EdgeDetectionProcessor(scanOptions.edgeDetectionConfiguration());
            }

            callMerchants();

            try {
                new ScanSettingRepository(applicationContext, this.sdk).scanType()
                        .addOnSuccessListener(new ScanTypeOnSuccess());
            } catch (Exception e) {
                // A failure to fetch the scan type is only logged, so initialization still
                // completes.
                Timberland.e(e);
            }

            // This is set last, so initialized() reports true only after every component above
            // exists.
            initialized.set(true);
        }
    }

    public boolean initialized() {
        synchronized (lock) {
            return initialized.get();
        }
    }

    @Nullable
    public MerchantManagerCompat merchantManager() {
        return merchantManagerCompat;
    }

    @Nullable
    public MerchantStore merchantStore() {
        return merchantStore;
    }


    public void observeMerchantLookupProcess(
            final MerchantLookupListener listener
    ) {
        // Returns silently before the first initialize, after terminate has cleared the receipt,
        // or while not initialized. Otherwise it attaches the listener to the merchant guess for
        // the current receipt.
        if (merchantManagerCompat == null || receipt == null) {
            return;
        }
        if (!initialized()) {
            return;
        }
        merchantManagerCompat.observeMerchantGuessProcess(receipt, listener);
    }


    /**
     * This works like finishScan, with three differences: it throws when not initialized, it posts
     * the runner with the flag true and no SummaryStats, and it reports the empty case through
     * onRecognizerResultsChanged.
     */
    public void preliminaryResults(
            final int lastScannedFrameIndex,
            @NonNull final RecognizerCallback recognizerCallback
    ) {
        checkIfInitialized();

        synchronized (lock) {
            final var scanOptions = scanOptions();

            if (scanFrameIndex != INVALID_FRAME_INDEX) {
                try {
                    serviceHandler.post(new OcrResultsRunner(
                            applicationContext,
                            scanOptions,
                            lastScannedFrameIndex,
                            true,
                            sdk,
                            recognizerCallback
                    ));
                } catch (Exception e) {
                    recognizerCallback.onRecognizerException(e);
                }
            } else {
                recognizerCallback.onRecognizerResultsChanged(
                        new PreliminaryResult(
                                ScanResults.newBuilder().build(),
                                new Media(CollectionUtils.newArrayList(new File[0]))
                        )
                );
            }
        }
    }

    @Nullable
    public Receipt receipt() {
        synchronized (lock) {
            return receipt;
        }
    }

    @NonNull
    public String receiptId() {
        synchronized (lock) {
            // With no receipt (before initialize or after terminate), every call generates a new
            // id, so two calls can return different values.
            return receipt != null ? receipt.blinkReceiptId() : new IdGenerator().id();
        }
    }

    public void recognize(
            @NonNull final BitmapResult bitmapResult,
            @NonNull final RecognizerOptions recognizerOptions,
            @NonNull final RecognizeDataCallback recognizeDataCallback
    ) {
        checkIfInitialized();
        // This check runs outside the lock. It throws a NullPointerException when terminate has
        // cleared the receipt.
        Objects.requireNonNull(receipt);

        synchronized (lock) {
            try {
                // The index is incremented before posting, so each RecognizerRunner gets a
                // distinct, increasing index starting at 0. This also tells finishScan and
                // preliminaryResults that OCR work exists.
                ++scanFrameIndex;

                serviceHandler.post(
                        new RecognizerRunner(
                                sdk,
                                applicationContext,
                                Objects.requireNonNull(recognizerOptions),
                                Objects.requireNonNull(options),
                                scanFrameIndex,
                                Objects.requireNonNull(bitmapResult),
                                Objects.requireNonNull(recognizeDataCallback)
                        )
                );
            } catch (Exception e) {
                Timberland.e(e);
                // Null arguments or missing options surface here, wrapped in a
                // RecognizerException.
                throw new RecognizerException(e);
            }
        }
    }

    /**
     * This cancels coroutine work and product detection, drops queued runners (a runner already
     * executing is not stopped by removeCallbacksAndMessages), and releases native memory when
     * configured to do so. The handler thread, merchant store, merchant manager and coroutine
     * scope objects are kept; the next initialize replaces them.
     */
    public void terminate() {
        synchronized (lock) {
            Timberland.d("terminate recognizer");

            if (coroutineScopeWrapper != null) {
                coroutineScopeWrapper.cancelScope();
            }

            if (productDetector != null) {
                productDetector.cancel();
            }

            Timberland.d("terminate checking service handler");

            if (serviceHandler != null) {
                Timberland.d("terminate removing callbacks and messages");
                serviceHandler.removeCallbacksAndMessages(null);
            }

            if (BlinkReceiptSdk.releaseMemoryOnTerminate()) {
                try {
                    // First release memory, then unload the models.
                    sdk.releaseMemory();
                    // Failures while releasing or unloading are only logged, so the state below is
                    // still cleared.
                    sdk.unloadModels();
                } catch (Exception e) {
                    Timberland.e(e);
                }
            }

            if (merchantManagerCompat != null) {
                merchantManagerCompat.clearListener();
            }

            options = null;
            receipt = null;
            productDetector = null;
            edgeDetection = null;
            initialized.set(false);
        }
    }

    /**
     * This is a plain Handler bound to the given looper. Runnables posted to it execute on that
     * looper's thread.
     */
    public static final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }
    }
}
