package com.nortafen.m2m.internal.network;

/**
 * Uses the same payload as LocationNotifyNetTask and changes only the endpoint path.
 */
public class LocationNotifyExitNetTask extends LocationNotifyNetTask {

  @Override
  public String getEndpointPath() {
    return "/location/notify-exit";
  }

}
