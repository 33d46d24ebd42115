package com.talvato.android.quinoa.lib.errors;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.Tracer;

import java.io.IOException;

/**
 * Traces HTTP exceptions: I/O failures as warnings, everything else as errors.
 */
public class HttpExceptionHandler {
    public void handle(@NonNull Tracer tracer, @NonNull Exception exception) {
        // Subclasses of IOException also land here, so they are traced as warnings tagged with
        // their own simple class name.
        if (exception instanceof IOException) {
            tracer.traceWarning(exception.getClass().getSimpleName(), exception);
        } else {
            tracer.traceError(exception);
        }
    }
}
