// Stand-in for com.braze.requests.RequestExecutor of the Braze SDK (not served): runs the request's
// work and reports the outcome to its callback; there is no Braze server to send to.
package com.braze.requests;

import android.content.Context;
import com.braze.requests.framework.RequestCallback;
import com.braze.requests.framework.RequestEntry;

public class RequestExecutor {
    private final RequestEntry request;
    private final RequestCallback callback;

    public RequestExecutor(RequestEntry request, Context context, Object httpConnector, Object internalPublisher,
                           Object brazeManager, Object externalPublisher, Object configProvider,
                           Object storageProvider, RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        boolean success = true;
        try {
            if (request.work != null) request.work.run();
        } catch (RuntimeException e) {
            success = false;
        }
        if (callback != null) callback.onComplete(request, success);
    }
}
