package com.microblink.camera.hardware.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Resolution of the camera preview that frames are taken from; its ordinal is what CameraOptions
 * writes to a Parcel.
 */
public enum VideoResolutionPreset implements Parcelable {
    VIDEO_RESOLUTION_DEFAULT,
    VIDEO_RESOLUTION_480p,
    VIDEO_RESOLUTION_720p,
    VIDEO_RESOLUTION_1080p,
    VIDEO_RESOLUTION_2160p,
    VIDEO_RESOLUTION_MAX_AVAILABLE;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<VideoResolutionPreset> CREATOR = new Creator<VideoResolutionPreset>() {
        @Override
        public VideoResolutionPreset createFromParcel(Parcel in) {
            return VideoResolutionPreset.values()[in.readInt()];
        }

        @Override
        public VideoResolutionPreset[] newArray(int size) {
            return new VideoResolutionPreset[size];
        }
    };
}
