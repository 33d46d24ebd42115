// Stand-in for com.rallelio.sdk.internal.models.MetaInfo of the Button affiliate SDK (not served):
// the source token of a link and whether its URL belongs to a Button partner; a card carries it in
// its intent.
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MetaInfo implements Parcelable {
    private final String sourceToken;
    private final boolean partnerUrl;

    public MetaInfo(String sourceToken, boolean partnerUrl) {
        this.sourceToken = sourceToken;
        this.partnerUrl = partnerUrl;
    }

    protected MetaInfo(Parcel in) {
        this(in.readString(), in.readInt() != 0);
    }

    public String getSourceToken() {
        return sourceToken;
    }

    public boolean isPartnerUrl() {
        return partnerUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceToken);
        dest.writeInt(partnerUrl ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MetaInfo> CREATOR = new Creator<MetaInfo>() {
        @Override
        public MetaInfo createFromParcel(Parcel in) {
            return new MetaInfo(in);
        }

        @Override
        public MetaInfo[] newArray(int size) {
            return new MetaInfo[size];
        }
    };
}
