package unnamed;

import org.apiguardian.api.API;

/**
 * Extension callback called with the context and the failure raised during a test.
 */
@FunctionalInterface
@API(since = "5.0", status = API.Status.STABLE)
public interface ExceptionHandler extends TestExtension {
    void handleFailure(TestExtensionContext context, Throwable throwable) throws Throwable;
}
