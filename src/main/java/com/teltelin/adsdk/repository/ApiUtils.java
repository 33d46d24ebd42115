/*
 * Wraps an already known value in a LiveData that holds it at once; setValue must run on the main
 * thread.
 */
package com.teltelin.adsdk.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ApiUtils {

    public static <T> LiveData<T> createCall(T t) {
        MutableLiveData<T> data = new MutableLiveData<>();
        data.setValue(t);
        return data;
    }

    public static <T> LiveData<T> successCall(T t) {
        return createCall(t);
    }
}
