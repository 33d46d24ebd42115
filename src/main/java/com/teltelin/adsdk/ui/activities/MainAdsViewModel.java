/*
 * Turns request values into network results for the ad flow. Each setter stores a request in a
 * MutableLiveData, and a switchMap replaces it with the repository LiveData for that request, so
 * observers of getToken and getAd follow the latest request. A null request maps to
 * AbsentLiveData. MainAdsActivity calls updateRetrofit before issuing requests so the repository
 * client matches the current ad's settings.
 */
package com.teltelin.adsdk.ui.activities;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.teltelin.adsdk.repository.ncrave.NCraveAdRepository;
import com.teltelin.adsdk.repository.ncrave.NCraveAdRequest;
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest;
import com.teltelin.adsdk.utils.AbsentLiveData;
import com.teltelin.adsdk.vo.Resource;

import java.util.Objects;

public class MainAdsViewModel extends MyViewModel {

    private NCraveAdRepository mRepo;

    private LiveData<Resource<String>> token;
    private MutableLiveData<NCraveTokenRequest> tokenRequest = new MutableLiveData<>();

    private LiveData<Resource<NCraveAdResponse>> ad;
    private MutableLiveData<NCraveAdRequest> adRequest = new MutableLiveData<>();

    public MainAdsViewModel(Application application) {
        super(application);
        mRepo = NCraveAdRepository.create(application);

        // switchMap stops following the previous repository LiveData when a new request is set, so
        // observers only get results for the newest request.
        token = Transformations.switchMap(tokenRequest, tokenReq -> {
            if (tokenReq == null)
                return AbsentLiveData.create();
            else
                return mRepo.refreshToken(tokenReq);
        });
        ad = Transformations.switchMap(adRequest, adReq -> {
            if (adReq == null)
                return AbsentLiveData.create();
            else
                return mRepo.getAd(adReq);
        });
    }

    public LiveData<Resource<NCraveAdResponse>> getAd() {
        return ad;
    }

    public LiveData<Resource<String>> getToken() {
        return token;
    }

    public void retry() {
        if (tokenRequest.getValue() != null)
            tokenRequest.setValue(tokenRequest.getValue());
    }

    public void setAdRequest(NCraveAdRequest req) {
        // An equal request, as judged by the request's equals, returns without emitting, so no
        // second repository call is made for it.
        if (Objects.equals(adRequest.getValue(), req))
            return;
        adRequest.setValue(req);
    }

    public void setTokenRequest(NCraveTokenRequest req) {
        if (Objects.equals(tokenRequest.getValue(), req))
            return;
        tokenRequest.setValue(req);
    }

    public void updateRetrofit(boolean sslEnabled, boolean isLive, String useragent, String testUrl) {
        mRepo.updateRetrofit(sslEnabled, isLive, useragent, testUrl);
    }
}
