/*
 * Turns request beans into a stream of gimbal response resources. setGimbalRequest writes to an
 * input LiveData, and gimbalResponse, built with switchMap in the constructor, moves to the
 * repository's LiveData for each new request. Observers therefore see only the results for the
 * latest request. switchMap runs its function only while gimbalResponse has active observers.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.repository.GimbalRepository;
import com.teltelin.swagbucksmobile.model.repository.model.GimbalRequestBean;
import com.teltelin.swagbucksmobile.model.repository.model.GimbalResponseBean;
import com.teltelin.adsdk.utils.AbsentLiveData;

import java.util.Objects;

import javax.inject.Inject;

public class BaseViewModel extends ViewModel {

    private final MutableLiveData<GimbalRequestBean> mutableLiveDataGimbal = new MutableLiveData<>();
    private final LiveData<Resource<GimbalResponseBean>> gimbalResponse;
    private final GimbalRepository gimbalRepository;

    @Inject
    public BaseViewModel(final GimbalRepository repository) {
        this.gimbalRepository = repository;
        gimbalResponse = Transformations.switchMap(mutableLiveDataGimbal, new kotlin.jvm.functions.Function1<GimbalRequestBean, LiveData<Resource<GimbalResponseBean>>>() {
            @Override
            public LiveData<Resource<GimbalResponseBean>> invoke(GimbalRequestBean gimbalRequest) {
                // A null request maps to AbsentLiveData.create() and does not reach the
                // repository, so setting null ends the previous response stream.
                if (gimbalRequest == null) {
                    return AbsentLiveData.create();
                } else {
                    return repository.getGimbalResponse(gimbalRequest);
                }
            }
        });
    }

    public LiveData<Resource<GimbalResponseBean>> getGimbalResponse() {
        return gimbalResponse;
    }

    public void setGimbalRequest(GimbalRequestBean gimbalRequest) {
        // Objects.equals treats two nulls as equal and otherwise uses the bean's equals. Setting
        // an equal bean twice therefore returns early and does not start a second repository call.
        if(Objects.equals(mutableLiveDataGimbal.getValue(), gimbalRequest)) {
            return;
        }
        mutableLiveDataGimbal.setValue(gimbalRequest);
    }

}
