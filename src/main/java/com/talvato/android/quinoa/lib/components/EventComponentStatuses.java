package com.talvato.android.quinoa.lib.components;

/**
 * State of an event producer.
 */
public enum EventComponentStatuses {
    STARTED,
    STOPPED;
}
