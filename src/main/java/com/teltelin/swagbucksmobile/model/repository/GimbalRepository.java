/*
 * Offers two ways to obtain a GimbalResponseBean. getGimbalApi returns a raw Retrofit Call built
 * from a string body, which the caller must run itself. getGimbalResponse wraps a request bean in
 * a NetworkBoundResource that reports progress as LiveData of Resource. Neither path stores the
 * response.
 */
package com.teltelin.swagbucksmobile.model.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.teltelin.swagbucksmobile.di.NetworkBoundResource;
import com.teltelin.adsdk.net.ApiResponse;
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.repository.model.GimbalRequestBean;
import com.teltelin.swagbucksmobile.model.repository.model.GimbalResponseBean;

import javax.inject.Inject;

import retrofit2.Call;

public class GimbalRepository {

    private final AppService appService;
    private final AppExecutors appExecutors;
    @Inject
    public GimbalRepository(AppService appService, AppExecutors appExecutors) {
        this.appService = appService;
        this.appExecutors = appExecutors;
    }
    /**
     * Nothing is sent until the caller executes or enqueues the returned Call. A Retrofit Call
     * runs only once, so a retry needs clone.
     */
    public Call<GimbalResponseBean> getGimbalApi(final String body) {
        return appService.getGimbalCallResponse(body);
    }

    public LiveData<Resource<GimbalResponseBean>> getGimbalResponse(final GimbalRequestBean requestBean) {
        return new NetworkBoundResource<GimbalResponseBean, GimbalResponseBean>(appExecutors){

            @Override
            public void saveCallResult(@NonNull GimbalResponseBean item) {

            }

            @NonNull
            @Override
            public LiveData<ApiResponse<GimbalResponseBean>> createCall() {
                // The bean goes to the service unchanged, with no GlobalUtility conversion of the
                // kind SettingsRepository applies to its advertiser request.
                return appService.getGimbalResponse(requestBean);
            }
        }.asLiveData();
    }
}
