// Stand-in for com.braze.IBrazeNotificationFactory of the Braze SDK (not served).
package com.braze;

import android.app.Notification;
import com.braze.models.push.BrazeNotificationPayload;

public interface IBrazeNotificationFactory {
    Notification createNotification(BrazeNotificationPayload payload);
}
