// Stand-in for com.rallelio.sdk.internal.models.Asset of the Button affiliate SDK (not served): an
// image that a card shows, by its URL.
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Asset implements Parcelable {
    private final String url;

    public Asset(String url) {
        this.url = url;
    }

    protected Asset(Parcel in) {
        this(in.readString());
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };
}
