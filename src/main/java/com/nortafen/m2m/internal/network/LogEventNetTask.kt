/*
 * Describes one analytics event posted to the /log/event path of the events host. addExtraFields
 * writes the event fields into the JSONObject it is handed, changing it in place. Callers set
 * eventName and the optional fields before the task runs, and the companion holds the known event
 * name strings.
 */
package com.nortafen.m2m.internal.network

import com.nortafen.m2m.internal.State
import com.nortafen.m2m.internal.geofence.LocationManager
import com.nortafen.m2m.internal.log.Log
import org.json.JSONException
import org.json.JSONObject

internal class LogEventNetTask : PostNetworkTask() {
    companion object {
        val TAG = "sdk." + DeviceLogEventNetTask::class.java.simpleName
        val APP_CLOSE = "app_close"
        val APP_OPEN = "app_open"
        val PUSH_RECEIVED = "push_received"
        val PUSH_TAPPED = "push_tapped"
    }

    // Push id for received pushes, impression id otherwise
    @JvmField
    var impressionId: String? = null
    /**
     * Sent as type_value only when non-null.
     */
    @JvmField
    var typeValue: String? = null
    var eventName: String? = null
    var eventTimestamp: Long? = null

    override fun getEndpointPath(): String {
        return "/log/event"
    }

    override fun getBaseHost(): String {
        return "events-api.example"
    }

    @Throws(JSONException::class)
    override fun addExtraFields(json: JSONObject?): JSONObject? {
        var objJson: JSONObject? = json

        // Nothing is added when json is null.
        objJson?.apply {
            put("event_name", eventName)

            typeValue?.let {
                put("type_value", it)
            }

            impressionId?.let {
                // The match is case-sensitive. With eventName "push_received" the id goes under
                // inm_push_id, and any other name, including null, puts it under impression_id.
                if (eventName.equals(PUSH_RECEIVED)) {
                    put("inm_push_id", impressionId)
                } else {
                    put("impression_id", impressionId)
                }
            }

            // Adds the location last held by the LocationManager instance for the app context,
            // then a request id newly generated on each call.
            Json.putUserLocation(this, LocationManager
                                .getInstance(State.instance.appContext)
                                .lastFetchedLocation)
            put("eventRequestId", RequestID.generate())

            put("event_timestamp", eventTimestamp)
        }

        Log.verbose(TAG, "LogEventNetTask Parms - " + objJson)

        return null
    }
}
