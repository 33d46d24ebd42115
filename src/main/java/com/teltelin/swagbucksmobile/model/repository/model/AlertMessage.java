package com.teltelin.swagbucksmobile.model.repository.model;

import android.content.Context;

import com.teltelin.swagbucksmobile.view.common.DialogActionListner;
import com.teltelin.swagbucksmobile.view.common.DialogType;

/**
 * What an alert shows: its context, message and type come from the builder; title, tag, button
 * labels and listener are set afterwards. Empty labels and title are left for the dialog helper to
 * fill with its defaults.
 */
public class AlertMessage {
    private final Context context;
    private final String message;
    private final DialogType dialogType;
    private String title = "";
    private String tag = "";
    private String positiveBtn = "";
    private String negativeBtn = "";
    private boolean cancelable = false;
    private DialogActionListner listner;

    public AlertMessage(AlertBuilder builder) {
        this.context = builder.context;
        this.message = builder.message;
        this.dialogType = builder.dialogType;
    }

    public Context getContext() {
        return context;
    }

    public String getMessage() {
        return message;
    }

    public DialogType getDialogType() {
        return dialogType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPositiveBtn() {
        return positiveBtn;
    }

    public void setPositiveBtn(String positiveBtn) {
        this.positiveBtn = positiveBtn;
    }

    public String getNegativeBtn() {
        return negativeBtn;
    }

    public void setNegativeBtn(String negativeBtn) {
        this.negativeBtn = negativeBtn;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public DialogActionListner getListner() {
        return listner;
    }

    public void setListner(DialogActionListner listner) {
        this.listner = listner;
    }

    public static class AlertBuilder {
        private final Context context;
        private final String message;
        private final DialogType dialogType;

        public AlertBuilder(Context context, String message, DialogType dialogType) {
            this.context = context;
            this.message = message;
            this.dialogType = dialogType;
        }
    }
}
