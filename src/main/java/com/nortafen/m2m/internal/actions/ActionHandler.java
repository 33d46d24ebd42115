/*
 * Gives a common base to handlers for actions the M2M server sends as JSON objects keyed by a
 * "type" string. The nested Type enum maps each type string to a handler class. It resolves that
 * class's public JSONObject constructor once, when the enum is initialized. The factory methods
 * turn one object or an array into handler instances. A caller binds an ActionHandlerContext with
 * withContext and can first ask canRun. Then it submits the handler as a Runnable or Callable, and
 * either path ends in execute with the bound context.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.log.Log;

import java.lang.reflect.Constructor;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for handlers of actions received from the M2M server.
 *
 * The nested {@link Type} enum provides factory methods that convert JSON data
 * from the server into instances of the matching action handler.
 */

public abstract class ActionHandler implements Runnable, Callable<Void> {
    public JSONObject json;
    public String name;
    /**
     * Set only through withContext; run() passes it to execute as is, so it is null if withContext
     * was never called.
     */
    public ActionHandlerContext handlerContext;

    public ActionHandler(JSONObject jsonObject) {
        json = jsonObject;
    }

    /**
     * Expects idataJson to hold a "data" object with an "actions" array. Returns the first action
     * whose "type" matches the enum's JSON name ignoring case, or null when none matches. Note
     * that factoryObject matches type names case-sensitively.
     */
    public static JSONObject findActionJson(Type type, JSONObject idataJson) throws JSONException {
        JSONObject dataJson = idataJson.optJSONObject("data");
        JSONArray array = dataJson.optJSONArray("actions");
        JSONObject response = null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item.optString("type").equalsIgnoreCase(type.jsonName)) {
                response = item;
                break;
            }
        }
        return response;
    }

    /**
     * Default gate allows every action; subclasses override it to refuse running in certain UI
     * states.
     */
    public boolean canRun(ActionHandlerContext context) {
        return true;
    }

    public abstract void execute(ActionHandlerContext handlerContext);

    public JSONObject getJson() {
        return json;
    }

    public String getName() {
        return this.name;
    }

    public ActionHandler withContext(ActionHandlerContext context) {
        handlerContext = context;
        return this;
    }

    public void setName(String name1) {
        name = name1;
    }

    @Override
    public void run() {
        execute(handlerContext);
    }

    /**
     * Adapts the handler to Callable so executors that need a result can run it; the result is
     * always null.
     */
    @Override
    public Void call() {
        run();
        return null;
    }

    public enum Type {
        AD_DEEPLINK("ad_deeplink", AdDeepLinkActionHandler.class),
        LOCAL_PUSH("local_push", LocalPushActionHandler.class),
        PUB_PUSH("pub_push", PublisherPushActionHandler.class),
        PUB_LINK("pub_link", PublisherLinkActionHandler.class),
        QUEUE_INTERSTIIAL("queue_interstitial", QueueInterstitialActionHandler.class),
        DISPLAY_INTERSTITIAL("display_interstitial", DisplayInterstitialActionHandler.class),
        CONFIG_SWITCH("config", ConfigActionHandler.class),
        SAT_CONFIG("sniff-and-tell", SATConfigActionHandler.class),
        DECISION("decide", DecisionActionHandler.class),
        DETECTION_NOTIFY("detection-notify", DetectionNotifyActionHandler.class),
        DECISION_INFO("info", DecisionInfoActionHandler.class);

        private static final String TAG = "inmarket.ActionHandler";

        /**
         * The JSON name for the action.
         */
        public final String jsonName;

        /**
         * Resolved once per constant in the enum constructor, so creating handlers needs no
         * further reflective lookup.
         */
        public final Class<? extends ActionHandler> handlerClass;
        public final Constructor<? extends ActionHandler> constructor;

        /**
         * Accepts a JSONArray or a single JSONObject. A single object yields a list of zero or one
         * handler, zero when its type is missing or unknown. Any other input type throws
         * ActionHandlerFactoryException.
         */
        public static List<ActionHandler> factory(Object input) throws
                ActionHandlerFactoryException {
            if (input instanceof JSONArray) {
                return factoryArray((JSONArray) input);
            }
            if (input instanceof JSONObject) {
                List<ActionHandler> result = new LinkedList<ActionHandler>();
                ActionHandler object = factoryObject((JSONObject) input);
                if (object != null) {
                    result.add(object);
                }
                return result;
            }

            throw new ActionHandlerFactoryException(
                    "Unrecognized input class: " + input.getClass().getCanonicalName() +
                            ", expecting a JSONObject or a JSONArray");
        }

        /**
         * Unknown or typeless entries are skipped. An element that is not a JSONObject raises
         * JSONException, which aborts the whole array as an ActionHandlerFactoryException.
         */
        public static List<ActionHandler> factoryArray(JSONArray inputArray)
                throws ActionHandlerFactoryException {
            List<ActionHandler> result = new LinkedList<ActionHandler>();
            int size = inputArray.length();
            for (int i = 0; i < size; ++i) {
                try {
                    JSONObject object = inputArray.getJSONObject(i);
                    ActionHandler result2 = ActionHandler.Type.factoryObject(object);
                    if (result2 != null) {
                        result.add(result2);
                    }
                } catch (JSONException ex) {
                    throw new ActionHandlerFactoryException(ex);
                }
            }
            return result;
        }

        /**
         * Returns null for an empty or missing "type". Otherwise it searches the constants for an
         * exact, case-sensitive name match and invokes that constant's cached constructor with the
         * JSON. For example, {"type":"local_push"} yields a LocalPushActionHandler. Unknown names
         * are logged and give null. Reflection or constructor failures are wrapped in
         * ActionHandlerFactoryException.
         */
        public static ActionHandler factoryObject(JSONObject jsonObject)
                throws ActionHandlerFactoryException {
            try {
                String jsonName = jsonObject.optString("type");
                if (jsonName.length() == 0) {
                    return null;
                }
                Type[] values = Type.values();
                int i = values.length;
                for (int j = 0; j < i; ++j) {
                    Type type = values[j];
                    if (!jsonName.equals(type.jsonName)) {
                        continue;
                    }
                    Constructor<? extends ActionHandler> constructor = type.constructor;
                    Object[] actionArgs = new Object[1];
                    actionArgs[0] = jsonObject;
                    return constructor.newInstance(actionArgs);
                }

                Log.warn(TAG, "ActionHandler of type \"" + jsonName + "\" is unrecognized");
                return null;

            } catch (Exception e) {
                throw new ActionHandlerFactoryException(e);
            }
        }

        /**
         * getConstructor finds only public constructors, so each listed handler class must declare
         * a public (JSONObject) constructor. Without it the RuntimeException aborts initialization
         * of the whole enum.
         */
        private Type(String jsonName, Class<? extends ActionHandler> clazz) {

            this.jsonName = jsonName;
            this.handlerClass = clazz;

            Log.verbose(TAG, "in ActionHandler$Type::Type(), creating " + jsonName);
            try {
                this.constructor = clazz.getConstructor(JSONObject.class);
                Log.verbose(TAG, "in ActionHandler$Type::Type(), created " + jsonName);
            } catch (NoSuchMethodException e) {
                Log.errorThrowable(TAG, "Unable to get the constructor for " + jsonName, e);
                throw new RuntimeException(e);
            }
        }
    }
}
