/*
 * Holds one process-wide OkHttpClient, built on the first getInstance call with fixed timeouts and
 * a socket factory that wraps the platform default. Each socket the client opens comes from
 * DelegatingSocketFactory, which calls the wrapped factory and then sets a TrafficStats tag on the
 * thread that created the socket.
 */
package com.talvato.android.quinoa.lib.helpers;

import android.net.TrafficStats;

import com.talvato.android.quinoa.lib.TimeConstants;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;

/*
    Singleton-style container for OkHttpClient.
*/
public final class OkHttpSingleton {

    /**
     * Read and connect timeouts both use TIMEOUT_MS; only writes use WRITE_TIMEOUT_MS.
     */
    private static final int TIMEOUT_MS = (int) TimeConstants.MINUTE.numMs();
    private static final int WRITE_TIMEOUT_MS = (int) TimeConstants.MINUTE.numMs(3L);
    private static volatile OkHttpSingleton instance = null;
    private OkHttpClient okHttpClient;

    /**
     * The constructor is private, so the client is built only through getInstance, once per
     * process, and every caller shares its settings.
     */
    private OkHttpSingleton() {
        DelegatingSocketFactory socketFactory = new DelegatingSocketFactory(SocketFactory.getDefault());
        okHttpClient = new OkHttpClient.Builder()
                .socketFactory(socketFactory)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkHttpSingleton getInstance() {
        // Double-checked lazy init: the second null check under the class lock stops two threads
        // from each building a client. The field is volatile.
        if (instance == null) {
            synchronized (OkHttpSingleton.class) {
                if (instance == null) {
                    instance = new OkHttpSingleton();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the same client on every call, since the field is set only in the constructor.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Socket factory that tags the calling thread's network traffic after creating each socket.
     */
    public static class DelegatingSocketFactory extends SocketFactory {

        private static final int THREAD_STATS_TAG = 23517;

        /**
         * The wrapped factory that every createSocket overload delegates to; it is
         * package-private, so code in this package can replace it.
         */
        SocketFactory socketFactory;

        /**
         * The no-arg form wraps the platform default factory, the same one the singleton passes in
         * explicitly.
         */
        public DelegatingSocketFactory() {
            super();
            this.socketFactory = SocketFactory.getDefault();
        }

        public DelegatingSocketFactory(SocketFactory socketFactory) {
            super();
            this.socketFactory = socketFactory;
        }

        /**
         * The socket is created first and tagged after, so the tag is set on the calling thread,
         * not on the socket object. It stays on that thread after return because nothing here
         * clears it. If the wrapped factory throws, no tag is set.
         */
        @Override
        public Socket createSocket() throws IOException {
            Socket socket = socketFactory.createSocket();
            TrafficStats.setThreadStatsTag(THREAD_STATS_TAG);
            return socket;
        }

        @Override
        public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
            Socket socket = socketFactory.createSocket(s, i);
            TrafficStats.setThreadStatsTag(THREAD_STATS_TAG);
            return socket;
        }

        @Override
        public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
            Socket socket = socketFactory.createSocket(s, i, inetAddress, i1);
            TrafficStats.setThreadStatsTag(THREAD_STATS_TAG);
            return socket;
        }

        @Override
        public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
            Socket socket = socketFactory.createSocket(inetAddress, i);
            TrafficStats.setThreadStatsTag(THREAD_STATS_TAG);
            return socket;
        }

        @Override
        public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
            Socket socket = socketFactory.createSocket(inetAddress, i, inetAddress1, i1);
            TrafficStats.setThreadStatsTag(THREAD_STATS_TAG);
            return socket;
        }
    }
}
