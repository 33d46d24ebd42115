// Stand-in for com.rallelio.sdk.internal.util.Receiver of the Button affiliate SDK (not served):
// a callback that is handed one value.
package com.rallelio.sdk.internal.util;

public interface Receiver<T> {
    void receive(T event);
}
