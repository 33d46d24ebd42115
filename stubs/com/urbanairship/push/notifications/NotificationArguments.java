// Stand-in for com.urbanairship.push.notifications.NotificationArguments of the Airship SDK (not
// served): the push, the channel, and the tag and id that the notification is posted under.
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

public class NotificationArguments {
    public static final String DEFAULT_CHANNEL = "com.urbanairship.default";

    private final PushMessage message;
    private final String tag;
    private final int notificationId;

    private NotificationArguments(Builder builder) {
        message = builder.message;
        tag = builder.tag;
        notificationId = builder.notificationId;
    }

    public static Builder newBuilder(PushMessage message) {
        return new Builder(message);
    }

    public PushMessage getMessage() {
        return message;
    }

    public String getChannelId() {
        return DEFAULT_CHANNEL;
    }

    public String getNotificationTag() {
        return tag;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public static class Builder {
        private final PushMessage message;
        private String tag;
        private int notificationId;

        private Builder(PushMessage message) {
            this.message = message;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setNotificationId(String tag, int id) {
            this.tag = tag;
            this.notificationId = id;
            return this;
        }

        public NotificationArguments build() {
            return new NotificationArguments(this);
        }
    }
}
