// Stand-in for io.privonor.sdk.internal.DataDumpCallback of the Playtime SDK (not served): the
// answer to a posted data dump, handed on to the request that asked for it.
package io.privonor.sdk.internal;

import android.content.Context;

import org.json.JSONObject;

import io.privonor.core.net.NetworkError;

public class DataDumpCallback extends ResponseHandler {

    public final ResponseHandler requester;

    public DataDumpCallback(ResponseHandler requester, Context context) {
        super(context);
        this.requester = requester;
    }

    @Override
    public void onError(NetworkError error) {
        requester.onError(error);
    }

    @Override
    public void onObjectResponse(JSONObject response) {
        super.onObjectResponse(response);
    }
}
