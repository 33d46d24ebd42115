/*
 * Holds one merchant record as an immutable value: an integer banner id plus three optional
 * strings, with the fuel banner id also readable as an int.
 */
package com.microblink;

import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;

import androidx.annotation.Nullable;

public final class CsvMerchant {

    private final int bannerId;

    @Nullable
    private final String friendlyName;

    @Nullable
    private final String channel;

    @Nullable
    private final String fuelBannerId;

    public CsvMerchant(int bannerId,
                       @Nullable final String friendlyName,
                       @Nullable final String channel,
                       @Nullable final String fuelBannerId) {
        this.bannerId = bannerId;
        this.friendlyName = friendlyName;
        this.channel = channel;
        this.fuelBannerId = fuelBannerId;
    }

    public int bannerId() {
        return bannerId;
    }

    @Nullable
    public String channel() {
        return channel;
    }

    @Nullable
    public String friendlyName() {
        return friendlyName;
    }

    @Nullable
    public String fuelBannerId() {
        return fuelBannerId;
    }

    /**
     * Returns -1 when the fuel banner id is null or empty, and also when parsing fails: "12a"
     * makes Integer.parseInt throw, the exception is logged and -1 comes back, while "42" gives
     * 42.
     */
    public int fuelBannerIdAsInt() {
        try {
            return !StringUtils.isNullOrEmpty(fuelBannerId) ? Integer.parseInt(fuelBannerId) : -1;
        } catch (Exception e) {
            Timberland.e(e);
        }
        return -1;
    }

    @Override
    public String toString() {
        return "CsvMerchant{" +
                "bannerId=" + bannerId +
                ", friendlyName='" + friendlyName + '\'' +
                ", channel='" + channel + '\'' +
                ", fuelBannerId='" + fuelBannerId + '\'' +
                '}';
    }
}
