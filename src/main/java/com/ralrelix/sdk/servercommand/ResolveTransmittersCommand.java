/*
 * Resolves a transmitter payload through the server. handle asks ServerConfig for the transmitter
 * URL built from the payload and issues a GET. It maps the JSON body into a
 * ResolveTransmittersResponse and attaches the original sighting. An unsuccessful response or a
 * parsing failure is reported as onError with code 100, and the listener is called at most once
 * per handle call.
 */
package com.ralrelix.sdk.servercommand;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersRequest;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersResponse;
import com.ralrelix.sdk.config.ServerConfig;
import com.ralrelix.sdk.http.HttpClient;
import com.ralrelix.sdk.http.HttpResponse;
import com.ralrelix.sdk.listener.ResponseListener;
import com.ralrelix.sdk.logging.Logger2;

public final class ResolveTransmittersCommand extends ServerCommand<ResolveTransmittersRequest, ResolveTransmittersResponse>
{
    public static final Logger2 logger2  = new Logger2( ResolveTransmittersCommand.class.getName() );

    public ResolveTransmittersCommand(ServerConfig serverConfig)
    {
        super( serverConfig );
    }

    @Override
    public final void handle(ResolveTransmittersRequest request, ResponseListener<ResolveTransmittersResponse> responseListener, HttpClient httpClient, JsonMapper jsonMapper)
    {
        String url;
        // The sighting and its service id must be non-null, since equals is called on the id.
        if (request.getSighting().getServiceId().equals("FEFD")) {
            url = this.serverConfig.buildTransmitterUrl(request.getPayload());
        }
        else
        {
            url = this.serverConfig.buildTransmitterUrl(request.getPayload());
        }
        HttpResponse httpResponse = httpClient.get(url, null);
        if (!httpResponse.successful) {
            // An unsuccessful response is reported to the listener as an error.
            responseListener.onError(100, "Unsuccessful HTTP response");
            return;
        }
        ResolveTransmittersResponse transmittersResponse;
        try {
            transmittersResponse = jsonMapper.readValue(ResolveTransmittersResponse.class, httpResponse.body);
            // Copies the request's sighting onto the parsed response, so the listener can relate
            // the result to the sighting it came from.
            transmittersResponse.setSighting(request.getSighting());
            if (logger2.logger.isDebugEnabled()) {
                JsonMapper.toString(transmittersResponse, 4);
            }
        } catch (Exception e) {
            logger2.getClass();
            // Parsing and setSighting failures both land here, with code 100 and a possibly null
            // localized message.
            responseListener.onError(100, e.getLocalizedMessage());
            return;
        }
        responseListener.onResponse(transmittersResponse);
    }

}
