// Stand-in for com.braze.triggers.actions.TriggerAction of the Braze SDK (not served).
package com.braze.triggers.actions;

import android.content.Context;
import com.braze.triggers.events.TriggerEvent;

public interface TriggerAction {
    void perform(Context context, Object internalManager, TriggerEvent event, long timestamp);
}
