/*
 * Builds the POST for each task that extends it. addRequestBody gathers config, device, app and
 * location state into one JSON object, then lets the subclass add its own keys through
 * addExtraFields. The object is sent as JSON, or as a form-encoded query string when useEncryption
 * is set. addPostHeaders, called from OkNetworkTask.addHeaders only for these tasks, adds an
 * HMAC-SHA256 hex value built from the instance id and HMAC_SECRET.
 */
package com.nortafen.m2m.internal.network;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.LocationUtil;
import com.nortafen.m2m.internal.util.M2MUtil;
import com.nortafen.m2m.internal.util.StringExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PostNetworkTask extends OkNetworkTask {
    public static final String HMAC_SECRET = "NkGLLEQ8ISRcXMRQKU71IHZbZIlMPaOxE5ADSLOEMwF0HNQn";

    public static final String INST_ID_KEY = "inst_id";
    public static final String INST_SIGN_KEY = "inst_sign";

    /**
     * Chooses both the body encoding and its media type; false sends JSON.
     */
    public boolean useEncryption = false;

    /**
     * The "Z" pattern gives the default zone's offset at this moment, such as "+0530" or "-0800",
     * so daylight saving is reflected.
     */
    public final String getTimezoneOffset() {
        SimpleDateFormat sdf = new SimpleDateFormat("Z", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }

    @Override
    public void addPostHeaders(Request.Builder builder) {
        M2MSvcConfig config = M2MSvcConfig.getInstance();
        // The header is added only when config and an instance id both exist.
        if (config != null && config.getInstanceId() != null) {
            builder.addHeader("inMarket-hmac", StringExtensionsKt.hmacSha256Hex(config.getInstanceId(), HMAC_SECRET));
        }
    }

    @Override
    public Request.Builder addRequestBody(Request.Builder builder) {
        JSONObject jsonBody = new JSONObject();
        Context context = State.getInstance().getAppContext();
        try {
            M2MSvcConfig config = M2MSvcConfig.getInstance();
            // A null config skips every config-derived key, but device and app state are still
            // sent.
            if (config != null) {
                if (config.getInstanceId() != null) {
                    jsonBody.put(INST_ID_KEY, config.getInstanceId());
                    jsonBody.put(INST_SIGN_KEY, config.getInstanceIdSignature());
                } else if (!(this instanceof PublisherInitNetTask)) {
                    Log.sdkLog.error(LOG_TAG, "instanceId is null");
                }
                if (config.getApplicationUuid() != null) {
                    jsonBody.put("app_uuid", config.getApplicationUuid());
                }
                if (config.getPublisherUserId() != null) {
                    jsonBody.put("pub_uid", config.getPublisherUserId());
                }

                // Boolean flags are sent as "1" or "0" strings, and several are repeated under two
                // keys.
                jsonBody.put("wait_for_ready", config.isWaitForReady() ? "1" : "0");
                jsonBody.put("wait_for_ready_flag", config.isWaitForReady() ? "1" : "0");

                jsonBody.put("demo_mode", config.isDemoModeOn() ? "1" : "0");

                jsonBody.put("stop_flag", config.isStopped() ? "1" : "0");
                jsonBody.put("stopped,", config.isStopped() ? "1" : "0");

            } else {
                Log.sdkLog.error(LOG_TAG, "Config is null");
            }
            if (State.getInstance().getKeywordsMap() != null) {
                jsonBody.put("keywords", new JSONObject(State.getInstance().getKeywordsMap()).toString());
            }
            if (State.getInstance().getServerUuid() != null) {
                jsonBody.put("server_uuid", State.getInstance().getServerUuid());
            }
            jsonBody.put("remote_notifications_enabled", String.valueOf(new M2MUtil(context).areNotificationsEnabled()));
            final String token = context.getSharedPreferences("m2m_state", Context.MODE_PRIVATE).getString("push_token", null);
            if (token != null) {
                jsonBody.put("push_token", token);
            }
            jsonBody.put("isBackground", State.getInstance().isAppInForeground(context) ? "0" : "1");
            jsonBody.put("isAppBackground", State.getInstance().isAppInForeground(context) ? "0" : "1");
            // Seconds since the epoch, from integer division of milliseconds by 1000.
            jsonBody.put("client_timestamp", System.currentTimeMillis() / 1000);
            jsonBody.put("m2m_rels", "415");
            jsonBody.put("m2m_build", String.valueOf(413));

            final String requestId = RequestID.generate();
            jsonBody.put("request_id", requestId);
            final JSONObject jcs = new JSONObject();
            jcs.put("bt_broken", State.getInstance().isGeofenceMode());
            jsonBody.put("client_status", jcs);
            jsonBody.put("limit_ad_tracking", State.getInstance().isReinit() ? "1" : "0");
            jsonBody.put("uuid", State.getInstance().getDeviceUuid());
            jsonBody.put("uuid_type", State.getInstance().getDeviceUuidSource());
            jsonBody.put("location_permission", LocationUtil.getLocationPermissionState(context));
            jsonBody.put("precise", LocationUtil.hasFineLocationPermission(context) ? "1" : "0");
            jsonBody.put("os_type", "android");
            jsonBody.put("device_model", Build.MODEL);
            jsonBody.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            jsonBody.put("battery_level", PublisherInitNetTask.getBatteryLevel(context));
            jsonBody.put("client_timezone_offset", getTimezoneOffset());
            jsonBody.put("ext_params", "");
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String carrierName = tm.getNetworkOperatorName();
            jsonBody.put("carrier", carrierName);

            // Runs last, so the subclass can overwrite any key set above, since put replaces
            // existing values.
            addExtraFields(jsonBody);
        } catch (Exception ex) {
            Log.sdkLog.error(LOG_TAG, "Error buiding post for " + getClass().getSimpleName());
            Log.sdkLog.error(LOG_TAG, "Error " + ex.getMessage() + ":" + ex.getCause());
            ex.printStackTrace();
        }

        String reqBody;

        if (useEncryption) {
            reqBody = Json.toQueryString(jsonBody);
        } else {
            reqBody = jsonBody.toString();
        }

        Log.sdkLog.verbose(LOG_TAG, getClass().getSimpleName() + ":Request body: " + reqBody);

        MediaType mediaType = useEncryption ? FORM_MEDIA_TYPE : JSON_MEDIA_TYPE;

        // The body's media type follows useEncryption: FORM_MEDIA_TYPE for the query string,
        // JSON_MEDIA_TYPE otherwise.
        builder.post(RequestBody.create(mediaType, reqBody));
        return builder;
    }

    @Override
    public abstract JSONObject addExtraFields(JSONObject jsonObject) throws JSONException;
}
