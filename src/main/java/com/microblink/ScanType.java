/*
 * Maps a type string, ignoring case, to one of two on-device OCR scan modes, and falls back to
 * VIDEO_DEVICE when the string is null, empty or unknown.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.internal.StringUtils;

import androidx.annotation.Nullable;

public enum ScanType {
    /**
     * Use video for on-device ocr
     */
    VIDEO_DEVICE("videodevice"),
    /**
     * Use user picture for on-device ocr
     */
    USER_DEVICE("userdevice");


    public static final ScanType DEFAULT = VIDEO_DEVICE;
    @NonNull
    private final String type;


    ScanType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public static ScanType match(@Nullable String type) {

        if (StringUtils.isNullOrEmpty(type)) {
            return DEFAULT;
        }

        // Example: "UserDevice" matches USER_DEVICE, while "photo" matches nothing and yields
        // DEFAULT.
        for (ScanType options : values()) {
            if (options.type.equalsIgnoreCase(type)) {
                return options;
            }
        }

        return DEFAULT;

    }

    @NonNull
    public String type() {
        return type;
    }
}
