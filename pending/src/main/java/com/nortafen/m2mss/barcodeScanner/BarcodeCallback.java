/*
 * Callback pair that receives either one decoded barcode result or a list of result points.
 */
package com.nortafen.m2mss.barcodeScanner;

import java.util.List;

import com.google.zxing.ResultPoint;

public interface BarcodeCallback {
    void onBarcodeResult(BarcodeResult result);

    void onPossibleResults(List<ResultPoint> results);
}
