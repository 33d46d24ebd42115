/*
 * Base for ad sources that are also AdListener callbacks. Subclasses supply an id and a request
 * method, and values set on the public mAdStatus reach observers of getAdStatus as read-only
 * LiveData.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;

public abstract class BaseAds extends AdListener {
    public MutableLiveData<AdStatus> mAdStatus = new MutableLiveData<>();

    public abstract String id();

    public abstract void request();

    public LiveData<AdStatus> getAdStatus() {
        return mAdStatus;
    }
}
