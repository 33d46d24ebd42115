package com.ralrelix.sdk.servercommand;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.sdk.config.ServerConfig;
import com.ralrelix.sdk.http.HttpClient;
import com.ralrelix.sdk.listener.ResponseListener;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link ServerCommand} object to represent a http request to the server
 */
public abstract class ServerCommand<T, V>
{
    /**
     * Represents a logging component
     */
    public static final Logger2                 logger      = new Logger2( ServerCommand.class.getName() );

    public final ServerConfig                   serverConfig;
    /**
     * Shared by all commands and created lazily on first submit.
     */
    public static ExecutorService               executor;


    /**
     * Creates an instance of {@link ServerCommand}
     *
     * @param serverConfig the server configuration used to build request urls
     */
    public ServerCommand(ServerConfig serverConfig)
    {
        this.serverConfig = serverConfig;
    }

    /**
     * invokes the server command
     *
     * @param request the request to send to the server
     * @param responseListener the listener to be notified of the result
     * @param httpClient the http client to send the request to the server
     * @param jsonMapper the json mapper used to read the server's response
     */
    public final void submit(T request, ResponseListener<V> responseListener, HttpClient httpClient, JsonMapper jsonMapper)
    {
        ServerCommandTask task = new ServerCommandTask( this, request, responseListener, httpClient, jsonMapper );

        Executor localExecutor = null;

        // Locks on the class because the executor is static, so commands of different instances
        // are serialised against each other on creation.
        synchronized (ServerCommand.class)
        {
            if( null == executor )
            {
                // Fixed pool of 20 threads; extra tasks wait in the pool's unbounded queue.
                executor = Executors.newFixedThreadPool( /* <-corePoolSize */ 20, new NamedThreadFactory( "ServerCommand", "{0}-{1}" ) );
            }

            // The executor is copied under the lock so execute can run outside it.
            localExecutor = executor;
        }

        localExecutor.execute( task );
    }

    /**
     * implementation of the server command
     *
     * @param request the request to send to the server
     * @param responseListener the listener to be notified of the result
     * @param httpClient the http client to send the request to the server
     * @param jsonMapper the json mapper used to read the server's response
     */
    public abstract void handle( T request , ResponseListener<V> responseListener, HttpClient httpClient, JsonMapper jsonMapper);
}
