package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.view.ads.gimbal.common.BaseAds;

/** An ad rotation (AdManager): a fresh queue for each flow, and its next source in turn. */
public interface hasQueue {
    void resetQueue();

    BaseAds getNext();
}
