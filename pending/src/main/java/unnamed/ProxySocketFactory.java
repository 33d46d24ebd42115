/*
 * Socket factory that passes connection requests through to a SocketFactoryDelegate, which is also
 * given to the base class.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

@Deprecated
public class ProxySocketFactory extends SocketFactoryBase implements SocketFactory {
   public final SocketFactoryDelegate delegate;

   public ProxySocketFactory(SocketFactoryDelegate proxy) {
      super(proxy);
      this.delegate = proxy;
   }

   @Override
   public Socket connectSocket(Socket sock, String host, int port, boolean ssl) throws IOException, UnknownHostException {
      // Passes all four arguments unchanged to the delegate, including any existing socket to
      // reuse.
      return this.delegate.createSocket(sock, host, port, ssl);
   }
}
