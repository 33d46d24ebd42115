package com.microblink.internal;

import androidx.annotation.Keep;

import com.microblink.core.ProcessorUtils;

import androidx.annotation.Nullable;

/**
 * Loads the native library at most once per process and records the first failure.
 */
@Keep
public final class NativeLibraryLoader {
    @SuppressWarnings("SpellCheckingInspection")
    private static final String[] NATIVE_LIBRARIES = {"BlinkReceipt"};
    private static boolean nativeLibraryLoaded = false;
    @Nullable
    private static Error nativeLibraryLoadError = null;

    /**
     * Verifies if native library is loaded, and if not, tries to load it. If it fails, error is thrown.
     *
     */
    public static void ensureNativeLibraryLoaded() {
        // Calling this after a failed load retries loading, because the loaded flag stays false.
        if (!loadNativeLibrary()) {
            final Error error = nativeLibraryLoadError();
            if (error != null) {
                throw error;
            } else {
                // Reached only when loading failed without a recorded error.
                throw new RuntimeException("Native library is not loaded");
            }
        }
    }

    /**
     * Returns true if native library is loaded.
     *
     * @return true if native library is loaded.
     */
    public static boolean isNativeLibraryLoaded() {
        return nativeLibraryLoaded;
    }

    /**
     * Tries to load native library.
     *
     * @return true if native library is loaded, false if it is not loaded.
     */
    public static boolean loadNativeLibrary() {
        if (!nativeLibraryLoaded) {
            try {
                // load library only if processor is compatible
                if (!ProcessorUtils.isProcessorCompatible()) {
                    throw new UnsatisfiedLinkError("Incompatible CPU!");
                }
                for (final String library : NATIVE_LIBRARIES) {
                    System.loadLibrary(library);
                }
                nativeLibraryLoaded = true;
            } catch (final Error e) {
                // failed loading library
                nativeLibraryLoaded = false;
                // The stored error is not cleared after a later successful load.
                nativeLibraryLoadError = e;
            }
        }
        return nativeLibraryLoaded;
    }

    /**
     * Returns an error that occurred while loading native library. If no error happened (library was loaded), this method
     * will return <code>null</code>
     *
     * @return error that occurred while loading native library or <code>null</code> if no error happened.
     */
    @Nullable
    public static Error nativeLibraryLoadError() {
        return nativeLibraryLoadError;
    }
}
