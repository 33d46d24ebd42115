/*
 * Records one user interaction with a survey notification: which notification, which action code,
 * when, and optionally the redirect handler and title text id. It is Parcelable, so it can travel
 * inside intents or bundles. Its SerializedName keys let the events manager persist sets of events
 * as JSON. Value equality over all five fields lets a set merge identical events and lets a
 * removal find the stored copy.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SurveyNotificationEvent implements Parcelable {

    @SerializedName("notification_id") private String notificationId;
    /**
     * Numeric action code; the events manager fills it from SurveyNotificationEventType, for
     * example REMOVED.
     */
    @SerializedName("action_id") private int actionId;
    @SerializedName("timestamp") private long eventTimestamp;
    @SerializedName("redirect_handler") private String redirectHandler;
    @SerializedName("title_text_id") private String titleTextId;

    /**
     * Leaves titleTextId null.
     */
    public SurveyNotificationEvent(String notificationId, int actionId, long eventTimestamp, String redirectHandler) {
        this(notificationId, actionId, eventTimestamp, redirectHandler, null);
    }

    public SurveyNotificationEvent(String notificationId, int actionId, long eventTimestamp, String redirectHandler, String titleTextId) {
        this.notificationId = notificationId;
        this.actionId = actionId;
        this.eventTimestamp = eventTimestamp;
        this.redirectHandler = redirectHandler;
        this.titleTextId = titleTextId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field.
     */
    public SurveyNotificationEvent(Parcel in) {
        notificationId = in.readString();
        actionId = in.readInt();
        eventTimestamp = in.readLong();
        redirectHandler = in.readString();
        titleTextId = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks for a static field with this name; it rebuilds events
     * through the Parcel constructor.
     */
    public static final Creator<SurveyNotificationEvent> CREATOR = new Creator<SurveyNotificationEvent>() {
        @Override
        public SurveyNotificationEvent createFromParcel(Parcel in) {
            return new SurveyNotificationEvent(in);
        }

        @Override
        public SurveyNotificationEvent[] newArray(int size) {
            return new SurveyNotificationEvent[size];
        }
    };

    public String getNotificationId() {
        return notificationId;
    }

    public int getActionId() {
        return actionId;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public String getRedirectHandler() {
        return redirectHandler;
    }

    /**
     * Joins id, action code and timestamp with underscores: id "n7", action 2 and timestamp 1000
     * give "n7_2_1000", and a null id appears as "null". Events that differ only in redirect
     * handler or title text id share a tag.
     */
    public String getTag() {
        return notificationId + "_" + actionId + "_" + eventTimestamp;
    }

    public String getTitleTextId() {
        return titleTextId;
    }

    @Override
    public String toString() {
        return "SurveyNotificationEvent{" +
                "notificationId='" + notificationId + '\'' +
                ", actionId=" + actionId +
                ", eventTimestamp=" + eventTimestamp +
                ", redirectHandler='" + redirectHandler + '\'' +
                ", titleTextId='" + titleTextId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a subclass instance never equals a plain event.
        if (o == null || getClass() != o.getClass()) return false;
        SurveyNotificationEvent that = (SurveyNotificationEvent) o;
        return actionId == that.actionId &&
                eventTimestamp == that.eventTimestamp &&
                Objects.equals(notificationId, that.notificationId) &&
                Objects.equals(redirectHandler, that.redirectHandler) &&
                Objects.equals(titleTextId, that.titleTextId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal events hash alike.
        return Objects.hash(notificationId, actionId, eventTimestamp, redirectHandler, titleTextId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters in the order the Parcel constructor reads them; flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getNotificationId());
        dest.writeInt(getActionId());
        dest.writeLong(getEventTimestamp());
        dest.writeString(getRedirectHandler());
        dest.writeString(getTitleTextId());
    }
}
