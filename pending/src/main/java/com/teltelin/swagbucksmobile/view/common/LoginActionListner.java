package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.swagbucksmobile.model.apiServices.Resource;
import com.teltelin.swagbucksmobile.model.repository.model.LoginResponse;

/**
 * interface for User Login callbacks
 */
public interface LoginActionListner {
    /**
     * Called when the server answers with status 200 and the user's country passes the support
     * check.
     */
    void onLoginSuccess(Resource<LoginResponse> userStatusResponseBeanResource);
    void onLoginError(Resource<LoginResponse> userStatusResponseBeanResource);
    void onNetworkError();
    void onLoading();
    /**
     * Called with a display message after local data was wiped because the country is unsupported.
     */
    void onSupportCountry(String msg);
}
