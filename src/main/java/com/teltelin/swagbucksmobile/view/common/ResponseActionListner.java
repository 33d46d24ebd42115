/*
 * Callbacks for the stages of a user-status request: started, succeeded with its bean, or failed
 * with the error resource.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;

public interface ResponseActionListner {
    void onStarted();

    void onSuccess(UserStatusResponseBean userStatusResponseBean);

    void onFailure(Resource<UserStatusResponseBean> error);

}
