package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.internal.Sdk;

/**
 * Reads one frame of the scan on the recognizer's thread: the frame's OCR result is added to the
 * session's receipt (its products, discounts and payments appended to those of earlier frames),
 * and the receipt as it now stands is reported as the frame's result. Process states go to the
 * callback as the dispatcher counts them: 4 when the OCR starts, 5 when it ends, 2 when the frame
 * is done; an error is reported instead of the result.
 */
final class RecognizerRunner implements Runnable {

    @NonNull
    private final Sdk sdk;

    @NonNull
    private final Context context;

    @NonNull
    private final RecognizerOptions recognizerOptions;

    @NonNull
    private final ScanOptions options;

    private final int frameIndex;

    @NonNull
    private final BitmapResult bitmapResult;

    @NonNull
    private final RecognizeDataCallback callback;

    RecognizerRunner(@NonNull final Sdk sdk,
                     @NonNull final Context context,
                     @NonNull final RecognizerOptions recognizerOptions,
                     @NonNull final ScanOptions options,
                     final int frameIndex,
                     @NonNull final BitmapResult bitmapResult,
                     @NonNull final RecognizeDataCallback callback) {
        this.sdk = sdk;
        this.context = context;
        this.recognizerOptions = recognizerOptions;
        this.options = options;
        this.frameIndex = frameIndex;
        this.bitmapResult = bitmapResult;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final Receipt receipt = Recognizer.getInstance(context).receipt();
            // The session was terminated after the frame was posted.
            if (receipt == null) {
                Timberland.w("Recognizer runner: no receipt for frame " + frameIndex);
                callback.onProcessStateChanged(2);
                return;
            }
            callback.onBlurScoreChange(bitmapResult.blurScore());

            final RecognizerDataItem item = new RecognizerDataItem(receipt.blinkReceiptId(), bitmapResult.bitmap())
                    .frameIndex(frameIndex)
                    .countryCode(options.countryCode())
                    .bannerId(receipt.detectedBannerId())
                    .csv(LegacyMerchantManager.getInstance().merchants())
                    .ocrCorrections(BlinkReceiptSdk.ocrCorrections());

            callback.onProcessStateChanged(4);
            final OcrResult ocrResult = recognizerOptions.recognizer().perform(item);
            callback.onProcessStateChanged(5);

            if (ocrResult != null) {
                new OcrResultsTransformer(receipt, false).transform(ocrResult);
            }

            callback.onRecognizerResult(FrameResults.newBuilder()
                    .blinkReceiptId(receipt.blinkReceiptId())
                    .merchantName(receipt.merchantName())
                    .storeAddress(receipt.storeAddress())
                    .storePhone(receipt.storePhone())
                    .transactionId(receipt.transactionId())
                    .combinedRawText(receipt.combinedRaw())
                    .subTotal(receipt.subTotal())
                    .taxes(receipt.taxes())
                    .total(receipt.total())
                    .build());
            callback.onProcessStateChanged(2);
        } catch (Exception e) {
            Timberland.e(e);
            callback.onRecognizerException(e instanceof RecognizerException ? (RecognizerException) e : new RecognizerException(e));
        }
    }
}
