/*
 * A Hilt-built view model that extends LoginViewModel with the same five dependencies and adds one
 * LiveData that carries a SurveysEntity. The constructor passes all five dependencies to the
 * parent and keeps its own reference to the user repository. getAnswerSurveyClickObserver returns
 * the mutable LiveData itself, so one side can set a survey on it while another observes it.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import unnamed.GetUserStatusUseCase;
import unnamed.NetworkUserRepository;
import com.teltelin.swagbucksmobile.model.domain.SendPermissionsUseCase;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.repository.UserRepository;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@dagger.Module
@HiltViewModel
public class HomeViewModel extends LoginViewModel {

    private final UserRepository mUserRepositories;
    private final MutableLiveData<SurveyResponseBean.SurveysEntity> clickedSurvey = new MutableLiveData<>();

    @Inject
    public HomeViewModel(UserRepository repository, NetworkUserRepository networkUserRepository,
            SendPermissionsUseCase sendPermissionsUseCase, GetUserStatusUseCase getUserStatusUseCase,
            AppPreferenceManager preferenceManager) {
        super(repository, networkUserRepository, sendPermissionsUseCase, getUserStatusUseCase, preferenceManager);
        mUserRepositories = repository;
    }

    public MutableLiveData<SurveyResponseBean.SurveysEntity> getAnswerSurveyClickObserver() {
        return clickedSurvey;
    }


}
