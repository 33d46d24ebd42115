/*
 * Single shared repository for NCrave ad and token requests. create builds the one instance on
 * first use. getAd hands api.getAd to a PureNetworkBoundResource. refreshToken uses
 * NetworkBoundResource, so a stored token is served without a request, while a fetched token is
 * saved to preferences and then read back. updateRetrofit swaps the API client for later requests.
 */
package com.teltelin.adsdk.repository.ncrave;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.teltelin.adsdk.AppExecutors;
import com.teltelin.adsdk.net.ApiResponse;
import com.teltelin.adsdk.net.RestApi;
import com.teltelin.adsdk.net.RetrofitCreator;
import com.teltelin.adsdk.repository.ApiUtils;
import com.teltelin.adsdk.repository.NetworkBoundResource;
import com.teltelin.adsdk.repository.PureNetworkBoundResource;
import com.teltelin.adsdk.storage.AdPreferences;
import com.teltelin.adsdk.vo.Resource;

public class NCraveAdRepository {
    private final AppExecutors appExecutors;
    /**
     * Not final because updateRetrofit replaces it. The anonymous createCall methods read this
     * field only when they run, so requests started after a swap use the new client.
     */
    private RestApi api;
    private final AdPreferences preferences;

    private static NCraveAdRepository sInstance;

    private NCraveAdRepository(AppExecutors appExecutors, RestApi api, AdPreferences preferences) {
        this.appExecutors = appExecutors;
        this.api = api;
        this.preferences = preferences;
    }

    /**
     * Only the first call builds the instance; the Application passed to any later call is
     * ignored.
     */
    public static NCraveAdRepository create(Application application) {
        if (sInstance == null) {
            // Builds a client with fixed settings; updateRetrofit supplies other flags, UAT and
            // base path.
            sInstance = new NCraveAdRepository(new AppExecutors(), RetrofitCreator.create(true, true, "", ""), AdPreferences.create(application));
        }

        return sInstance;
    }

    public LiveData<Resource<NCraveAdResponse>> getAd(final NCraveAdRequest request) {
        return new PureNetworkBoundResource<NCraveAdResponse, NCraveAdResponse>(appExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<NCraveAdResponse>> createCall() {
                return api.getAd(request);
            }

            // The ad response is only delivered to observers and is never stored.
            @Override
            public void saveCallResult(@NonNull NCraveAdResponse item) {
            }
        }.asLiveData();
    }

    /**
     * Emits the token string read from preferences, while the network type is the server's token
     * response.
     */
    public LiveData<Resource<String>> refreshToken(final NCraveTokenRequest request) {
        return new NetworkBoundResource<String, NCraveTokenResponse>(appExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<NCraveTokenResponse>> createCall() {
                return api.getToken(request);
            }

            @Override
            public void saveCallResult(@NonNull NCraveTokenResponse item) {
                // Persists both the token and the views-per-reward count, but loadFromDb reads
                // back only the token.
                preferences.save("ncrave_token", item.getToken());
                preferences.save("ncrave_ads_count", item.getViewsPerReward());
            }

            @Override
            public boolean shouldFetch(@Nullable String data) {
                // Fetches only when no token is stored or the stored one is empty; any other
                // stored token is emitted as success without a request.
                return data == null || data.equals("");
            }

            @NonNull
            @Override
            public LiveData<String> loadFromDb() {
                // Every call reads preferences afresh into a new LiveData. That is why the reload
                // after saveCallResult sees the new token.
                return ApiUtils.successCall(preferences.get("ncrave_token"));
            }
        }.asLiveData();
    }

    /**
     * Affects only createCall invocations from now on; LiveData already returned by earlier calls
     * keep their responses.
     */
    public void updateRetrofit(boolean loggingEnabled, boolean releaseMode, String UAT, String basePath) {
        api = RetrofitCreator.create(loggingEnabled, releaseMode, UAT, basePath);
    }
}
