package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.CameraOrientation;
import com.microblink.camera.hardware.camera.CameraDataFormat;
import com.microblink.camera.hardware.camera.frame.ICameraFrame;
import com.microblink.camera.hardware.orientation.Orientation;

/**
 * Converts camera frames and regions of interest between relative and pixel coordinates.
 */
public final class CameraUtil {

    /**
     * Lowest blur score that is considered acceptable.
     */
    public static final int MIN_ACCEPTABLE_BLUR_SCORE = 70;

    /**
     * Lowest blur score that is considered acceptable enough to trigger
     * a focus request on camera
     */
    public static final int MIN_BLUR_SCORE_REQUEST_FOCUS = 10;

    @NonNull
    public static Rectangle calculateAbsoluteRegionOfInterest(@NonNull final SizeCompat frame,
                                                              @NonNull final Rectangle relativeRegionOfInterest,
                                                              boolean use_cropped_frame) {
        // Full-frame case returns the exact frame, or the top two thirds when cropping, with none
        // of the alignment below.
        if (relativeRegionOfInterest.getX() == 0f &&
            relativeRegionOfInterest.getY() == 0f &&
            relativeRegionOfInterest.getWidth() == 1f &&
            relativeRegionOfInterest.getHeight() == 1f) {
            // special case - full frame region of interest
            float roiX = 0;
            float roiY = 0;
            float roiWidth = frame.width();
            int roiHeight = frame.height();
            if (use_cropped_frame) {
                // Integer math: a height of 1080 becomes 720.
                roiHeight = roiHeight * 2 / 3;
            }
            return new Rectangle(roiX, roiY, roiWidth, roiHeight);
        }

        int maxRoiHeight = frame.height();
        if (use_cropped_frame) {
            maxRoiHeight = maxRoiHeight * 2 / 3;
        }
        int roiX = Math.round(relativeRegionOfInterest.getX() * frame.width());
        int roiY = Math.round(relativeRegionOfInterest.getY() * maxRoiHeight);
        int roiWidth = Math.round(relativeRegionOfInterest.getWidth() * frame.width());
        int roiHeight = Math.round(relativeRegionOfInterest.getHeight() * maxRoiHeight);

        // Forces an even height, shrinking instead of growing when growing would reach the maximum
        // height.
        if (isOddNumber(roiHeight)) {
            if ((roiHeight + 1) >= maxRoiHeight) {
                roiHeight -= 1;
            } else {
                roiHeight += 1;
            }
        }

        // pad width to a multiple of 8, shrinking instead if it would exceed the frame
        int modulo = roiWidth % 8;
        // For example width 203: modulo 3, delta 5, giving 208; if that passes the frame edge,
        // delta becomes -3, giving 200.
        int widthDelta = (modulo == 0) ? 0 : 8 - modulo;
        if (roiX + (roiWidth + widthDelta) > frame.width()) {
            widthDelta -= 8;
        }
        // Half the delta moves x so the padding is centred, clamped at 0.
        roiX = Math.max(0, roiX - (widthDelta / 2));
        roiWidth += widthDelta;

        // A start of 0 stays at 0 so it remains inside the frame.
        if (roiX % 2 == 0 && roiX > 0) {
            roiX -= 1; //shift x to the left one to start at odd number
        }

        if (roiY % 2 == 0 && roiY > 0) {
            roiY -= 1; //shift y up one to start at an odd number
        }

        return new Rectangle(roiX, roiY, roiWidth, roiHeight);
    }

    @NonNull
    public static SizeCompat calculateSizeOfFrame(@NonNull final ICameraFrame frame) {
        final int height;

        // deal with data which has UV plane interleaved if the format is YUV
        height = frame.getHeight();
        final boolean isYuv = isYuvFrame(frame);
        // For example a 1080-row YUV frame gives 1620 rows, counting the luma rows plus the
        // half-height chroma rows.
        final int dataLength = isYuv ? height + (height / 2) : height; // NV21/12 format has 12 bits per pixel

        return SizeCompat.create(frame.getWidth(), dataLength);
    }

    private static boolean isOddNumber(final int num) {
        return (num & 0x1) != 0;
    }

    public static boolean isYuvFrame(@NonNull final ICameraFrame frame) {
        return frame.getFormat() == CameraDataFormat.YUV_NV21 ||
                frame.getFormat() == CameraDataFormat.MULTI_PLANAR_YUV_420_888;
    }

    @NonNull
    public static CameraOrientation orientation(@NonNull final Orientation orientation) {
        switch (orientation) {
            case ORIENTATION_PORTRAIT:
                return CameraOrientation.ORIENTATION_PORTRAIT;
            case ORIENTATION_LANDSCAPE_RIGHT:
                return CameraOrientation.ORIENTATION_LANDSCAPE_RIGHT;
            case ORIENTATION_LANDSCAPE_LEFT:
                return CameraOrientation.ORIENTATION_LANDSCAPE_LEFT;
            case ORIENTATION_PORTRAIT_UPSIDE:
                return CameraOrientation.ORIENTATION_PORTRAIT_UPSIDE_DOWN;
            case ORIENTATION_UNKNOWN:
                return CameraOrientation.ORIENTATION_UNKNOWN;

            // Fails fast on any new Orientation value that has no mapping.
            default:
                throw new IllegalArgumentException("Unsupported orientation");
        }
    }
}
