/*
 * Requests the user's status with the stored "token" and reports the outcome to a listener. init
 * must supply the lifecycle owner and view model first. getUserStatusInstantRequest stores the
 * listener, builds the request, creates a new observer and observes the view model's data for that
 * owner. The observer ignores null and LOADING results, and sends every status other than SUCCESS
 * to onUserStatusError.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusRequestBean;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.view.home.interfaces.UserStatusListner;
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel;

import javax.inject.Inject;

public class UserStatusHelper {
    private Observer<Resource<UserStatusResponseBean>> userStatusResponseObserver;
    private SplashViewModel splashViewModel;
    private LifecycleOwner lifecycleOwner;
    /**
     * Replaced on each request; an observer calls whichever listener was stored last.
     */
    private UserStatusListner userStatusListner;
    @Inject
    public AppPreferenceManager preferenceManager;

    @Inject
    public UserStatusHelper() {
    }

    public void init(LifecycleOwner lifecycleOwner, SplashViewModel splashViewModel) {
        this.splashViewModel = splashViewModel;
        this.lifecycleOwner = lifecycleOwner;

    }

    private void setUserStatusObserver() {
        userStatusResponseObserver = listResource -> {
            if (listResource != null) {
                Status status = listResource.getStatus();
                switch (status) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        // A SUCCESS for a logged-out user, or one with no stored "member_id_key",
                        // reaches neither callback.
                        if (listResource.getData().getLoggedIn() && !TextUtils.isEmpty(preferenceManager.getString("member_id_key")))
                            userStatusListner.onUserStatusSuccess(listResource);
                        break;

                    default:
                        userStatusListner.onUserStatusError(listResource);
                        break;
                }
            }
        };
    }

    public void getUserStatusInstantRequest(UserStatusListner userStatusListner) {
        this.userStatusListner = userStatusListner;
        String token = preferenceManager.getString("token");
        UserStatusRequestBean userStatusRequestBean = new UserStatusRequestBean();
        userStatusRequestBean.setToken(token);
        setUserStatusObserver();
        if (splashViewModel.getInstantUserStatusData(userStatusRequestBean).hasObservers())
            splashViewModel.getInstantUserStatusData(userStatusRequestBean).removeObserver(userStatusResponseObserver);
        splashViewModel.getInstantUserStatusData(userStatusRequestBean).observe(lifecycleOwner, userStatusResponseObserver);
    }

}
