// Stand-in for com.tapjoy.TJError of the Tapjoy offer-wall SDK (not served): an error code and
// message.
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
