// Stand-in for ai.belnovio.sdk.Belnovio of the Belnovio device-signal SDK (not served). The SDK's
// collectors and its server are not rebuilt: init opens a session with a new random id (a project
// id is required), touches are counted for the session, and getSessionId hands the id back, or
// fails before init.
package ai.belnovio.sdk;

import ai.belnovio.sdk.helpers.webview.BelnovioSessionCallback;
import ai.belnovio.sdk.logger.Logger;
import android.content.Context;
import android.view.MotionEvent;
import java.util.UUID;

public final class Belnovio {
    private static String sessionId;
    private static BelnovioEnvironment environment;
    private static int touchDowns;

    private Belnovio() {}

    public static synchronized void init(Context context, BelnovioEnvironment env, String projectId, boolean collectLocation) {
        if (context == null || projectId == null || projectId.isEmpty()) {
            Logger.error("[Init]", "A context and a project id are required");
            return;
        }
        environment = env;
        sessionId = UUID.randomUUID().toString();
        touchDowns = 0;
        Logger.info("[Init]", "Session started in " + env);
    }

    public static synchronized void onTouchEvent(MotionEvent event) {
        if (sessionId != null && event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDowns++;
        }
    }

    public static synchronized int getTouchCount() {
        return touchDowns;
    }

    public static synchronized BelnovioEnvironment getEnvironment() {
        return environment;
    }

    public static void getSessionId(BelnovioSessionCallback callback) {
        String id;
        synchronized (Belnovio.class) {
            id = sessionId;
        }
        if (id == null) {
            callback.onFailure(new IllegalStateException("Belnovio.init() must be called first"));
        } else {
            callback.onSuccess(id);
        }
    }
}
