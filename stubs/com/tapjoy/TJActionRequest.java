// Stand-in for com.tapjoy.TJActionRequest of the Tapjoy offer-wall SDK (not served): a purchase or
// reward request from shown content, which the app ignores.
package com.tapjoy;

public interface TJActionRequest {
    String getRequestId();

    String getToken();

    void completed();

    void cancelled();
}
