// Stand-in for com.braze.events.IValueCallback of the Braze SDK (not served).
package com.braze.events;

public interface IValueCallback<T> {
    void onSuccess(T value);

    default void onError() {}
}
