/*
 * Unchecked exception for a failed SDK setup that can also record whether the native library
 * loaded and which Error was raised while loading it.
 */
package com.microblink;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public class SdkNotInitializedException extends RuntimeException {

    static final long serialVersionUID = 1L;

    private boolean isNativeLibraryLoaded;
    private Error nativeError;

    public SdkNotInitializedException(@NonNull String message) {
        super(message);
    }

    public SdkNotInitializedException(@NonNull Throwable cause) {
        super(cause);
    }

    public SdkNotInitializedException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }

    /**
     * Delegates the message to the one-argument constructor, then stores the native details; the
     * other constructors leave isNativeLibraryLoaded false and nativeError null.
     */
    public SdkNotInitializedException(boolean isNativeLibraryLoaded, @NonNull String message, @NonNull Error nativeError) {
        this(message);
        this.isNativeLibraryLoaded = isNativeLibraryLoaded;
        this.nativeError = nativeError;
    }

    public boolean isNativeLibraryLoaded() {
        return isNativeLibraryLoaded;
    }

    @Nullable
    public Error nativeError() {
        return nativeError;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes super.toString(), which already carries the class name and the message.
        return "SdkNotInitializedException{" +
                ", isNativeLibraryLoaded=" + isNativeLibraryLoaded +
                ", nativeError=" + nativeError +
                ", message=" + super.toString() +
                '}';
    }

}
