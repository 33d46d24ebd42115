/*
 * Receives OK and cancel actions, each carrying a string tag chosen by the caller.
 */
package com.teltelin.swagbucksmobile.view.common;

public interface DialogActionListner {
    public void dialogOk(String tag);

    public void dialogCancel(String tag);
}
