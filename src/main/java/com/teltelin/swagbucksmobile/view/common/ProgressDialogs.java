/*
 * Static helpers that build progress dialogs but do not show them, so the caller must show and
 * later dismiss the returned dialog.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.teltelin.swagbucksmobile.R;

import java.lang.ref.WeakReference;

public class ProgressDialogs {

    /**
     * Uses the caller's layout resource as the dialog's whole content, with the FadeDialogStyle
     * theme.
     */
    public static Dialog coloredProgress(Context activity, int resourceId) {
        WeakReference<Context> weakReference= new WeakReference<>(activity);
        Dialog progressDialog = new Dialog(weakReference.get(), R.style.FadeDialogStyle);
        progressDialog.setContentView(resourceId);
        return progressDialog;
    }

    /**
     * Uses the view_progress_dialog layout; a null or empty message keeps the layout's own text
     * instead of setting it.
     */
    public static Dialog getProgressDialog(Context activity, String message){
        WeakReference<Context> weekRef = new WeakReference<>(activity);
        Dialog progressDialog = new Dialog(weekRef.get(), R.style.stylePTRDialog);
        progressDialog.setContentView(R.layout.view_progress_dialog);
        if (!TextUtils.isEmpty(message)) {
            TextView progressMessage = progressDialog.findViewById(R.id.progress_dialog_message_tv);
            progressMessage.setText(message);
        }
        return progressDialog;
    }
}
