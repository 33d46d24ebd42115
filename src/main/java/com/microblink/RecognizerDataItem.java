/*
 * Mutable per-frame record that pairs a bitmap and a receipt id with the settings used to
 * recognize it. Each setter returns this so calls can be chained, and each getter returns whatever
 * was last set.
 */
package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.core.Retailer;

import java.util.List;
import java.util.Objects;

import androidx.annotation.Nullable;

public final class RecognizerDataItem {

    /**
     * Defaults: retailerId and frameIndex are 0, both OCR flags are false, and countryCode and csv
     * stay null until they are set.
     */
    private int retailerId;
    private boolean ocrCorrections = false;
    private boolean invertedOcr = false;
    @NonNull
    private final Bitmap bitmap;
    private String countryCode;
    private final String blinkReceiptId;
    private int frameIndex;
    /**
     * Starts as the banner id of Retailer.UNKNOWN rather than 0, so an unset banner can be told
     * apart from 0.
     */
    private int bannerId = Retailer.UNKNOWN.bannerId();
    private List<List<String>> csv;

    public int bannerId() {
        return bannerId;
    }

    @NonNull
    public RecognizerDataItem countryCode(@Nullable final String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    @NonNull
    public RecognizerDataItem csv(@Nullable final List<List<String>> csv) {
        this.csv = csv;
        return this;
    }

    public int frameIndex() {
        return frameIndex;
    }

    @NonNull
    public RecognizerDataItem invertedOcr(final boolean invertedOcr) {
        this.invertedOcr = invertedOcr;
        return this;
    }

    @NonNull
    public RecognizerDataItem ocrCorrections(final boolean ocrCorrections) {
        this.ocrCorrections = ocrCorrections;
        return this;
    }

    public int retailerId() {
        return retailerId;
    }

    @NonNull
    public RecognizerDataItem bannerId(int bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    @Nullable
    public String countryCode() {
        return countryCode;
    }

    @Nullable
    public List<List<String>> csv() {
        return csv;
    }

    @NonNull
    public RecognizerDataItem frameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
        return this;
    }

    public boolean invertedOcr() {
        return invertedOcr;
    }

    public boolean ocrCorrections() {
        return ocrCorrections;
    }

    @NonNull
    public RecognizerDataItem retailerId(int retailerId) {
        this.retailerId = retailerId;
        return this;
    }

    /**
     * Only the receipt id is null-checked; the bitmap is stored exactly as given.
     */
    public RecognizerDataItem(@NonNull String blinkReceiptId, @NonNull Bitmap bitmap) {
        this.blinkReceiptId = Objects.requireNonNull(blinkReceiptId);
        this.bitmap = bitmap;
    }

    @NonNull
    public Bitmap bitmap() {
        return bitmap;
    }

    @NonNull
    public String blinkReceiptId() {
        return blinkReceiptId;
    }

    @Override
    public String toString() {
        // Includes the bitmap's own toString and every csv row, so the output grows with the size
        // of the csv.
        return "RecognizerDataItem{" +
                "retailerId=" + retailerId +
                ", ocrCorrections=" + ocrCorrections +
                ", invertedOcr=" + invertedOcr +
                ", bitmap=" + bitmap +
                ", countryCode='" + countryCode + '\'' +
                ", blinkReceiptId='" + blinkReceiptId + '\'' +
                ", frameIndex=" + frameIndex +
                ", bannerId=" + bannerId +
                ", csv=" + csv +
                '}';
    }
}
