/*
 * Maps screen names to an integer bottom margin and answers whether a screen is listed and what
 * margin it gets. fromDTO keeps the DTO's map as given, or an empty map when the DTO or its map is
 * missing, so lookups never run against a null map. The map crosses Android parcels as a count
 * followed by key and value pairs.
 */
package com.rallelio.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.rallelio.sdk.internal.api.models.BrowserTabsWhitelistDTO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.annotation.Nullable;

public class BrowserTabsWhitelist implements Parcelable {

    private final Map<String, Integer> whitelist;

    public static final Parcelable.Creator<BrowserTabsWhitelist> CREATOR = new Parcelable.Creator<BrowserTabsWhitelist>() {
        @Override
        public BrowserTabsWhitelist createFromParcel(Parcel parcel) {
            return new BrowserTabsWhitelist(parcel);
        }

        @Override
        public BrowserTabsWhitelist[] newArray(int size) {
            return new BrowserTabsWhitelist[size];
        }
    };

    public BrowserTabsWhitelist(Map<String, Integer> whitelist) {
        this.whitelist = whitelist;
    }

    public static BrowserTabsWhitelist fromDTO(@Nullable BrowserTabsWhitelistDTO dto) {
        if (dto != null && dto.whitelist != null) {
            return new BrowserTabsWhitelist(dto.whitelist);
        } else {
            // Collections.emptyMap cannot be modified, and nothing in this class writes to the map
            // after construction.
            return new BrowserTabsWhitelist(Collections.<String, Integer>emptyMap());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBottomMarginForScreen(String screenName) {
        // Screens absent from the map and screens mapped to null both give 0; for a map of
        // {"home": 48}, "home" gives 48 and "cart" gives 0.
        Integer margin = whitelist.get(screenName);
        if (margin != null) {
            return margin;
        } else {
            return 0;
        }
    }

    public boolean isScreenInWhitelist(final String screenName) {
        return whitelist.containsKey(screenName);
    }

    @Override
    public String toString() {
        return whitelist.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(whitelist.size());
        for (Map.Entry<String, Integer> entry : whitelist.entrySet()) {
            parcel.writeString(entry.getKey());
            // A null value is written as 0, so after a round trip that screen stays listed but
            // maps to 0 instead of null.
            parcel.writeInt(entry.getValue() != null ? entry.getValue() : 0);
        }
    }

    public BrowserTabsWhitelist(Parcel parcel) {
        whitelist = new HashMap<>();
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            whitelist.put(parcel.readString(), parcel.readInt());
        }
    }
}
