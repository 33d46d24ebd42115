/*
 * Dialog that reports a failed scan and lets the user retry or cancel. onCreate inflates the
 * layout and pins the window near the top of the screen. It then wires three views: "try again"
 * reports a positive click, while "cancel" and the close icon both report a negative click. Every
 * handler closes the dialog before calling the listener, and the listener may be absent.
 */
package com.teltelin.swagbucksmobile.view.customdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;

public class DialogIncorrectScan  extends Dialog {
    /**
     * Read only in onCreate, so changing it after the dialog is first created does not update the
     * shown title.
     */
    public String message;
    /**
     * Optional; every click handler checks it for null, so the dialog works without one.
     */
    private DialogButtonListener buttonListener;



    public DialogIncorrectScan(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_incorrect_scan);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With top gravity, y is an offset from the top edge in pixels; -150 moves the window up
        // by that much.
        getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.y = -150;
        getWindow().setAttributes(wlp);

        // Dismisses first, so a listener that opens another dialog does not stack it over this
        // one.
        findViewById(R.id.tv_try_again).setOnClickListener(v -> {
            dismiss();
            if (buttonListener != null)
                buttonListener.onPositiveClick(new Bundle());
        });
        // A null or empty message leaves the title text set in the layout unchanged.
        if (!TextUtils.isEmpty(message)){
            ((TextView)findViewById(R.id.tvTitle)).setText(message);
        }

        // Cancel and the close icon are treated the same and both report a negative click.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (buttonListener != null)
                buttonListener.onNegativeClick(new Bundle());
        });
        findViewById(R.id.crossIV).setOnClickListener(v -> {
            dismiss();
            if (buttonListener != null)
                buttonListener.onNegativeClick(new Bundle());
        });



    }

    public void setButtonListener(DialogButtonListener dialogButtonListener) {
        this.buttonListener = dialogButtonListener;
    }

    /**
     * The first show triggers onCreate, so the listener and message must be set before this call
     * to be seen on creation.
     */
    public void showDialog() {
        show();
    }

}
