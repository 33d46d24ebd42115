/*
 * Keeps the last publisher user id in a preference store and starts a forced service init only
 * when a newly supplied id differs from the stored one. setPublisherUserId builds a store helper
 * from the shared app context. In a GlobalScope coroutine it then reads the stored value, compares
 * it with the new one, writes the new value and calls doInit2 with callbacks that only log. The
 * call returns before any of this work is done.
 */
package com.nortafen.m2m.internal.data

import com.nortafen.m2m.internal.M2MServiceUtil
import com.nortafen.m2m.internal.State
import com.nortafen.m2m.internal.log.Log
import com.nortafen.m2m.internal.preferences.PreferenceDataStoreConstants
import com.nortafen.m2m.internal.preferences.PreferenceDataStoreHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PublisherUserIdPreference {

    companion object {
        const val TAG: String = "PublisherUserIdPreference"

        /*
         * Stores the publisher user id in the preferences.
         * Will call forced-init if user id changes or is set for first time.
         */
        fun setPublisherUserId(publisherUserId: String) {
            // Needs State.instance.appContext to be available at call time, because the helper is
            // built on the caller's thread before the coroutine starts.
            val helper = PreferenceDataStoreHelper(State.instance.appContext)

            GlobalScope.launch {

                // first() takes one current value from the flow, and an absent entry reads as the
                // empty string. A first call with "abc" compares "" with "abc" and forces init,
                // while a first call with "" does nothing.
                val oldPublisherUserId: String? = helper.getPreference(
                    PreferenceDataStoreConstants.publisherUserIdPreference,
                    ""
                ).first()

                Log.debug(
                    TAG,
                    "old publisher userId:" + oldPublisherUserId + " new publisherID:" + publisherUserId
                )

                when {
                    oldPublisherUserId != publisherUserId -> {
                        Log.debug(
                            TAG,
                            "publisher user id not set or changed, has to force init."
                        )
                        // update user id
                        helper.putPreference(
                            PreferenceDataStoreConstants.publisherUserIdPreference,
                            publisherUserId
                        )

                        // Runs only on a change, after the new id has been written. Both callbacks
                        // just log, so after a failed init the new id stays stored and a repeat
                        // call with the same id will not retry.
                        M2MServiceUtil.doInit2(
                            State.instance.appContext,
                            { Log.debug(TAG, "publisher Successful force init.") },
                            { Log.debug(TAG, "publisher failure in force init.") }
                        )

                    }

                    else -> {
                        Log.debug(TAG, "publisher user id hasn't change, nothing to do.")
                        // nothing to do, user id has not changed.
                    }
                }
            }
        }
    }

}
