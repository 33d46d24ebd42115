/*
 * Builds the JSON body for a locally produced offline response. Construction samples
 * BlinkReceiptCoreSdk.networkOffline() and derives the message from that flag.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.microblink.core.BlinkReceiptCoreSdk;

final class NetworkOffline {

  @SuppressWarnings("unused")
  @SerializedName("offline")
  private boolean offline = BlinkReceiptCoreSdk.networkOffline();

  /**
   * Field initializers run in declaration order, so offline is already set here; a true flag gives
   * "Offline Status: true".
   */
  @SuppressWarnings("unused")
  @SerializedName("message")
  @NonNull
  private String message = "Offline Status: " + offline;

  public NetworkOffline() {
  }

  @Override
  public String toString() {
    return "NetworkOffline{" +
        "offline=" + offline +
        ", message='" + message + '\'' +
        '}';
  }
}
