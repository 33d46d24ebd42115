/*
 * Trampoline screen with no UI of its own: it reads the launching intent's action, hands the
 * intent to the click receiver or the cancel receiver that matches it, and then finishes at once;
 * any other action is only traced.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvato.android.quinoa.lib.Tracer;

import androidx.annotation.Nullable;

public class SurveyNotificationActivity extends AppCompatActivity {

    private static final Tracer TRACER = new Tracer(SurveyNotificationActivity.class
            .getSimpleName());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        String action = intent.getAction();
        TRACER.trace("received action:" + action);

        // The action strings must match exactly; each receiver is called with this activity as its
        // context before finish runs.
        switch (action) {
            case "com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CLICKED":
                new ClickNotificationReceiver().receive(this, intent);
                break;
            case "com.talvato.android.quinoa.lib.intent.action.NOTIFICATION_CANCELED":
                new CancelNotificationReceiver().receive(this, intent);
                break;
            default:
                break;
        }

        // Reached on every path through the switch, so the activity never stays open after
        // dispatch.
        finish();
    }

}
