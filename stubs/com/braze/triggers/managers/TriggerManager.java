// Stand-in for com.braze.triggers.managers.TriggerManager of the Braze SDK (not served): the
// context and internal manager that trigger actions run with.
package com.braze.triggers.managers;

import android.content.Context;

public class TriggerManager {
    public final Context context;
    public final Object internalManager;

    public TriggerManager(Context context, Object internalManager) {
        this.context = context;
        this.internalManager = internalManager;
    }
}
