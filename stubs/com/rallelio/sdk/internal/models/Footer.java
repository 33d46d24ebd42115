// Stand-in for com.rallelio.sdk.internal.models.Footer of the Button affiliate SDK (not served):
// a card's one-line footer (an icon, a text and the link it opens).
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallelio.sdk.models.Link;

public class Footer implements Parcelable {
    private final Asset icon;
    private final String text;
    private final Link link;

    public Footer(Asset icon, String text, Link link) {
        this.icon = icon;
        this.text = text;
        this.link = link;
    }

    protected Footer(Parcel in) {
        icon = in.readParcelable(Asset.class.getClassLoader());
        text = in.readString();
        link = in.readParcelable(Link.class.getClassLoader());
    }

    public Asset getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public Link getLink() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(icon, flags);
        dest.writeString(text);
        dest.writeParcelable(link, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Footer> CREATOR = new Creator<Footer>() {
        @Override
        public Footer createFromParcel(Parcel in) {
            return new Footer(in);
        }

        @Override
        public Footer[] newArray(int size) {
            return new Footer[size];
        }
    };
}
