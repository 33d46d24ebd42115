/*
 * Probes the classpath for the Firebase messaging service class by name and logs a debug trace
 * when it cannot be loaded.
 */
package com.talvato.android.quinoa.lib.testing.constraints;

import com.talvato.android.quinoa.lib.Tracer;

public class HasProperFirebaseLibraries implements TestingConstraint {
    private static final Tracer TRACER = new Tracer(HasProperFirebaseLibraries.class.getSimpleName());

    @Override
    public void checkValid() {
        try {
            Class.forName("com.google.firebase.messaging.FirebaseMessagingService");
        } catch(ClassNotFoundException e) {
            // The missing class is only logged, not rethrown.
            TRACER.traceProductionDebugLog("FCM Verification: Missing required Firebase dependency");
        }
    }
}
