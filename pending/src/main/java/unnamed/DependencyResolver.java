/*
 * Resolves an instance for a type key within a scope, given a supplier of parameters.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface DependencyResolver {
    @NotNull
    <T> T resolve(@NotNull KClassKey<T> type, @NotNull Function0<? extends ResolverParameters> factory, @NotNull ResolverScope scope);
}
