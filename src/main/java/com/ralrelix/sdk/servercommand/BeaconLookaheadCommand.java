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

    public BeaconLookaheadCommand(ServerConfig paramServerConfig) {
        super(paramServerConfig);
    }

    @Override
    public final void handle(ResolveTransmittersRequest paramT, ResponseListener<ResolveTransmittersResponse> paramResponseListener, HttpClient paramHttpClient, JsonMapper paramJsonMapper)
    {
        // For payload P and receiver R the path is "beacon/lookahead?payload=P&receiverUUID=R",
        // made absolute by buildUrl. Values are inserted without URL encoding.
        Object[] arrayOfObject = new Object[4];
        arrayOfObject[0] = "beacon/lookahead?payload=";
        arrayOfObject[1] = paramT.getPayload();
        arrayOfObject[2] = "&receiverUUID=";
        arrayOfObject[3] = serverConfig.receiverUuid;

        String str = String.format("%s%s%s%s", arrayOfObject);
        str = serverConfig.buildUrl(str);
        HttpResponse localHttpResponse = paramHttpClient.get(str, null);
        if (!localHttpResponse.successful) {
            // An unsuccessful response is reported through onError.
            paramResponseListener.onError(100, "Unsuccessful HTTP response");
            return;
        }
        ResolveTransmittersResponse localResolveTransmittersResponse;
        try
        {
            localResolveTransmittersResponse = (ResolveTransmittersResponse) paramJsonMapper.readValue(ResolveTransmittersResponse.class, localHttpResponse.body);
            localResolveTransmittersResponse.setSighting(paramT.getSighting());
            if (logger3.logger.isDebugEnabled()) {
                JsonMapper.toString(localResolveTransmittersResponse, 4);
            }
        }
        catch (Exception paramT2)
        {
            logger3.getClass();
            paramResponseListener.onError(100, paramT2.getLocalizedMessage());
            return;
        }
        paramResponseListener.onResponse(localResolveTransmittersResponse);
    }

}
