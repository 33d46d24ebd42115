/*
 * Static helpers: a shared m1j holder built from createDefaultFlow, a factory that wraps a map and
 * a predicate in glk, a check that a CharSequence has no character failing CharsKt.q, and a copy
 * of a map into a new o4g.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowHelpers {

    @NotNull
    public static final m1j<flk> defaultFlow = cw4.m(FlowHelpers::createDefaultFlow);

    public static final flk createDefaultFlow() {
        return null;
    }

    @NotNull
    public static final flk newFilteredFlow(@Nullable Map<String, ? extends List<?>> map, @NotNull Function1<Object, Boolean> function) {
        return new glk(map, function);
    }

    /**
     * Delegates unchanged to isWhitespaceOnly.
     */
    public static final boolean isBlank(CharSequence charSequence) {
        return isWhitespaceOnly(charSequence);
    }

    public static final o4g wrapMap(Map map) {
        return createMapWrapper(map);
    }

    /**
     * An empty sequence returns true because the loop never runs; otherwise the scan stops at the
     * first character for which CharsKt.q is false.
     */
    public static final boolean isWhitespaceOnly(CharSequence charSequence) {
        int length = charSequence.length();
        for (int i = 0; i < length; i++) {
            if (!CharsKt.q(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public static final m1j<flk> getDefaultFlow() {
        return defaultFlow;
    }

    /**
     * The wrapper is created with the source map's size, then the whole map is passed to i0.
     */
    public static final <K, V> o4g<K, V> createMapWrapper(Map<K, ? extends V> map) {
        o4g<K, V> wrapper = new o4g<>(map.size());
        wrapper.i0(map);
        return wrapper;
    }
}
