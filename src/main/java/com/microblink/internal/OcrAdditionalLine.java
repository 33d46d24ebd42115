package com.microblink.internal;

/**
 * An additional line under a product, as the OCR read it.
 */
public final class OcrAdditionalLine {
    public int lineNumber;
    public String lineText;
    public float textConfidence;
    public String type;
    public float typeConfidence;

    @Override
    public String toString() {
        return "OcrAdditionalLine{lineNumber=" + lineNumber + ", lineText='" + lineText
                + "', type='" + type + "'}";
    }
}
