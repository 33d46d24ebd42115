/*
 * Looks up an instance by a typed key and returns it already typed as T.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Resolver
{
	<T> T resolve(@NotNull TypeKey<T> klass);
}
