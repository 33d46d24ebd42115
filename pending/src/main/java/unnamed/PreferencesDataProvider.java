/*
 * Returns stored preferences as a JSON object string. It gives one entry for the key named in
 * params, or every stored pair when no non-blank key is given. Any exception yields an empty JSON
 * object.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class PreferencesDataProvider implements DataProvider {
	@Override
	public String getData(Context context, JSONObject params) {
		try {
			// A new store is opened on every call; nothing is cached between requests.
			PreferenceStore store = new PreferenceStore(context);
			
			String key = null;
			if (params != null && params.has("key")) {
				// Whitespace is trimmed, so a key of only spaces counts as absent and returns all
				// preferences.
				key = params.optString("key", "").trim();
			}

			// If no key, return all preferences
			if (key == null || key.isEmpty()) {
				Map<String, String> allPrefs = store.getAll();
				JSONObject resultJson = new JSONObject();
				// Each stored string pair is copied as is into a flat JSON object.
				for (Map.Entry<String, String> entry : allPrefs.entrySet()) {
					resultJson.put(entry.getKey(), entry.getValue());
				}
				return resultJson.toString();
			}

			// Get a specific preference
			String value = store.get(key);

			JSONObject resultJson = new JSONObject();
			resultJson.put(key, value);

			return resultJson.toString();

		} catch (Exception e) {
			return new JSONObject().toString();
		}
	}
}
