/*
 * Collects a device blackbox string from FraudForceManager off the main thread and hands it to a
 * subclass callback. analyze starts an AsyncTask: its pre-execute step initializes the manager,
 * its background step fetches the blackbox, and its post-execute step passes the result to
 * onDataGathered.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Context
import android.os.AsyncTask
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager

abstract class BlackBox constructor(private val context: Context) {

    fun analyze() {

        BlackBoxTask().execute()
    }

    abstract fun onDataGathered(blackbox: String?)

    inner class BlackBoxTask : AsyncTask<Void, Void, String>() {

        override fun onPreExecute() {
            super.onPreExecute()

            // Configure and start the collector before the blackbox is gathered
            val config = FraudForceConfiguration.Builder()
                .subscriberKey("YOUR_SUBSCRIBER_KEY")
                .enableNetworkCalls(true).build();

            // Because onPreExecute runs before doInBackground, getBlackbox is only called after
            // the manager has been initialized with this configuration.
            FraudForceManager.getInstance().initialize(config, context)
        }

        override fun doInBackground(vararg voids: Void): String? {

            return FraudForceManager.getInstance().getBlackbox(context)
        }

        override fun onPostExecute(blackbox: String) {
            onDataGathered(blackbox)
        }
    }

}
