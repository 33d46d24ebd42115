package com.teltelin.swagbucksmobile.utils

import android.content.Context
import android.os.AsyncTask
import unnamed.mC1
import unnamed.nC1

abstract class BlackBox constructor(private val context: Context) {

    fun analyze() {

        // A new task is built on each call because an AsyncTask instance can be executed only
        // once.
        BlackBoxTask().execute()
    }

    abstract fun onDataGathered(blackbox: String?)

    inner class BlackBoxTask : AsyncTask<Void, Void, String>() {

        override fun onPreExecute() {
            super.onPreExecute()

            // Configure and start the collector before the blackbox is gathered
            val config = mC1.a()
                .c("YOUR_SUBSCRIBER_KEY")
                .b(true).a();

            nC1.d().e(config, context)
        }

        // Runs off the main thread, after onPreExecute has set up the collector, so gathering
        // never starts unconfigured.
        override fun doInBackground(vararg voids: Void): String? {

            val blackbox = nC1.d().c(context)

            return blackbox
        }

        override fun onPostExecute(blackbox: String) {
            // Delivered on the main thread once the background result is ready.
            onDataGathered(blackbox)
        }
    }

}
