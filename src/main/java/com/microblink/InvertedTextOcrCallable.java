/*
 * Decodes one frame file, scales it, and runs it through the OcrRecognizer with inverted OCR
 * turned on. The request also carries the receipt id, frame index, retailer, country, banner and
 * OCR-correction settings. A file that cannot be decoded, or any exception, gives an empty
 * OcrResult instead of an error.
 */
package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.internal.BitmapUtils;

import java.io.File;
import java.util.concurrent.Callable;

public class InvertedTextOcrCallable implements Callable<OcrResult> {

    @NonNull private final OcrRecognizer recognizer;
    @NonNull private final String receiptId;
    private final int frameIndex;
    @NonNull private final File file;
    @NonNull private final String countryCode;
    private final int bannerId;
    private final int retailerId;
    private final boolean ocrCorrections;

    public InvertedTextOcrCallable(@NonNull OcrRecognizer recognizer, @NonNull File file,
                                   @NonNull String countryCode, @NonNull String receiptId, int frameIndex,
                                   int bannerId, int retailerId, boolean ocrCorrections) {
        this.recognizer = recognizer;
        this.receiptId = receiptId;
        this.frameIndex = frameIndex;
        this.file = file;
        this.countryCode = countryCode;
        this.bannerId = bannerId;
        this.retailerId = retailerId;
        this.ocrCorrections = ocrCorrections;
    }

    @NonNull
    @Override
    public OcrResult call() {
        Bitmap source = BitmapUtils.decodeFile(file);
        // An undecodable file returns an empty result before any scaling.
        if (source == null) return new OcrResult();
        Bitmap bitmap = null;
        try {
            // Recognition runs on the scaled copy, not on the decoded source.
            bitmap = BitmapUtils.createScaledBitmap(source);
            return recognizer.perform(new RecognizerDataItem(receiptId, bitmap)
                    .frameIndex(frameIndex)
                    .retailerId(retailerId)
                    .countryCode(countryCode)
                    .ocrCorrections(ocrCorrections)
                    .invertedOcr(true)
                    .bannerId(bannerId));
        } catch (Exception e) {
            Timberland.e(e);
        } finally {
            BitmapUtils.recycle(source);
            BitmapUtils.recycle(bitmap);
        }
        return new OcrResult();
    }

}
