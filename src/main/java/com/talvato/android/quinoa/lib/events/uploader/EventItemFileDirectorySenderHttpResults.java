package com.talvato.android.quinoa.lib.events.uploader;

/**
 * Outcome of sending the files of an event directory.
 */
public enum EventItemFileDirectorySenderHttpResults {
    NO_FILES,
    SUCCESSFUL,
    FAILED
}
