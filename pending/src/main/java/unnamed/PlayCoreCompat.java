/*
 * Holds fixed module-name sets and a lazily filled version cache guarded by the class lock.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PlayCoreCompat {
    public static final Set PLAY_CORE_MODULES = new HashSet(Arrays.asList("app_update", "review"));
    public static final Set UNITY_MODULES = new HashSet(Arrays.asList("native", "unity"));
    public static final Map VERSION_CACHE = new HashMap();
    public static final Logger7 LOGGER = new Logger7("PlayCoreVersion");

    public static synchronized Map getAppUpdateVersions(String str) {
        Map versionCache = VERSION_CACHE;
        // The first call stores a map with one "java" entry; every later call returns that same
        // mutable map, whatever argument is passed.
        if (!versionCache.containsKey("app_update")) {
            HashMap hashMap = new HashMap();
            hashMap.put("java", Integer.valueOf(11004));
            versionCache.put("app_update", hashMap);
        }
        return (Map) versionCache.get("app_update");
    }
}
