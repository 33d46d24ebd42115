package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * Lookups on Extras that treat a stored null the same as a missing key.
 */
public final class ContextElementsKt {
    /**
     * Returns the request's element for the key, else the element from the request defaults,
     * else the key's default value.
     */
    public static final <T> T getContextElement(@NotNull ImageRequestBuilder imageRequestBuilder, @NotNull Extras.Key<T> key) {
        // A null here cannot be told apart from a missing key, so both fall through to the
        // defaults.
        T scopeElement = (T) imageRequestBuilder.getExtras().get(key);
        if (scopeElement == null) {
            T globalElement = (T) imageRequestBuilder.getDefaults().getExtras().get(key);
            // Priority: the request's own value, then the request defaults, then the key's
            // default.
            return (T) (globalElement == null ? key.getDefault() : globalElement);

        } else {
            return scopeElement;
        }
    }

    /**
     * Returns the element for the key, else the key's default value.
     */
    public static final <T> T getScopeElement(@NotNull RequestOptions options, @NotNull Extras.Key<T> key) {
        // Looks only at the options' own extras, with no request-default layer.
        T scopeElement = (T) options.getExtras().get(key);
        return scopeElement == null ? key.getDefault() : scopeElement;
    }

    /**
     * Returns the element for the key, else the key's default value.
     */
    public static final <T> T getElementOrDefault(@NotNull Extras context, @NotNull Extras.Key<T> key) {
        T element = (T) context.get(key);
        return element == null ? key.getDefault() : element;
    }

    /**
     * Returns the empty instance in place of null.
     */
    @NotNull
    public static final Extras orEmpty(@Nullable Extras context) {
        return context == null ? Extras.EMPTY : context;
    }

    /**
     * Returns a new instance holding the elements of both.
     */
    @NotNull
    public static final Extras plus(@NotNull Extras left, @NotNull Extras right) {
        return new Extras.Builder(MapUtils2.plus(left.asMap(), right.asMap())).build();
    }
}
