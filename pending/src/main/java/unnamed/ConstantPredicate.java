/*
 * Predicate that ignores its argument and returns one fixed boolean. Equality depends only on that
 * flag, and toString shows "any()" or "none()". Copies are made through copy or copy$default, and
 * parameter binding is delegated to Matcher3.Matchers.bindMap.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * A {@link Matcher3} that always returns the same boolean result.
 *
 */
public final class ConstantPredicate<T> implements Matcher3<T> {
    public final boolean matchesAll;

    /**
     * Bit 0 of mask means keep the predicate's own flag; other bits and marker are ignored.
     * Example: on a true predicate, mask 1 with false gives a true copy, while mask 0 gives a
     * false one.
     */
    public static ConstantPredicate copy$default(ConstantPredicate predicate, boolean matchesAll, int mask, Object marker) {
        return predicate.copy((mask & 1) != 0 ? predicate.matchesAll : matchesAll);
    }

    public final boolean getMatchesAll() {
        return this.matchesAll;
    }

    @NotNull
    public final ConstantPredicate<T> copy(boolean matchesAll) {
        return new ConstantPredicate<>(matchesAll);
    }

    @Override
    public boolean test(@Nullable T t) {
        return this.matchesAll;
    }

    public final boolean isMatchesAll() {
        return this.matchesAll;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConstantPredicate)) {
            return false;
        } else {
            ConstantPredicate that = (ConstantPredicate) other;
            return this.matchesAll == that.matchesAll;
        }
    }

    @Override
    @NotNull
    public Matcher3<T> bindParams(@NotNull Map<Object, ? extends Object> params) {
        return Matcher3.Matchers.bindMap(this, params);
    }

    /**
     * Gives 1 for true and 0 for false, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        boolean result = this.matchesAll;
        if (this.matchesAll) {
            result = true;
        }

        return result ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return this.matchesAll ? "any()" : "none()";
    }

    public ConstantPredicate(boolean matchesAll) {
        this.matchesAll = matchesAll;
    }

}
