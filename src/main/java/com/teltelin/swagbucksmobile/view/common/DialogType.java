/*
 * Names two dialog button sets: OK alone, or OK with cancel.
 */
package com.teltelin.swagbucksmobile.view.common;

public enum DialogType {
    DIALOG_OK, DIALOG_OK_CANCEL,
}
