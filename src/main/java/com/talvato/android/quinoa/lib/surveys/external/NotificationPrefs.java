/*
 * Holds one notification channel identifier, which Gson fills from the "channel_id" key or the
 * constructor sets, and compares instances by that identifier alone.
 */
package com.talvato.android.quinoa.lib.surveys.external;

import com.google.gson.annotations.SerializedName;

public class NotificationPrefs {
    /**
     * Because equality uses only the channel, any instance whose channel is "invalid" equals this
     * constant.
     */
    public static final NotificationPrefs INVALID_NOTIFICATION_PREFS = new NotificationPrefs("invalid");

    @SerializedName("channel_id")
    private String channelId;

    /**
     * Leaves channelId null until Gson or nothing sets it.
     */
    public NotificationPrefs() {
        //Empty constructor
    }

    public NotificationPrefs(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return "NotificationPrefs{" +
                "channelId='" + channelId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationPrefs)) return false;
        NotificationPrefs that = (NotificationPrefs) o;
        // Two null channels count as equal.
        return channelId != null ? channelId.equals(that.channelId) : that.channelId == null;
    }

    @Override
    public int hashCode() {
        // A null channel hashes to 0, which keeps hashing consistent with equals.
        return channelId != null ? channelId.hashCode() : 0;
    }
}
