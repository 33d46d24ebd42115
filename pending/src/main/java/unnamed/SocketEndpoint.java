/*
 * Endpoint exposing the local and remote addresses and ports of a socket.
 */
package unnamed;

import java.net.InetAddress;

public interface SocketEndpoint extends Endpoint {
    InetAddress getRemoteAddress();

    InetAddress getLocalAddress();

    int getLocalPort();

    int getRemotePort();
}
