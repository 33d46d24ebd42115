/*
 * Callbacks for the stages of a user-status request: loading, success or error with the Resource
 * wrapper, and a network error that carries no resource.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;

public interface UserStatusListner {
    void onUserStatusLoading();
    void onUserStatusSuccess(Resource<UserStatusResponseBean> resource);
    void onUserStatusNetworkError();
    void onUserStatusError(Resource<UserStatusResponseBean> resource);
}
