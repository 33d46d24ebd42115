// Stand-in for io.privonor.core.net.NetworkError of the Playtime SDK (not served): a request to
// the Playtime backend that failed, with the HTTP status when there was one (0 otherwise).
package io.privonor.core.net;

public class NetworkError extends Exception {

    public final int statusCode;

    public NetworkError(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
