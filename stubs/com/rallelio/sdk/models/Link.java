// Stand-in for com.rallelio.sdk.models.Link of the Button affiliate SDK (not served): where an
// action goes, the merchant app's link (may be null) and the web link to fall back on.
package com.rallelio.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Link implements Parcelable {
    private final String appLink;
    private final String browserLink;

    public Link(String appLink, String browserLink) {
        this.appLink = appLink;
        this.browserLink = browserLink;
    }

    protected Link(Parcel in) {
        this(in.readString(), in.readString());
    }

    public String getAppLink() {
        return appLink;
    }

    public String getBrowserLink() {
        return browserLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appLink);
        dest.writeString(browserLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
