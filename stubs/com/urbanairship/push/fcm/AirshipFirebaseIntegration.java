// Stand-in for com.urbanairship.push.fcm.AirshipFirebaseIntegration of Airship's FCM module (not
// served): hands Firebase messages and tokens to Airship's push manager. A message Airship did not
// send is left alone.
package com.urbanairship.push.fcm;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

public class AirshipFirebaseIntegration {

    public static void processMessageSync(Context context, RemoteMessage message) {
        PushMessage pushMessage = new PushMessage(message.getData());
        if (!pushMessage.isAirshipPush()) return;
        UAirship.shared().getPushManager().onPushReceived(pushMessage);
    }

    public static void processNewToken(Context context, String token) {
        UAirship.shared().getPushManager().onTokenChanged(token);
    }
}
