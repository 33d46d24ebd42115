package unnamed;

import org.apiguardian.api.API;

/**
 * A single abstract method keeps this usable as a lambda. Handlers may throw checked exceptions.
 */
@FunctionalInterface
@API(since = "5.0", status = API.Status.STABLE)
public interface ThrowingCallback extends pl8 {

    /**
     * @param event the event to handle
     * @throws Exception any exception thrown by the implementation of this callback
     */
    void handle(ql8 event) throws Exception;
}
