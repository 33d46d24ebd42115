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
    public final void handle(ResolveTransmittersRequest paramT, ResponseListener<ResolveTransmittersResponse> paramResponseListener, HttpClient paramHttpClient, JsonMapper paramJsonMapper)
    {
        String str;
        // Both branches build the same URL, so the service id does not change the request.
        if (paramT.getSighting().getServiceId().equals("FEFD")) {
            str = this.serverConfig.buildTransmitterUrl(paramT.getPayload());
        }
        else
        {
            str = this.serverConfig.buildTransmitterUrl(paramT.getPayload());
        }
        // A null second argument to get means no extra request data is passed.
        HttpResponse localHttpResponse = paramHttpClient.get(str, null);
        if (!localHttpResponse.successful) {
            // An unsuccessful response is reported to the listener as an error.
            paramResponseListener.onError(100, "Unsuccessful HTTP response");
            return;
        }
        ResolveTransmittersResponse localResolveTransmittersResponse;
        try {
            localResolveTransmittersResponse = (ResolveTransmittersResponse) paramJsonMapper.readValue(ResolveTransmittersResponse.class, localHttpResponse.body);
            // The original sighting is attached so the listener can match the response to its
            // request.
            localResolveTransmittersResponse.setSighting(paramT.getSighting());
            if (logger2.logger.isDebugEnabled()) {
                JsonMapper.toString(localResolveTransmittersResponse, 4);
            }
        } catch (Exception localException) {
            logger2.getClass();
            paramResponseListener.onError(100, localException.getLocalizedMessage());
            return;
        }
        paramResponseListener.onResponse(localResolveTransmittersResponse);
    }

}
