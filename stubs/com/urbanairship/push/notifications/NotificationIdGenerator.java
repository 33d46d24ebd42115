// Stand-in for com.urbanairship.push.notifications.NotificationIdGenerator of the Airship SDK (not
// served): a new notification id for each push of the process.
package com.urbanairship.push.notifications;

public final class NotificationIdGenerator {
    private static int nextId = 1000;

    private NotificationIdGenerator() {
    }

    public static synchronized int generate() {
        return nextId++;
    }
}
