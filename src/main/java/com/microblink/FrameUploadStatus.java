/*
 * Holds the immutable outcome of one frame upload: the FrameUpload, whose file the repository
 * deletes or copies, a success flag, and an optional message.
 */
package com.microblink;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

final class FrameUploadStatus {

    @NonNull private final FrameUpload data;
    /**
     * The repository reads this flag to choose between deleting the source file and keeping a
     * retry copy.
     */
    private final boolean successful;
    @Nullable private final String message;

    public FrameUploadStatus(@NonNull final FrameUpload data, final boolean successful,
                             @Nullable final String message) {
        this.data = data;
        this.successful = successful;
        this.message = message;
    }

    @NonNull
    public FrameUpload data() {
        return data;
    }

    @Nullable
    public String message() {
        return message;
    }

    public boolean successful() {
        return successful;
    }

    @Override
    public String toString() {
        return "FrameUploadStatus{" +
                "data=" + data +
                ", successful=" + successful +
                ", message='" + message + '\'' +
                '}';
    }
}
