/*
 * Dialog shown after a successful scan, with a "scan more" action and a close icon. onCreate
 * inflates the layout, clears the window background and places the window near the top of the
 * screen. "Scan more" dismisses the dialog and reports a positive click; the close icon dismisses
 * it and reports a negative click. Both handlers skip the callback when no listener is set.
 */
package com.teltelin.swagbucksmobile.view.customdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;

public class DialogSuccessfulScan  extends Dialog {
    public TextView titleView;

    private DialogButtonListener buttonListener;

    public DialogSuccessfulScan(@NonNull Context context) {
        super(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_successful_scan);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        // Top gravity makes y an offset from the top edge; -150 pixels lifts the dialog above that
        // position.
        wlp.y = -150;
        getWindow().setAttributes(wlp);


        // Dismisses before notifying, so the listener sees the dialog already closed.
        findViewById(R.id.ll_scan_more).setOnClickListener(v -> {
            dismiss();
            if (buttonListener != null)
                buttonListener.onPositiveClick(new Bundle());
        });
        findViewById(R.id.crossIV).setOnClickListener(v -> {
            dismiss();
            if (buttonListener != null)
                buttonListener.onNegativeClick(new Bundle());
        });



    }

    /**
     * Can be called before or after show, because each handler reads the field only when clicked.
     */
    public void setButtonListener(DialogButtonListener dialogButtonListener) {
        this.buttonListener = dialogButtonListener;
    }

    public void showDialog() {
        show();
    }

}
