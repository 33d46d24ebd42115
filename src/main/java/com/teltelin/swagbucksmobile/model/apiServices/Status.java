package com.teltelin.swagbucksmobile.model.apiServices;

/**
 * Status of a resource that is provided to the UI.
 * <p>
 * These are usually created by the Repository classes where they return
 * {@code LiveData<Resource<T>>} to pass back the latest data to the UI with its fetch status.
 */
public enum Status {
    SUCCESS,
    /**
     * Order is not used by the shown code, but adding or reordering values changes ordinal()
     * results for any code that depends on them.
     */
    ERROR,
    LOADING
}
