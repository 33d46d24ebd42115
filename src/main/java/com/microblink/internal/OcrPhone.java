package com.microblink.internal;

/**
 * A phone number that the OCR read, with its confidence.
 */
public final class OcrPhone {
    public String itemText;
    public float confidence;

    @Override
    public String toString() {
        return "OcrPhone{itemText='" + itemText + "', confidence=" + confidence + '}';
    }
}
