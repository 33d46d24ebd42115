package com.talvato.android.quinoa.lib.visitannotator;

/**
 * Outcome of an annotator on one visit file.
 */
public enum AnnotationStatus {
    SUCCESS,
    FAILED,
    SKIP
}
