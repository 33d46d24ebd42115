/*
 * Performs a beacon lookahead request. handle builds a relative path from the request payload and
 * the configured receiver UUID, and ServerConfig turns it into a full URL. It then issues a GET
 * and maps the JSON body into a ResolveTransmittersResponse that carries the request's sighting.
 * Failures from an unsuccessful HTTP response and from parsing both end in onError with code 100.
 * Each path through handle calls the listener at most once.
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

public final class BeaconLookaheadCommand extends ServerCommand<ResolveTransmittersRequest, ResolveTransmittersResponse>
{
    public static final Logger2 logger3  = new Logger2( ResolveTransmittersCommand.class.getName() );

    public BeaconLookaheadCommand(ServerConfig serverConfig) {
        super(serverConfig);
    }

    @Override
    public final void handle(ResolveTransmittersRequest request, ResponseListener<ResolveTransmittersResponse> responseListener, HttpClient httpClient, JsonMapper jsonMapper)
    {
        Object[] formatArgs = new Object[4];
        formatArgs[0] = "beacon/lookahead?payload=";
        formatArgs[1] = request.getPayload();
        formatArgs[2] = "&receiverUUID=";
        formatArgs[3] = serverConfig.receiverUuid;

        // Example: payload "AB12" and receiverUuid "R1" give
        // "beacon/lookahead?payload=AB12&receiverUUID=R1" before buildUrl; the values are inserted
        // without URL encoding.
        String url = String.format("%s%s%s%s", formatArgs);
        url = serverConfig.buildUrl(url);
        HttpResponse httpResponse = httpClient.get(url, null);
        if (!httpResponse.successful) {
            // An unsuccessful response is reported through onError.
            responseListener.onError(100, "Unsuccessful HTTP response");
            return;
        }
        ResolveTransmittersResponse transmittersResponse;
        try
        {
            transmittersResponse = jsonMapper.readValue(ResolveTransmittersResponse.class, httpResponse.body);
            // The sighting is not part of the server body, so it is copied from the request and
            // reaches the listener together with the response.
            transmittersResponse.setSighting(request.getSighting());
            if (logger3.logger.isDebugEnabled()) {
                JsonMapper.toString(transmittersResponse, 4);
            }
        }
        catch (Exception e)
        {
            logger3.getClass();
            // Any exception from readValue or setSighting is reported with code 100 and the
            // exception's localized message, which may be null.
            responseListener.onError(100, e.getLocalizedMessage());
            return;
        }
        // Reached only after a successful response that parsed without error.
        responseListener.onResponse(transmittersResponse);
    }

}
