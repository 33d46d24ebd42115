/*
 * Writes a failed check-in request's error to the debug log and forwards the same error, as JSON,
 * to the shared listener manager.
 */
package com.nortafen.m2m.internal;

import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.OkNetworkTask;

class CheckInErrorListener implements OkNetworkTask.ErrorListener
{

  public CheckInErrorListener() {
  }

  @Override
  public void onError(M2MError error) {
    Log.debugLog.debug("inmarket.M2M", "Error:"+ error.toJson().toString());
    State.getInstance().getListenerManager().onError(error.toJson());
  }

}
