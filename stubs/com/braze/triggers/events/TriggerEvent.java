// Stand-in for com.braze.triggers.events.TriggerEvent of the Braze SDK (not served): an event that
// may fire in-app message triggers.
package com.braze.triggers.events;

public class TriggerEvent {
    public final String name;

    public TriggerEvent(String name) {
        this.name = name;
    }
}
