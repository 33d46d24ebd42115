// Stand-in for com.braze.requests.RequestDispatcher of the Braze SDK (not served): holds what a
// request runs with; the SDK's networking, publishers and storage are not rebuilt.
package com.braze.requests;

import android.content.Context;

public class RequestDispatcher {
    public final Context context;
    public final Object httpConnector;
    public final Object internalPublisher;
    public final Object brazeManager;
    public final Object externalPublisher;
    public final Object configProvider;
    public final Object storageProvider;

    public RequestDispatcher(Context context) {
        this.context = context;
        this.httpConnector = null;
        this.internalPublisher = null;
        this.brazeManager = null;
        this.externalPublisher = null;
        this.configProvider = null;
        this.storageProvider = null;
    }
}
