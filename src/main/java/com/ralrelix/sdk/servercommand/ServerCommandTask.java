/*
 * Runs a ServerCommand on an executor thread and turns exceptions that escape handle into listener
 * errors. run calls handle once. On an Exception, handleError may report an Http4xxException with
 * its status code and parsed reason, and it then sets errorReported. Every other failure ends in
 * onError(0, "incomplete"). Throwables that are not Exceptions also produce that error and are
 * rethrown afterwards.
 */
package com.ralrelix.sdk.servercommand;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersRequest;
import com.ralrelix.proximity.core.service.protocol.parser.ServerErrorParserImpl;
import com.ralrelix.sdk.http.Http4xxException;
import com.ralrelix.sdk.http.HttpClient;
import com.ralrelix.sdk.listener.ResponseListener;

public final class ServerCommandTask implements Runnable
{

    public final ServerCommand          command;
    public final ResponseListener       listener;
    public final JsonMapper             mapper;
    public final HttpClient             httpClient;
    public final Object                 request;
    /**
     * Set only by handleError after it has reported a 4xx error, so that run does not send a
     * second, generic error.
     */
    private boolean                     errorReported;

    public <T, V> ServerCommandTask(ServerCommand<T, V> command, T request, ResponseListener<V> responseListener, HttpClient httpClient, JsonMapper jsonMapper)
    {
        this.command        = command;
        this.request        = request;
        this.listener       = responseListener;
        this.httpClient     = httpClient;
        this.mapper         = jsonMapper;
    }


    public final void handleError(Object object, Exception exception)
    {
        if( ( exception instanceof Http4xxException ) )
        {
            // For a ResolveTransmittersRequest, a 4xx whose message starts with "404" leaves
            // errorReported false, so run still reports onError(0, "incomplete").
            if( ( object instanceof ResolveTransmittersRequest ) ) {
                String message = exception.getMessage();
                if ((message != null) && (message.startsWith("404"))) {
                    return;
                }
            }

            int statusCode = ( (Http4xxException) exception ).statusCode;

            // Example: status 403 becomes onError(403, reason), while status 404 falls through to
            // onError(0, "incomplete") in run.
            if( statusCode != 404 )
            {
                ServerCommand.logger.getClass();
                // The reason is parsed from the server's error body. If parsing throws, the outer
                // catch in run reports the generic error and rethrows.
                this.listener.onError( statusCode, new ServerErrorParserImpl().parse( ( (Http4xxException) exception ).errorMessage ).getReason() );
                this.errorReported = true;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run()
    {
        try
        {
            try
            {
                this.command.handle( this.request, this.listener, this.httpClient, this.mapper );
                // A normal return skips the generic error below.
                return;
            }
            catch( Exception e )
            {
                handleError( this.request, e );
                if( this.errorReported )
                {
                    return;
                }
            }
        }
        catch( Throwable t )
        {
            this.listener.onError( 0, "incomplete" );
            // Rethrown after the listener is notified, so the executing thread still sees the
            // failure.
            throw t;
        }
        // only reached when the command failed
        this.listener.onError( 0, "incomplete" );
    }
}
