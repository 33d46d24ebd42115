/*
 * Holds a URL, a match type and an optional script taken from a BrowserActivityResponseDTO, and
 * carries them across Android parcels. fromDTO turns the DTO's match-type string into a
 * PageViewDTO.MatchType through getType, and the parcel constructor does the same with the string
 * that writeToParcel stored, so the enum travels as text.
 */
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallelio.sdk.internal.api.models.BrowserActivityResponseDTO;
import com.rallelio.sdk.internal.purchasepath.PageViewDTO;

import androidx.annotation.Nullable;

public final class BrowserActivityResponse implements Parcelable {

    @Nullable
    private final String script;
    private final PageViewDTO.MatchType matchType;
    private final String url;

    public static final Parcelable.Creator<BrowserActivityResponse> CREATOR = new Parcelable.Creator<BrowserActivityResponse>() {
        @Override
        public BrowserActivityResponse createFromParcel(Parcel parcel) {
            return new BrowserActivityResponse(parcel);
        }

        @Override
        public BrowserActivityResponse[] newArray(int size) {
            return new BrowserActivityResponse[size];
        }
    };

    /**
     * Private, so outside code builds instances only through fromDTO or a parcel; note the
     * argument order is url, matchType, script.
     */
    private BrowserActivityResponse(String url, PageViewDTO.MatchType matchType, @Nullable String script) {
        this.url = url;
        this.matchType = matchType;
        this.script = script;
    }

    @Nullable
    public static BrowserActivityResponse fromDTO(@Nullable BrowserActivityResponseDTO dto) {
        if (dto == null) {
            // A null DTO gives a null result rather than an empty response, so callers must check
            // what they get back.
            return null;
        }

        return new BrowserActivityResponse(dto.url, PageViewDTO.MatchType.getType(dto.matchType), dto.script);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PageViewDTO.MatchType getMatchType() {
        return matchType;
    }

    @Nullable
    public String getScript() {
        return script;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "BrowserActivityResponse{"
                + "url='" + url + '\'' + ", matchType=" + matchType
                + ", script=" + script
                + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        // Writes url, then the match type as text, then script; the Parcel constructor must read
        // these three strings in this same order or the fields end up swapped.
        parcel.writeString(matchType.toString());
        parcel.writeString(script);
    }

    public BrowserActivityResponse(Parcel parcel) {
        this.url = parcel.readString();
        this.matchType = PageViewDTO.MatchType.getType(parcel.readString());
        this.script = parcel.readString();
    }
}
