/*
 * Carries what an action needs at execution time: an Android Context and the JSON taken from the
 * singleton State's decision data when the object is built. replacePlaceholders fills "{key}"
 * markers in a string from that JSON, and then "{publisher_user_id}" from the service config.
 */
package com.nortafen.m2m.internal.actions;

import android.content.Context;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.log.Log;

import java.util.Iterator;

import org.json.JSONObject;

public class ActionHandlerContext {
    public static String TAG = "inmarket." + ActionHandlerContext.class.getSimpleName();
    public Context context;
    public JSONObject json;
    public ActionHandlerContext() {
        json =State.getInstance().getDecisionData().getJson();
    }
    public ActionHandlerContext(Context context){
        this.context = context;
        json =State.getInstance().getDecisionData().getJson();
    }
    public Context getContext() {
        return context;
    }

    public ActionHandlerContext setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Returns the input unchanged when it or the JSON is null. Each key with a string value
     * replaces its "{key}" marker: with {"zip":"10001"}, "a?z={zip}" becomes "a?z=10001".
     * Non-string values fail the cast, are logged, and leave their markers untouched. The lock on
     * the JSON object keeps iteration from interleaving with other code that locks it.
     */
    public String replacePlaceholders(String toDo){
        String result = toDo;

        if(result != null && json != null) {
            synchronized (json) {
                for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                    try {
                        String key = iter.next();
                        Object value = json.get(key);
                        if (value != null) {
                            result = result.replace("{" + key + "}", (String) value);
                        }
                    } catch (Exception e) {
                        Log.warnThrowable(TAG, "Exception", e);
                    }
                }
            }
            // Runs after the JSON keys, so a JSON key named "publisher_user_id" takes precedence
            // over the configured id.
            String publisherUserId =  M2MSvcConfig.loadOrCreate(context).getPublisherUserId();
            if(publisherUserId != null){
                result = result.replace("{publisher_user_id}", publisherUserId);

            }


        }

        return result;
    }
}
