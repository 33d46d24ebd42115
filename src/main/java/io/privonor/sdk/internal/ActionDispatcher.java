/*
 * Runs on a worker thread started by PrivonorActionReceiver. It reads the app id, user id and
 * action type from the broadcast extras under the keys "a", "b" and "c", authenticates with
 * Backend, and then performs the requested action inside the response handler. The
 * BroadcastReceiver.PendingResult is shared by every branch and completed from there. Successful
 * actions set RESULT_OK with the current time in milliseconds as the result data. Missing input
 * and network errors abort the broadcast before finishing it.
 */
package io.privonor.sdk.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import io.privonor.core.net.NetworkError;
import unnamed.SdkLog;

public final class ActionDispatcher implements Runnable {

    public final Intent intent;
    /**
     * Obtained from goAsync in the receiver; the broadcast is only complete once finish is called
     * on it. It is used from inside the response handler, not just from run.
     */
    public final BroadcastReceiver.PendingResult result;
    public final Context context;

    public ActionDispatcher(Intent intent, BroadcastReceiver.PendingResult result, Context context) {
        this.intent = intent;
        this.result = result;
        this.context = context;
    }

    @Override
    public final void run() {
        final Bundle data = intent.getExtras();
        // With no extras at all there is nothing to act on, so the broadcast is aborted and
        // finished at once.
        if (data == null) {
            SdkLog.warn("PrivonorActionReceiver", "aborting broadcast because of missing data.");
            result.abortBroadcast();
            result.finish();
            return;
        }

        String appId = data.getString("a");
        String userId = data.getString("b");


        String actionType = data.getString("c");
        // Null and empty strings are both rejected. For example, an intent with "c" set to ""
        // aborts here just as a missing key would.
        if (appId == null || userId == null || actionType == null
                || appId.isEmpty() || userId.isEmpty() || actionType.isEmpty()) {
            SdkLog.warn("PrivonorActionReceiver", "aborting broadcast because of missing identifiers.");
            result.abortBroadcast();
            result.finish();
            return;
        }
        // Backend.getInstance or authenticate may throw; the catch below then finishes the result
        // without aborting it.
        try {
            Backend.getInstance(context)
                    .authenticate(context, appId, userId, new ResponseHandler(context) {

                        @Override
                        public final void onError(NetworkError connectionError) {
                            result.abortBroadcast();
                            result.finish();
                            SdkLog.error("PrivonorActionReceiver", "aborting broadcast due to network error", connectionError);
                            super.onError(connectionError);
                        }

                        // Chooses the action by actionType once authentication has answered. An
                        // unknown type only finishes the result, with no result code set here.
                        public final void finishAction() {
                            Bundle bundle;
                            // The diagnostics bundle becomes the result extras, next to RESULT_OK
                            // and the timestamp string.
                            if ("diag".equals(actionType)) {
                                bundle = PrivonorActionReceiver.createDiagnosticsBundle(context);
                                result.setResult(Activity.RESULT_OK, String.valueOf(System.currentTimeMillis()), bundle);
                                result.finish();
                                SdkLog.info("PrivonorActionReceiver", "returned diagnostic data.");
                            } else if ("test_user".equals(actionType)) {
                                // A failure while creating the test user is only logged; the
                                // result below still reports RESULT_OK.
                                try {
                                    Backend.getInstance(context).createTestUser(context, appId, userId);
                                } catch (Exception e) {
                                    SdkLog.error("PrivonorActionReceiver", "Exception while creating backend instance", e);
                                }

                                result.setResult(Activity.RESULT_OK, String.valueOf(System.currentTimeMillis()), null);
                                result.finish();
                                SdkLog.info("PrivonorActionReceiver", "created test user");
                            } else if ("post_data".equals(actionType)) {
                                // On success, this handler is passed to DataDumpCallback and the
                                // result is not finished here. Only when the call throws is the
                                // result set and finished in this branch.
                                try {
                                    Backend.getInstance(context).postDataDump(context, appId, userId, new DataDumpCallback(this, context));
                                } catch (Exception e) {
                                    result.setResult(Activity.RESULT_OK, String.valueOf(System.currentTimeMillis()), null);
                                    result.finish();
                                    SdkLog.logError("PrivonorActionReceiver", "Exception while creating backend instance", e);
                                }
                                SdkLog.info("PrivonorActionReceiver", "posted data dump");
                            } else if ("enable_log".equals(actionType)) {
                                // Both logging actions go through setLogging, which also sets and
                                // finishes the result.
                                setLogging(true);
                                SdkLog.info("PrivonorActionReceiver", "enabled logging");
                            } else if ("disable_log".equals(actionType)) {
                                setLogging(false);
                                SdkLog.info("PrivonorActionReceiver", "disabled logging");
                            } else {
                                result.finish();
                            }
                        }

                        @Override
                        public final void onArrayResponse(JSONArray response) {
                            finishAction();
                        }

                        @Override
                        public final void onObjectResponse(JSONObject response) {
                            finishAction();

                        }

                        @Override
                        public final void onStringResponse(String response) {
                            finishAction();
                        }

                        @Override
                        public final void onByteResponse(byte[] response) {
                            finishAction();
                        }

                        // Persists the flag under "bp", which createDiagnosticsBundle reports as
                        // persisting_logs, then reports success and finishes the broadcast.
                        public final void setLogging(boolean enable) {
                            new SharedPreferencesProvider.Editor().putBoolean("bp", enable).apply(context);
                            result.setResult(Activity.RESULT_OK, String.valueOf(System.currentTimeMillis()), null);
                            result.finish();
                        }

                    });
        } catch (Exception e) {
            // No abort happens on this path; the result is only finished.
            SdkLog.error("PrivonorActionReceiver", "Exception while creating backend instance.", e);
            result.finish();
        }
    }

}
