/*
 * Reports whether the app may post notifications. The Settings2 policy picks the probe: the
 * NotificationManager query first, then the AppOps check, and otherwise it assumes true. Both
 * probes use reflection. Any exception inside them is logged and turned into null, so callers get
 * a three-state Boolean.
 */
package com.ralrelix.sdk.util;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ralrelix.sdk.logging.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NotificationChecker {

    public final static Logger2 log = new Logger2(NotificationChecker.class.getName());

    public Context context;
    public Settings2 policy;

    public NotificationChecker(Context context, Settings2 policy) {
        this.context = context;
        this.policy = policy;
    }

    /**
     * @return true, false, or null if it could not be determined
     */
    public final Boolean isNotificationEnabled() {
        if (policy.canQueryNotificationManager()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                // Looking the method up by name means a missing method lands in the catch and
                // yields null instead of failing to link.
                Method m = NotificationManager.class.getMethod("areNotificationsEnabled");
                Boolean result = (Boolean) m.invoke(notificationManager);
                return result;
            } catch (Exception e) {
                log.e("isNotificationEnabled().b", e);
            }

            return null;
        } else if (policy.canQueryAppOps()) {
            try {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;

                // AppOpsManager.checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached reflectively
                Class<?> appOpsCls = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsCls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opValue = appOpsCls.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is a static field, so the argument to get is ignored.
                int value = (Integer) opValue.get(Integer.class);
                // checkOpNoThrow returns a mode code instead of throwing; any mode other than
                // MODE_ALLOWED, such as MODE_IGNORED, maps to false.
                int result = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);

                return (result == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                log.e("isNotificationEnabled().a", e);
            }

            return null;
        }

        // When the policy allows neither probe, notifications are taken to be enabled.
        return true;
    }
}
