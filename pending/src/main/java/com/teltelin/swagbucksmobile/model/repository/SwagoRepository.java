/*
 * Serves two requests. claimSwago sends a claim straight to the service. getSwagoResponse loads
 * the last stored response from preferences and decides whether to call the server again. The
 * cached path keeps its state in AppPreferenceManager under two keys, the JSON of the last
 * response and the time it was saved, so both survive restarts. preferenceManager is
 * field-injected after construction and must be set before getSwagoResponse's callbacks run.
 */
package com.teltelin.swagbucksmobile.model.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.teltelin.swagbucksmobile.config.Configuration;
import com.teltelin.swagbucksmobile.di.NetworkAndDbBoundResource;
import com.teltelin.swagbucksmobile.di.NetworkBoundResource;
import com.teltelin.adsdk.net.ApiResponse;
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant;
import com.teltelin.swagbucksmobile.model.repository.model.response.SwagoClaimResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.SwagoResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import java.util.Map;

import javax.inject.Inject;

public class SwagoRepository {
    private final AppService appService;
    private final AppExecutors appExecutors;
    /**
     * The constructor does not set this field. SwagoRepository_Factory.provideInstance injects it
     * right after building the object, so an instance made with new or newSwagoRepository holds
     * null here until it is assigned.
     */
    @Inject
    public AppPreferenceManager preferenceManager;

    @Inject
    public SwagoRepository(AppService appService, AppExecutors appExecutors) {
        this.appService = appService;
        this.appExecutors = appExecutors;
    }

    /**
     * The map is sent to the service as is. Nothing about the claim is stored, because
     * saveCallResult is empty.
     */
    public LiveData<Resource<SwagoClaimResponse>> claimSwago(final Map<String, Object> requestBody) {
        return new NetworkBoundResource<SwagoClaimResponse, SwagoClaimResponse>(appExecutors) {
            @Override
            public void saveCallResult(@NonNull SwagoClaimResponse item) {

            }

            @NonNull
            @Override
            public LiveData<ApiResponse<SwagoClaimResponse>> createCall() {
                return appService.claimSwago(requestBody);
            }
        }.asLiveData();
    }


    /**
     * requestBody only shapes the network call. The cached copy sits under one fixed key whatever
     * the body, so loadFromDb can return data saved for an earlier call made with a different
     * body.
     */
    public LiveData<Resource<SwagoResponse>> getSwagoResponse(final Map<String, Object> requestBody) {
        return new NetworkAndDbBoundResource<SwagoResponse, SwagoResponse>(appExecutors) {

            @NonNull
            @Override
            public LiveData<SwagoResponse> loadFromDb() {
                String jsonData = preferenceManager.getString(PrefernceConstant.SWAGO_DATA);
                // If getString yields null because nothing was stored yet, Gson returns null, and
                // the LiveData below carries null instead of throwing.
                SwagoResponse homePushResponse = new Gson().fromJson(jsonData, SwagoResponse.class);
                MutableLiveData<SwagoResponse> mutableLiveData = new MutableLiveData<>();
                // By LiveData's rules, setValue may only be called on the main thread, and it
                // delivers the value synchronously to active observers.
                mutableLiveData.setValue(homePushResponse);
                return mutableLiveData;
            }

            @Override
            public boolean shouldFetch(@Nullable SwagoResponse data) {
                // Reads the time of the last successful save. The data argument is ignored, so
                // having a cached response does not by itself stop a fetch.
                long delay = preferenceManager.getLong(PrefernceConstant.PREF_LAST_SWAGO_TIMESTAMP);
                long currentTime = System.currentTimeMillis();
                // For example, with a saved time of 1,000,000 and a current time of 1,000,500, the
                // difference is 500 ms, and a fetch happens only if 500 reaches the configured
                // delay. If the clock is set back below the saved time, the difference is negative
                // and no fetch happens until real time catches up.
                return currentTime - delay >= Configuration.APM_20_MIN_DELAY;
            }

            @Override
            public void saveCallResult(@NonNull SwagoResponse item) {
                // The timestamp is written before the JSON. It records when the response arrived
                // here, not when the server produced it, so the shouldFetch window starts from
                // this save.
                preferenceManager.save(PrefernceConstant.PREF_LAST_SWAGO_TIMESTAMP, System.currentTimeMillis());
                preferenceManager.save(PrefernceConstant.SWAGO_DATA, new Gson().toJson(item));
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<SwagoResponse>> createCall() {
                return appService.getSwagoResponse(requestBody);
            }
        }.asLiveData();
    }
}
