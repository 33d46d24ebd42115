/*
 * Callback for a dialog's two outcomes: confirm with a message string, or cancel.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

public interface AlertDialogListner {
    void okDialogButton(String msg);

    void cancelDialogButton();
}
