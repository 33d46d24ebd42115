/*
 * Loads the native libraries once per process after a CPU compatibility check, remembering success
 * and the last failure. loadNativeLibrary reports whether loading worked, and
 * ensureNativeLibraryLoaded turns a failed load into a thrown error, preferring the recorded one.
 */
package com.microblink.core.internal;

import androidx.annotation.Keep;

import com.microblink.core.ProcessorUtils;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;
import unnamed.StaticAccess;

@Keep
public final class NativeLibraryLoader {
    @NotNull
    public static final NativeLibraryLoader INSTANCE = new NativeLibraryLoader();
    @NotNull
    private static final String[] libraries = {"BlinkReceiptCore"};
    private static boolean nativeLibraryLoaded;
    @Nullable
    private static Error nativeLibraryLoadError;

    private NativeLibraryLoader() {

    }

    @StaticAccess
    public static final boolean loadNativeLibrary() {
        if (!nativeLibraryLoaded) {
            try {
                if (!ProcessorUtils.isProcessorCompatible()) {
                    // Raising a link error lets the catch below record an unsupported CPU the same
                    // way as a failed load.
                    throw new UnsatisfiedLinkError("Incompatible CPU!");
                }

                for (String libName : libraries) {
                    // Libraries load in array order, and a failure leaves the loop before the flag
                    // is set.
                    System.loadLibrary(libName);
                }
                nativeLibraryLoaded = true;
            } catch (Error nativeError) {
                // The flag stays false, so the next call tries the whole load again.
                nativeLibraryLoaded = false;
                nativeLibraryLoadError = nativeError;
            }
        }

        return nativeLibraryLoaded;
    }

    private final Error nativeLibraryLoadError() {
        return nativeLibraryLoadError;
    }

    public final void ensureNativeLibraryLoaded() {
        if (!loadNativeLibrary()) {
            Error nativeError = nativeLibraryLoadError();
            if (nativeError != null) {
                throw nativeError;
            }
            throw new RuntimeException("Native library is not loaded");
        }
    }
}
