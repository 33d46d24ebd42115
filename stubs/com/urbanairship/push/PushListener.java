// Stand-in for com.urbanairship.push.PushListener of the Airship SDK (not served).
package com.urbanairship.push;

public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
