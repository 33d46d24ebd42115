/*
 * Adds a connection flag to the behaviour inherited from SplashViewModel and takes the same two
 * repositories. Views observe the flag through getIsConnected, and setIsConnected pushes new
 * values to them.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.teltelin.swagbucksmobile.model.repository.SettingsRepository;
import com.teltelin.swagbucksmobile.model.repository.UserRepository;

import javax.inject.Inject;

@dagger.Module
public class GeneralViewModel extends SplashViewModel {

    private final MutableLiveData<Boolean> isConnected = new MutableLiveData<>();

    @Inject
    public GeneralViewModel(SettingsRepository settingsRepository,
                     UserRepository repository) {
        super(settingsRepository, repository);
    }

    public MutableLiveData<Boolean> getIsConnected() {
        return isConnected;
    }

    public void setIsConnected(boolean status) {
        // LiveData.setValue must run on the main thread and throws otherwise; it delivers the new
        // status to active observers.
        isConnected.setValue(status);
    }

}
