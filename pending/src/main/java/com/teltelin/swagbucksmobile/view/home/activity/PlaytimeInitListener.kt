/*
 * Listens for PlayTime SDK start-up: logs a debug line under the PlayTime tag on success, and
 * prints the stack trace of any non-null error.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import io.privonor.sdk.PlaytimeInitialisationListener
import timber.log.Timber

class PlaytimeInitListener : PlaytimeInitialisationListener {
    override fun onInitialisationFinished() {
        Timber.Forest.tag("PlayTime").d( "the PlayTime SDK was initialized successfully")
    }
    override fun onInitialisationError(e: java.lang.Exception?) {
        e?.printStackTrace()
    }
}
