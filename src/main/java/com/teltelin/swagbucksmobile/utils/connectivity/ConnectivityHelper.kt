/*
 * Exposes a connectivity check that delegates to GlobalUtility using the injected application
 * context.
 */
package com.teltelin.swagbucksmobile.utils.connectivity

import android.content.Context
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Used to check internet connectivity. */
class ConnectivityHelper @Inject constructor(@ApplicationContext private val context: Context) {

  /**
   * Recomputed on every read and never cached, so two reads can differ if the network changes in
   * between.
   */
  val isConnected: Boolean
    get() = GlobalUtility.isNetworkAvailable(context)
}
