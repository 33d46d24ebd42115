package com.teltelin.swagbucksmobile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import unnamed.SettingsRepository;
import com.teltelin.swagbucksmobile.model.repository.UserRepository;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean;

import javax.inject.Inject;

@dagger.Module
// WAITS-LoginViewModel: public class HomeViewModel extends LoginViewModel {
public class HomeViewModel extends androidx.lifecycle.ViewModel { // stands until LoginViewModel is in the build

    /**
     * Keeps its own reference to the same UserRepository that is passed to LoginViewModel.
     */
    private final UserRepository mUserRepositories;
    private final MutableLiveData<SurveyResponseBean.SurveysEntity> clickedSurvey = new MutableLiveData<>();

    @Inject
    public HomeViewModel(UserRepository repository, SettingsRepository settingsRepository) {
// WAITS-LoginViewModel:         super(repository, settingsRepository);
        mUserRepositories = repository;
    }

    /**
     * Returns the mutable holder itself, so any caller can set the clicked survey. It stays empty
     * until the first survey is set.
     */
    public MutableLiveData<SurveyResponseBean.SurveysEntity> getAnswerSurveyClickObserver() {
        return clickedSurvey;
    }


}
