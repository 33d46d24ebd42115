/*
 * Callbacks through which LoginHelper reports login progress: onLoading first, then success, login
 * error, network error or an unsupported-country message.
 */
package com.teltelin.swagbucksmobile.view.common;

import com.teltelin.core.networking.model.response.NetworkLoginResponse;
import com.teltelin.modules.shared.Resource;

/**
 * interface for User Login callbacks
 */
public interface LoginActionListner {
    void onLoginSuccess(Resource<NetworkLoginResponse> userStatusResponseBeanResource);
    void onLoginError(Resource<NetworkLoginResponse> userStatusResponseBeanResource);
    void onNetworkError();
    void onLoading();
    void onSupportCountry(String msg);
}
