/*
 * Fetches three server responses (advertiser data, global settings and a manual domain) and wraps
 * each as LiveData of Resource, so the UI can observe its loading, success or error state. Each
 * public method builds a fresh anonymous NetworkBoundResource over the shared AppExecutors,
 * supplies the request through createCall, and returns asLiveData. Every saveCallResult is empty,
 * so this repository persists none of the responses.
 */
package com.teltelin.swagbucksmobile.model.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.teltelin.swagbucksmobile.di.NetworkBoundResource;
import com.teltelin.adsdk.net.ApiResponse;
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.repository.model.AdvertiserRequestBean;
import com.teltelin.swagbucksmobile.model.repository.model.AdvertiserResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.GetManualDomainResponse;
import com.teltelin.swagbucksmobile.model.repository.model.SettingsResponsePojo;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;

import javax.inject.Inject;

public class SettingsRepository {

    /**
     * Both fields are set once by the injected constructor. The anonymous resources created in
     * each method read them through the enclosing repository.
     */
    private final AppService appService;
    private final AppExecutors appExecutors;

    @Inject
    public SettingsRepository(AppExecutors appExecutors, AppService appService) {
        this.appService = appService;
        this.appExecutors = appExecutors;
    }

    /**
     * requestBean is captured by reference, not copied, so the request is built from the bean's
     * fields as they stand when createCall runs.
     */
    public LiveData<Resource<AdvertiserResponseBean>> getAdvertiserResponse(final AdvertiserRequestBean requestBean) {
        return new NetworkBoundResource<AdvertiserResponseBean, AdvertiserResponseBean>(appExecutors) {
            @Override
            public void saveCallResult(@NonNull AdvertiserResponseBean item) {

            }

            @NonNull
            @Override
            public LiveData<ApiResponse<AdvertiserResponseBean>> createCall() {
                // Unlike the other two calls here, this one carries request data. The bean is
                // passed through GlobalUtility.getMapFormUrlEncodedRequest, and that result is
                // handed to the service.
                return appService.getAdvertiserResponse(GlobalUtility.getMapFormUrlEncodedRequest(requestBean));
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments, because the settings call carries no request data; every call asks the
     * service for the same thing.
     */
    public LiveData<Resource<SettingsResponsePojo>> getGlobalSettingResponse(){
        return new NetworkBoundResource<SettingsResponsePojo, SettingsResponsePojo>(appExecutors){

            @Override
            public void saveCallResult(@NonNull SettingsResponsePojo item) {

            }

            @NonNull
            @Override
            public LiveData<ApiResponse<SettingsResponsePojo>> createCall() {
                return appService.getSettingsResponse();
            }
        }.asLiveData();
    }

    /**
     * Follows the same pattern as getGlobalSettingResponse and differs only in the response type
     * and the AppService method called.
     */
    public LiveData<Resource<GetManualDomainResponse>> getManualDomainResponse(){
        return new NetworkBoundResource<GetManualDomainResponse, GetManualDomainResponse>(appExecutors){

            @Override
            public void saveCallResult(@NonNull GetManualDomainResponse item) {

            }

            @NonNull
            @Override
            public LiveData<ApiResponse<GetManualDomainResponse>> createCall() {
                return appService.getManualDomainResponse();
            }
        }.asLiveData();
    }
}
