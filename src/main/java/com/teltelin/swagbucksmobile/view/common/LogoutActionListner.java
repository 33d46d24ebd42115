/*
 * Callbacks for the logout flow: onLoading while the result is pending, then onSuccess, onError or
 * onNetworkError.
 */
package com.teltelin.swagbucksmobile.view.common;

public interface  LogoutActionListner
{
    void onSuccess();
    void onError();
    void onNetworkError();
    void onLoading();

}
