/*
 * Result exposing a status code, a message and a RequestConfig payload.
 */
package unnamed;

public interface StatusResult {

    int getStatusCode();

    String getMessage();

    RequestConfig getPayload();
}
