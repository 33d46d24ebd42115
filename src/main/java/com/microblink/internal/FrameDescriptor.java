package com.microblink.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.FrameCharacteristics;
import com.microblink.core.Timberland;

import java.io.File;

/**
 * What a saved frame is, kept in its file name so that the frame can be uploaded later from the
 * file alone: type_width_height_blurScore_blurry_receipt_screen_index_receiptId.extension
 * (flags as 0 or 1, index -1 until the frame gets one).
 */
public final class FrameDescriptor {

    private static final String SEPARATOR = "_";

    private static final int FIELDS = 9;

    private final String type;

    private final int height;

    private final int width;

    private final float blurScore;

    private final boolean blurry;

    private final boolean receipt;

    private final boolean screen;

    private final String receiptId;

    private int index = -1;

    public FrameDescriptor(@NonNull String type, int height, int width, float blurScore,
                           boolean blurry, boolean receipt, boolean screen, @Nullable String receiptId) {
        this.type = type;
        this.height = height;
        this.width = width;
        this.blurScore = blurScore;
        this.blurry = blurry;
        this.receipt = receipt;
        this.screen = screen;
        this.receiptId = receiptId;
    }

    /**
     * Reads the descriptor back from a file named by {@link #fileName}; null when the name is not
     * of that form.
     */
    @Nullable
    public static FrameDescriptor parse(@NonNull File file) {
        String name = file.getName();
        final int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // The receipt id comes last and may hold the separator itself.
        final String[] parts = name.split(SEPARATOR, FIELDS);
        if (parts.length != FIELDS) {
            return null;
        }
        try {
            final FrameDescriptor descriptor = new FrameDescriptor(
                    parts[0],
                    Integer.parseInt(parts[2]),
                    Integer.parseInt(parts[1]),
                    Float.parseFloat(parts[3]),
                    "1".equals(parts[4]),
                    "1".equals(parts[5]),
                    "1".equals(parts[6]),
                    parts[8].isEmpty() ? null : parts[8]);
            descriptor.index(Integer.parseInt(parts[7]));
            return descriptor;
        } catch (NumberFormatException e) {
            Timberland.e(e);
            return null;
        }
    }

    @NonNull
    public String fileName(@NonNull FrameCharacteristics characteristics) {
        return type + SEPARATOR + width + SEPARATOR + height + SEPARATOR + blurScore
                + SEPARATOR + flag(blurry) + SEPARATOR + flag(receipt) + SEPARATOR + flag(screen)
                + SEPARATOR + index + SEPARATOR + (receiptId != null ? receiptId : "")
                + characteristics.toExtension();
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    @NonNull
    public String type() {
        return type;
    }

    public int height() {
        return height;
    }

    public int width() {
        return width;
    }

    public float blurScore() {
        return blurScore;
    }

    public boolean blurry() {
        return blurry;
    }

    public boolean receipt() {
        return receipt;
    }

    public boolean isScreen() {
        return screen;
    }

    @Nullable
    public String receiptId() {
        return receiptId;
    }

    public int index() {
        return index;
    }

    public void index(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "FrameDescriptor{type='" + type + "', height=" + height + ", width=" + width
                + ", blurScore=" + blurScore + ", blurry=" + blurry + ", receipt=" + receipt
                + ", screen=" + screen + ", receiptId='" + receiptId + "', index=" + index + '}';
    }
}
