package com.microblink;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.microblink.camera.hardware.camera.VideoResolutionPreset;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.Nullable;

/**
 * These are the key characteristics of stored frames.
 */
public final class FrameCharacteristics implements Parcelable {

    public static final Creator<FrameCharacteristics> CREATOR = new Creator<FrameCharacteristics>() {
        @Override
        public FrameCharacteristics createFromParcel(Parcel in) {
            return new FrameCharacteristics(in);
        }

        @Override
        public FrameCharacteristics[] newArray(int size) {
            return new FrameCharacteristics[size];
        }
    };

    /**
     * Frame extension format.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({JPEG, PNG, WEBP})
    public @interface FrameExtension {
    }

    /**
     * Jpeg extension used when storing frames as JPEG.
     */
    public static final String JPEG = ".jpg";

    /**
     * Png extension used when storing frames as PNG.
     */
    public static final String PNG = ".png";

    /**
     * Webp extension used when storing frames as WEBP.
     */
    public static final String WEBP = ".webp";

    /**
     * Default compression quality applied when saving frames.
     */
    public static final int DEFAULT_COMPRESSION_QUALITY = 100;

    /**
     * Field initializers only matter for the defaults; both constructors overwrite every value.
     */
    private int compressionQuality = DEFAULT_COMPRESSION_QUALITY;

    private final boolean storeFrames;

    private final boolean useExternalStorage;

    private Bitmap.CompressFormat compressFormat = defaultCompressFormat();

    private VideoResolutionPreset videoResolutionPreset;

    /**
     * Unparcelling constructor
     *
     * @param in parcel
     */
    public FrameCharacteristics(@NonNull Parcel in) {
        compressionQuality = in.readInt();
        storeFrames = in.readByte() != 0;
        useExternalStorage = in.readByte() != 0;
        videoResolutionPreset = in.readParcelable(VideoResolutionPreset.class.getClassLoader());
        // Relies on writeToParcel always writing a valid enum name; valueOf throws on an unknown
        // name.
        compressFormat = Bitmap.CompressFormat.valueOf(in.readString());
    }

    private FrameCharacteristics(@NonNull Builder builder) {
        compressionQuality = builder.compressionQuality;
        storeFrames = builder.storeFrames;
        useExternalStorage = builder.useExternalStorage;

        compressFormat = builder.compressFormat;
        videoResolutionPreset = builder.videoResolutionPreset;

        // A null preset falls back to 720p so the getter holds a value after build.
        if (videoResolutionPreset == null) {
            videoResolutionPreset = defaultVideoResolution();
        }

        // a compress format is required and the quality must lie within 0..100
        if (compressFormat == null) {
            throw new IllegalArgumentException("compress format must be provided");
        }
        if (compressionQuality < 0 || compressionQuality > 100) {
            throw new IllegalArgumentException("quality must be 0..100");
        }
    }

    private static Bitmap.CompressFormat defaultCompressFormat() {
        return Bitmap.CompressFormat.JPEG;
    }

    public static VideoResolutionPreset defaultVideoResolution() {
        return VideoResolutionPreset.VIDEO_RESOLUTION_720p;
    }

    /**
     * @return Builder object for this class.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * @return the compress format for storing frames
     * @see android.graphics.Bitmap.CompressFormat
     */
    @Nullable
    public Bitmap.CompressFormat compressFormat() {
        return compressFormat;
    }

    /**
     * @return the compression quality between 0 and 100.
     */
    public int compressionQuality() {
        return compressionQuality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return when true, the frames will be stored to external storage.
     */
    public boolean externalStorage() {
        return useExternalStorage;
    }

    /**
     * @return when true, frames will be stored
     */
    public boolean storeFrames() {
        return storeFrames;
    }

    /**
     * Gets the frame extension.
     *
     * @return extension of the currently set frame compressFormat
     */
    @NonNull
    @FrameExtension
    public String toExtension() {
        if (compressFormat != null) {
            switch (compressFormat) {
                case WEBP:
                    return WEBP;
                case PNG:
                    return PNG;
            }
        }

        // JPEG, a missing format and any other format fall back to the JPEG extension.
        return JPEG;
    }

    @Override
    public String toString() {
        return "FrameCharacteristics{" +
                "compressionQuality=" + compressionQuality +
                ", storeFrames=" + storeFrames +
                ", useExternalStorage=" + useExternalStorage +
                ", compressFormat=" + compressFormat +
                ", videoResolutionPreset=" + videoResolutionPreset +
                '}';
    }

    @Nullable
    public VideoResolutionPreset videoResolutionPreset() {
        return videoResolutionPreset;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(compressionQuality);
        dest.writeByte((byte) (storeFrames ? 1 : 0));
        dest.writeByte((byte) (useExternalStorage ? 1 : 0));

        // The preset must be written before the format name to match the reading constructor's
        // order.
        dest.writeParcelable(videoResolutionPreset, flags);
        String defaultFormatName = defaultCompressFormat().toString();
        // A null format is written as JPEG's name so that unparcelling with valueOf cannot fail.
        dest.writeString(compressFormat != null ? compressFormat.toString() : defaultFormatName);
    }

    /**
     * FrameCharacteristics.Builder
     *
     * @see FrameCharacteristics
     */
    public final static class Builder {
        private int compressionQuality = 100;

        private boolean storeFrames;

        private boolean useExternalStorage;

        private Bitmap.CompressFormat compressFormat = defaultCompressFormat();

        private VideoResolutionPreset videoResolutionPreset = defaultVideoResolution();

        @NonNull
        public FrameCharacteristics build() {
            return new FrameCharacteristics(this);
        }

        /**
         * Default:
         * compressFormat = {@link android.graphics.Bitmap.CompressFormat#JPEG}
         *
         * @see FrameCharacteristics#compressFormat()
         * @see Bitmap.CompressFormat
         */
        @NonNull
        public Builder compressFormat(@NonNull Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        /**
         * Default:
         * compressionQuality = 100
         *
         * @see FrameCharacteristics#compressionQuality()
         */
        @NonNull
        public Builder compressionQuality(int compressionQuality) {
            this.compressionQuality = compressionQuality;
            return this;
        }

        /**
         * Default:
         * externalStorage = false
         *
         * @see FrameCharacteristics#externalStorage()
         */
        @NonNull
        public Builder externalStorage(boolean useExternalStorage) {
            this.useExternalStorage = useExternalStorage;
            return this;
        }

        /**
         * Default:
         * storeFrames = false
         *
         * @see FrameCharacteristics#storeFrames()
         */
        @NonNull
        public Builder storeFrames(boolean storeFrames) {
            this.storeFrames = storeFrames;
            return this;
        }

        /**
         * Default: {@link VideoResolutionPreset#VIDEO_RESOLUTION_720p}
         *
         * @see FrameCharacteristics#videoResolutionPreset()
         * @see VideoResolutionPreset
         */
        @NonNull
        public Builder videoResolutionPreset(@NonNull VideoResolutionPreset videoResolutionPreset) {
            this.videoResolutionPreset = videoResolutionPreset;
            return this;
        }

        public String toString() {
            return "Builder{" +
                    "compressionQuality=" + compressionQuality +
                    ", storeFrames=" + storeFrames +
                    ", useExternalStorage=" + useExternalStorage +
                    ", compressFormat=" + compressFormat +
                    ", videoResolutionPreset=" + videoResolutionPreset +
                    '}';
        }
    }
}
