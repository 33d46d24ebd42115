package com.talvato.android.quinoa.lib.events;

import java.util.UUID;

/**
 * Makes the unique ids of recorded event items.
 */
public class EventItemIdGenerator {

    public String generateId() {
        return UUID.randomUUID().toString();
    }
}
