/*
 * Handles a successful check-in opportunities response by reading the JSON that the network task
 * left in its responseJson field and passing a trimmed form of it to the shared listener manager.
 * The task is given at construction and read only when onSuccess runs, so its response must be
 * filled in by then. Every path through onSuccess ends in exactly one listener call, either
 * available opportunities or an error with code -100.
 */
package com.nortafen.m2m.internal;

import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.GetCheckInLocationNetTask;
import com.nortafen.m2m.internal.network.OkNetworkTask;

import org.json.JSONException;
import org.json.JSONObject;

class CheckInSuccessListener implements OkNetworkTask.SuccessListener {

  public final GetCheckInLocationNetTask task;

  public CheckInSuccessListener(GetCheckInLocationNetTask checkinOppsNetTask) {
    task = checkinOppsNetTask;
  }

  @Override
  public void onSuccess() {
    JSONObject checkInOppsJson = new JSONObject();
    JSONObject dataJson = null;
    // Only the data object is forwarded, with its actions removed. A non-object data value is
    // reported to the listener as improper JSON.
    if (task.responseJson.has("data")) {
      try{
        if (task.responseJson.get("data") instanceof JSONObject) {
          dataJson = (JSONObject) task.responseJson.get("data");
          // get returns the object held inside the response rather than a copy, so removing
          // actions here also changes task.responseJson itself.
          dataJson.remove("actions");
          checkInOppsJson.put("data", dataJson);
        } else {
          throw new JSONException("data is not a JSON object");
        }
      } catch (JSONException jex) {
        // Both a thrown JSONException and a data value of another type end here with the same -100
        // error, and the early return keeps onAvailableOpps from also firing.
        M2MError error = new M2MError(-100, "M2M Server has responded with improper JSON");
        error.toJson();
        jex.printStackTrace();
        State.getInstance().getListenerManager().onError(error.toJson());
        return;
      }

      // The listener receives a new wrapper holding only the data key, e.g. a response of data
      // plus status arrives as just its data object, minus actions.
      State.getInstance().getListenerManager().onAvailableOpps(checkInOppsJson);
    } else {
      M2MError error = new M2MError(-100, "M2M Server has responded with improper JSON");
      Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
      State.getInstance().getListenerManager().onError(error.toJson());
    }
  }
}
