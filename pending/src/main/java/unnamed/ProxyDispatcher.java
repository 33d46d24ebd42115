/*
 * Base for dispatchers that handle proxied method calls, with a static concurrent registry keyed
 * by a long id that register fills and lookup reads.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProxyDispatcher {
    public static final Map<Long, ProxyDispatcher> registry = new ConcurrentHashMap<>();

    public static ProxyDispatcher lookup(long id, Object self) {
        // Returns null when self is the registry map itself, otherwise the dispatcher under id, or
        // null if none is registered.
        return self == registry ? null : registry.get(id);
    }

    public static void register(long id, ProxyDispatcher dispatcher) {
        registry.put(id, dispatcher);
    }

    public abstract Object invokeProxy(Object self, Method method, Object[] args, Callable<Object> zuper) throws Exception;

    public abstract void dispatchVoid(Object self, Object[] args);

    public abstract Callable<?> createCallable(Object self, Method method, Object[] args) throws Exception;

    public abstract boolean isProxyFor(Object self);
}
