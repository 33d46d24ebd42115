package com.nortafen.m2mss.manager;

import android.app.Activity;
import android.content.Intent;

import com.nortafen.m2mss.data.M2MScanState;
import com.nortafen.m2mss.view.M2MSSActivity;

import org.json.JSONObject;

/**
 * Opens the scanner screen for one product at one scan location.
 */
public class M2MScanManager {
    public static final int ACTION_SCAN = 1;

    private M2MScanManager() {
    }

    public static void startProductScan(Activity activity, JSONObject location, JSONObject product) {
        if (activity == null || location == null || product == null) {
            return;
        }
        Intent intent = new Intent(activity, M2MSSActivity.class);
        intent.putExtra("action", ACTION_SCAN);
        intent.putExtra("location", location.toString());
        intent.putExtra("product", product.toString());
        activity.startActivityForResult(intent, M2MSSActivity.SCAN_REQUEST_CODE);
        M2MScanState.getInstance().getScanListener().didShowScanner();
    }
}
