package com.talvato.android.quinoa.lib.components;

/**
 * What an event belongs to: a visit or the SDK in general.
 */
public enum ParentEventTypes {
    GENERAL,
    VISIT;
}
