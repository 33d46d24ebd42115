/*
 * Gives extensions a delegate, type-filtered lists of filters and processors, and a strategy that
 * falls back to the shared default.
 */
package unnamed;

import java.util.List;

import org.apiguardian.api.API;

@API(since = "1.0", status = API.Status.STABLE)
public interface ExtensionHost
{
	Delegate getDelegate();
	<T extends Locatable> List<T> getFilters(Class<T> forType);
	<T extends Processor<?>> List<T> getProcessors(Class<T> forType);

	@API(since = "1.6", status = API.Status.EXPERIMENTAL)
	default Strategy getDefaultStrategy() { return Strategy.DEFAULT_STRATEGY; }
}
