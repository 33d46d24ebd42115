package com.teltelin.swagbucksmobile.view.customdialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.teltelin.swagbucksmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The "incorrect scan" dialog: its message, and which button reports which choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class DialogIncorrectScanTest {

    @Test
    public void showsTheMessageAndReportsTryAgainAsPositiveAndTheCrossAsNegative() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        DialogButtonListener listener = new DialogButtonListener() {
            @Override public void onPositiveClick(Bundle bundle) { calls.add("positive"); }
            @Override public void onNegativeClick(Bundle bundle) { calls.add("negative"); }
        };

        DialogIncorrectScan dialog = new DialogIncorrectScan(activity, "Receipt not readable");
        dialog.setButtonListener(listener);
        dialog.showDialog();
        ShadowLooper.idleMainLooper();
        assertEquals("Receipt not readable", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.tv_try_again).performClick();
        assertFalse(dialog.isShowing());

        DialogIncorrectScan second = new DialogIncorrectScan(activity, "");
        second.setButtonListener(listener);
        second.showDialog();
        second.findViewById(R.id.crossIV).performClick();
        assertEquals(List.of("positive", "negative"), calls);
    }
}
