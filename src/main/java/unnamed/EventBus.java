package unnamed;

import android.content.Context;

/**
 * The pickup module's event bus: one per application.
 */
public final class EventBus {

    private static EventBus instance;

    public final Context context;

    private EventBus(Context context) {
        this.context = context;
    }

    public static synchronized EventBus getInstance(Context context) {
        if (instance == null) {
            instance = new EventBus(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
