package com.teltelin.swagbucksmobile.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.teltelin.swagbucksmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The progress dialog that BaseActivity and BaseFragment show while a request runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class ProgressDialogsTest {

    private Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void messageReplacesTheDefaultTextAndTheDialogIsNotShownYet() {
        Dialog dialog = ProgressDialogs.getProgressDialog(activity(), "Signing in");
        TextView text = dialog.findViewById(R.id.progress_dialog_message_tv);
        assertEquals("Signing in", text.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyOrNullMessageKeepsPleaseWait() {
        Activity activity = activity();
        String pleaseWait = activity.getString(R.string.please_wait);
        for (String message : new String[] {"", null}) {
            Dialog dialog = ProgressDialogs.getProgressDialog(activity, message);
            TextView text = dialog.findViewById(R.id.progress_dialog_message_tv);
            assertEquals(pleaseWait, text.getText().toString());
        }
    }
}
