/*
 * Base type for ad sources. Each subclass implements request() and id() and reports progress by
 * setting status, which callers read as plain LiveData through getStatus().
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;

public abstract class BaseAd extends AdListener {

    MutableLiveData<AdStatus> status = new MutableLiveData<>();

    LiveData<AdStatus> getStatus() {
        return status;
    }

    public abstract void request();


    public abstract String id();
}
