package com.talvato.android.quinoa.lib.visit;

/**
 * Told about each visit, to start what follows a visit (the post-visit sensors).
 */
public interface IVisitNotifier {

    void notify(NotifyVisitRequest request);

    boolean stop();
}
