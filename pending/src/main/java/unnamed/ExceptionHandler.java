/*
 * Declares a JUnit Jupiter extension with one callback that receives the extension context and the
 * thrown failure, and may itself throw any Throwable.
 */
package unnamed;

import org.apiguardian.api.API;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;

@FunctionalInterface
@API(since = "5.0", status = API.Status.STABLE)
public interface ExceptionHandler extends Extension {
    void handleFailure(ExtensionContext context, Throwable throwable) throws Throwable;
}
