package com.nortafen.m2m.internal.analytics.abTests;

import com.nortafen.m2m.internal.log.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The A/B test configs the server sent, by name.
 */
public class AbTestsConfigManager {

    public static final String TAG = "inmarket." + AbTestsConfigManager.class.getSimpleName();

    public final AbTestsManager abTestsManager;
    public final Map<String, AbTestConfig> configs = new HashMap<>();

    public AbTestsConfigManager(AbTestsManager abTestsManager) {
        this.abTestsManager = abTestsManager;
    }

    /**
     * Replaces the configs with those of the JSON array; null or bad JSON leaves none.
     */
    public synchronized void loadConfig(String jsonArray) {
        configs.clear();
        if (jsonArray == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null && json.has("name")) {
                    AbTestConfig config = AbTestConfig.fromJson(json);
                    configs.put(config.name, config);
                }
            }
        } catch (JSONException e) {
            Log.warnThrowable(TAG, "loadConfig() - bad A/B tests config", e);
        }
    }

    public synchronized AbTestConfig getConfig(String name, AbTestConfig defaultConfig) {
        AbTestConfig config = configs.get(name);
        return config != null ? config : defaultConfig;
    }
}
