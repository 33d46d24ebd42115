/*
 * Finds the full protobuf ExtensionRegistry class by name once, at class initialization. It then
 * obtains registries from that class through reflection. When the class is absent or a reflective
 * call fails, it falls back to lite registries.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistryLoader {
    public static final String EXTENSION_REGISTRY_CLASS_NAME = "androidx.datastore.preferences.protobuf.ExtensionRegistry";
    /**
     * Set when the class loads, and stays null if the class name cannot be found.
     */
    public static final Class<?> registryClass = loadRegistryClass();

    public static ExtensionRegistryLite newRegistry() {
        ExtensionRegistryLite registry = invokeRegistryMethod("newInstance");
        return registry != null ? registry : new ExtensionRegistryLite();
    }

    public static ExtensionRegistryLite emptyRegistry() {
        ExtensionRegistryLite registry = invokeRegistryMethod("getEmptyRegistry");
        return registry != null ? registry : ExtensionRegistryLite.EMPTY_REGISTRY_LITE;
    }

    public static final ExtensionRegistryLite invokeRegistryMethod(String name) {
        Class<?> clazz = registryClass;
        // Without the full class there is nothing to invoke, so callers use their lite fallback.
        if (clazz == null) {
            return null;
        }
        try {
            // Calls a static no-argument method; any failure, including a bad cast or an
            // invocation error, yields null.
            return (ExtensionRegistryLite) clazz.getDeclaredMethod(name, (Class[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isFullRegistry(ExtensionRegistryLite extensionRegistry) {
        // False when the lite-only flag is set or the full class is missing; otherwise true only
        // when the registry's runtime class is the full type or a subclass of it.
        return !FeatureFlags2.liteRuntimeOnly && registryClass != null && registryClass.isAssignableFrom(extensionRegistry.getClass());
    }

    public static Class<?> loadRegistryClass() {
        try {
            return Class.forName(EXTENSION_REGISTRY_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
