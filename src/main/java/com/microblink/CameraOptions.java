package com.microblink;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.camera.VideoResolutionPreset;
import com.microblink.camera.hardware.orientation.Orientation;
import com.microblink.camera.view.CameraAspectMode;

/**
 * This object encapsulates Camera Options.
 */
public class CameraOptions implements Parcelable {
    public static final Creator<CameraOptions> CREATOR = new Creator<CameraOptions>() {

        @Override
        public CameraOptions createFromParcel(Parcel in) {
            return new CameraOptions(in);
        }

        @Override
        public CameraOptions[] newArray(int size) {
            return new CameraOptions[size];
        }
    };

    /**
     * the region in which we will invoke the object recognizer
     */
    private final RectF scanRegion;

    /**
     * current video resolution preset of the camera
     * <p>
     * it is possible that the value of this field may be null.
     */
    private final VideoResolutionPreset videoResolutionPreset;


    /**
     * current aspect mode of the camera
     */
    private final CameraAspectMode aspectMode;

    /**
     * whether the camera should be optimized for scanning at near distances
     */
    private final boolean optimizeCameraForNearScan;

    /**
     * the current orientation of the device in the camera. Default is portrait
     */
    private final Orientation orientation;

    @SuppressWarnings("ConstantConditions")
    public CameraOptions(final Parcel in) {
        // Read order must match writeToParcel exactly: region, preset, aspect mode, near scan
        // byte, orientation.
        this.scanRegion = in.readParcelable(RectF.class.getClassLoader());
        final int videoResolutionPresetID = in.readInt();
        // Enums are stored by ordinal, with -1 for null; reordering enum constants breaks parcels
        // written earlier.
        this.videoResolutionPreset = (videoResolutionPresetID == -1 ? null : VideoResolutionPreset.values()[videoResolutionPresetID]);

        final int aspectModeID = in.readInt();
        this.aspectMode = (aspectModeID == -1 ? null : CameraAspectMode.values()[aspectModeID]);

        this.optimizeCameraForNearScan = in.readByte() != 0;
        final int orientation = in.readInt();
        this.orientation = (orientation == -1) ? null : Orientation.values()[orientation];
    }

    /**
     * @param scanRegion                The scanning region to use.
     * @param videoResolutionPreset     The video resolution preset
     * @param aspectMode                The camera mode
     * @param optimizeCameraForNearScan Whether the camera is optimized for near scanning
     * @param orientation               The device orientation
     */
    public CameraOptions(final RectF scanRegion, final VideoResolutionPreset videoResolutionPreset,
                         final CameraAspectMode aspectMode,
                         boolean optimizeCameraForNearScan,
                         Orientation orientation) {
        super();
        this.scanRegion = scanRegion;
        this.videoResolutionPreset = videoResolutionPreset;
        this.aspectMode = aspectMode;
        this.optimizeCameraForNearScan = optimizeCameraForNearScan;
        this.orientation = orientation;
    }

    /**
     * Create a new {@link CameraOptions} with default options.
     *
     * @return the new camera options
     */
    public static CameraOptions create() {
        // Whole frame as the scan region in normalized coordinates, portrait orientation.
        return create(new RectF(0, 0, 1.0f, 1.0f), Orientation.ORIENTATION_PORTRAIT
        );
    }

    public static CameraOptions create(RectF visibleRegion, Orientation orientation) {
        // Defaults: aspect fill and no near scan optimization.
        return create(
                visibleRegion, FrameCharacteristics.defaultVideoResolution(),
                CameraAspectMode.ASPECT_FILL, false, orientation);
    }

    /**
     * Create a new {@link CameraOptions} with the parameters specified.
     *
     * @param scanRegion                The scanning region to use.
     * @param videoResolutionPreset     The video resolution preset
     * @param aspectMode                The camera aspect mode
     * @param optimizeCameraForNearScan Whether the camera is optimized for near scanning
     * @param orientation               The device orientation
     * @return the newly created camera options
     */
    public static CameraOptions create(
            final RectF scanRegion,
            final VideoResolutionPreset videoResolutionPreset,
            final CameraAspectMode aspectMode,
            boolean optimizeCameraForNearScan,
            Orientation orientation) {
        return new CameraOptions(scanRegion, videoResolutionPreset, aspectMode,
                optimizeCameraForNearScan, orientation);
    }

    public CameraAspectMode aspectMode() {
        return this.aspectMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean optimizeCameraForNearScan() {
        return optimizeCameraForNearScan;
    }

    public Orientation orientation() {
        return orientation;
    }

    public RectF scanRegion() {
        return scanRegion;
    }

    @NonNull
    @Override
    public String toString() {
        return "CameraOptions{" +
                "scanRegion=" + scanRegion +
                ", videoResolutionPreset=" + videoResolutionPreset +
                ", aspectMode=" + aspectMode +
                ", optimizeCameraForNearScan=" + optimizeCameraForNearScan +
                ", orientation=" + orientation +
                '}';
    }

    public VideoResolutionPreset videoResolutionPreset() {
        return videoResolutionPreset;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(this.scanRegion, flags);
        // Null enums are written as -1 so the parcel constructor restores them as null.
        dest.writeInt(this.videoResolutionPreset == null ? -1 : this.videoResolutionPreset.ordinal());
        dest.writeInt(this.aspectMode == null ? -1 : this.aspectMode.ordinal());
        // Boolean stored as one byte, 1 or 0; read back as nonzero means true.
        dest.writeByte((byte) (this.optimizeCameraForNearScan ? 1 : 0));
        dest.writeInt(this.orientation == null ? -1 : this.orientation.ordinal());
    }
}
