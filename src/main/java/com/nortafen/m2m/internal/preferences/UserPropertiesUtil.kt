/*
 * Compares the user-properties JSON last saved in preferences with the current UserProperties
 * JSON, and forces a re-initialisation when they differ. The new JSON is saved only from the init
 * success callback, so a failed init leaves the old value and the next check tries again. The work
 * runs on GlobalScope, so checkPropertiesAreDifferent returns before any comparison happens.
 */
package com.nortafen.m2m.internal.preferences

import com.nortafen.UserProperties
import com.nortafen.m2m.internal.M2MServiceUtil
import com.nortafen.m2m.internal.State
import com.nortafen.m2m.internal.data.M2MError
import com.nortafen.m2m.internal.log.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class UserPropertiesUtil {

    companion object {

        fun checkPropertiesAreDifferent() {
            // Without an application context, no check or re-init happens.
            if (State.getInstance().appContext != null) {
                val prefHelper = PreferenceDataStoreHelper(State.getInstance().appContext)
                GlobalScope.launch {

                    // first() takes a single snapshot; with nothing stored, the default "{}"
                    // parses to an empty object, so any non-empty current properties count as
                    // changed.
                    val data = JSONObject(
                        prefHelper.getPreference(
                            UserPropertiesConstants.preferencesJsonPreference, "{}"
                        ).first()
                    )

                    // Compares the serialized text rather than the parsed values.
                    if (data.toString() != UserProperties.toJson().toString()) {
                        Log.debug("UserProperties", "different values needs to update properties: old:${data} new:${UserProperties.toJson()}")

                        // Force a re-init and store the new properties once it succeeds
                        val newJson = UserProperties.toJson().toString()

                        // The new JSON is saved only after a successful init, so a failed init is
                        // retried on the next check.
                        M2MServiceUtil.doInit2(
                            State.getInstance().appContext,
                            {
                                // putPreference suspends, so the callback starts its own
                                // coroutine; the success log may be written before the save
                                // finishes.
                                GlobalScope.launch {
                                    prefHelper.putPreference(UserPropertiesConstants.preferencesJsonPreference, newJson)
                                }
                                logForceInitSuccess()
                            },
                            { errorString: M2MError -> logForceInitFailure(errorString) }
                        )
                    }
                }

            }
        }

        private fun logForceInitSuccess() {
            Log.debug("PublisherUserIdPreference", "publisher Successful force init.")
        }

        private fun logForceInitFailure(errorString: M2MError) {
            Log.debug("PublisherUserIdPreference", "publisher failure in force init.")
        }
    }
}
