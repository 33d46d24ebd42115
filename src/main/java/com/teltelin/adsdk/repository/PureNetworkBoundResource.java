package com.teltelin.adsdk.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.teltelin.adsdk.AppExecutors;
import com.teltelin.adsdk.net.ApiResponse;
import com.teltelin.adsdk.vo.Resource;

/**
 * Like {@link NetworkBoundResource} without a local copy: every use goes to the network, and the
 * response body, once saved, is the result.
 */
public abstract class PureNetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public PureNetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));
        fetchFromNetwork();
    }

    @NonNull
    @MainThread
    public abstract LiveData<ApiResponse<RequestType>> createCall();

    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item);

    @WorkerThread
    public RequestType processResponse(ApiResponse<RequestType> response) {
        return response.body;
    }

    public void onFetchFailed() {
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @SuppressWarnings("unchecked")
    private void fetchFromNetwork() {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            if (response.isSuccessful() && response.body != null) {
                appExecutors.diskIO().execute(() -> {
                    RequestType item = processResponse(response);
                    saveCallResult(item);
                    appExecutors.mainThread().execute(() -> result.setValue(Resource.success((ResultType) item)));
                });
            } else {
                onFetchFailed();
                result.setValue(Resource.error(response.errorMessage, null));
            }
        });
    }
}
