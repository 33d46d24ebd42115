// Stand-in for com.braze.requests.framework.RequestEntry of the Braze SDK (not served): a queued
// request and its priority, by which the dispatcher's comparators order the queue.
package com.braze.requests.framework;

public class RequestEntry {
    public final Integer priority;
    public final Runnable work;

    public RequestEntry(Integer priority, Runnable work) {
        this.priority = priority;
        this.work = work;
    }
}
