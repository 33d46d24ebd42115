/*
 * Sends spoken announcements to the platform accessibility service through one process-wide
 * instance. getInstance builds that instance lazily with double-checked locking on a private lock,
 * and the constructor stores the application context and the AccessibilityManager. annoucement
 * then sends a TYPE_ANNOUNCEMENT event only while accessibility is enabled, and logs any failure
 * instead of throwing it.
 */
package com.microblink.camera.ui.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;

/**
 * Class responsible for sending announcements to TalkBack.
 */
public final class AccessibilityCompatManager {

    /**
     * Volatile, so a thread that reads a non-null instance outside the lock also sees its fields
     * fully set.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AccessibilityCompatManager instance;
    private static final Object lock = new Object();

    @NonNull
    private Context context;

    @NonNull
    private AccessibilityManager manager;

    private AccessibilityCompatManager(@NonNull Context context) {

        this.context = context.getApplicationContext();

        // The system service comes from the context passed in, not from the stored application
        // context.
        manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @NonNull
    public static AccessibilityCompatManager getInstance(@NonNull Context context) {

        AccessibilityCompatManager localInstance = instance;

        if (localInstance == null) {

            synchronized (lock) {

                // Reads again under the lock because another thread may have built the instance
                // after the first check; without this, two instances could be created.
                localInstance = instance;

                if (localInstance == null) {

                    // The context passed on later calls is ignored once an instance exists.
                    instance = localInstance = new AccessibilityCompatManager(context);
                }
            }
        }

        return localInstance;
    }

    public synchronized void annoucement(@NonNull Class<?> clazz, @NonNull String msg) {

        try {

            // When no accessibility service is enabled, it returns without building an event.
            if (!manager.isEnabled()) {
                return;
            }

            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(clazz.getName());
            event.setPackageName(BlinkReceiptCoreSdk.packageName(context));
            event.getText().add(msg);
            manager.sendAccessibilityEvent(event);

        } catch (Exception e) {
            // Any exception raised while building or sending the event is logged here and not
            // rethrown.
            Timberland.e(e);
        }
    }
}
