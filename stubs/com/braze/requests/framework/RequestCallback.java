// Stand-in for com.braze.requests.framework.RequestCallback of the Braze SDK (not served).
package com.braze.requests.framework;

public interface RequestCallback {
    void onComplete(RequestEntry request, boolean success);
}
