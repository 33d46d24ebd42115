package com.rallelio.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Button: the app-to-app notification comes 5 s later, names the target app, on its own channel, which the member can turn off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationFactoryTest {

    @Test
    public void theAppToAppNotificationNamesTheAppAndItsChannelCanBeTurnedOff() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationFactory factory = NotificationFactory.getInstance(context);
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/cart")).setPackage(context.getPackageName());
        String label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();

        factory.displayAppToAppNotification(back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(manager).getNotification(1986));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification shown = shadowOf(manager).getNotification(1986);
        assertEquals("Finish your purchase", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to continue in " + label, shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("btn_notifications", shown.getChannelId());
        assertTrue(factory.areNotificationsEnabled());

        NotificationChannel channel = manager.getNotificationChannel("btn_notifications");
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        manager.createNotificationChannel(channel);
        assertFalse(factory.areNotificationsEnabled());
    }
}
