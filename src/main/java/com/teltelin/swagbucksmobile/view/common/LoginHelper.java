/*
 * Runs email, Facebook and logout requests through view models and turns their LiveData results
 * into listener callbacks. init must be called before any request to supply the lifecycle owner
 * and login view model. Each request stores its listener in a field, so only the latest listener
 * of each kind hears results. Facebook results are checked for HTTP-style status and then for
 * country support, and an unsupported country clears local data. The Facebook and logout observers
 * remove themselves once a final result arrives.
 */
package com.teltelin.swagbucksmobile.view.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.modules.shared.Resource;
import com.teltelin.modules.shared.Status;
import com.teltelin.swagbucksmobile.model.repository.model.LoginRequestBean;
import com.teltelin.core.networking.model.response.NetworkLoginResponse;
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse;
import com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbLoginRequestBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.model.storage.NukeDb;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.CountrySupport;
import com.teltelin.swagbucksmobile.utils.DeviceUtils;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.BaseActivity;
import com.teltelin.swagbucksmobile.viewmodel.LoginViewModel;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.rallelio.sdk.Button;

import javax.inject.Inject;

public class LoginHelper {
    public ViewModelProvider.Factory viewModelFactory;
    private LoginViewModel viewModel;
    public LogoutViewModel logoutViewModel;
    private LifecycleOwner lifecycleOwner;
    private LoginActionListner loginActionListner;
    private LogoutActionListner logoutActionListner;
    public LiveData<Resource<NetworkLoginResponse>> loginResponseLiveData;
    /**
     * Kept as one instance because removeObserver matches by identity, and a fresh method
     * reference would be a different object.
     */
    private final Observer<Resource<NetworkLoginResponse>> loginObserver = this::getLoginResponse;

    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public NukeDb nukeDb;
    @Inject
    public LoginHelper() {

    }

    /**
     * lifecycleOwner is also cast to BaseActivity in logoutRequest, so it must be one for logout
     * to work.
     */
    public void init(LifecycleOwner lifecycleOwner, LoginViewModel viewModel) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;

    }



    public void loginRequest(String email, String password,LoginActionListner loginActionListner) {
        this.loginActionListner=loginActionListner;
        loginActionListner.onLoading();
        // The view model builds and signs the request, keeps the session and checks the country
        // (LoginViewModel.loginWithEmail); its page states come back to getLoginState.
        viewModel.getLoginState().removeObservers(lifecycleOwner);
        viewModel.getLoginState().observe(lifecycleOwner, this::getLoginState);
        viewModel.loginWithEmail(email, password);
    }

    /**
     * Hands the view model's login outcome on to the listener, once; Init is the resting state. The
     * view model has checked the country already (getLoginResponse's checks are its older form).
     */
    private void getLoginState(LoginViewModel.LoginPageState state) {
        if (state instanceof LoginViewModel.LoginPageState.Success) {
            loginActionListner.onLoginSuccess(Resource.Companion.success(((LoginViewModel.LoginPageState.Success) state).getResponse()));
            // Temp files are removed only on success, after the listener has run.
            AppUtility.RemoveAllTempFiles();
        } else if (state instanceof LoginViewModel.LoginPageState.LoginError) {
            loginActionListner.onLoginError(Resource.Companion.success(((LoginViewModel.LoginPageState.LoginError) state).getResponse()));
        } else if (state == LoginViewModel.LoginPageState.NetworkError.INSTANCE) {
            loginActionListner.onNetworkError();
        } else if (state instanceof LoginViewModel.LoginPageState.SupportCountry) {
            loginActionListner.onSupportCountry(AppInjector.getActivity().getResources().getString(R.string.unsupported_country_msg));
        }
    }

    public void facebookLoginRequest(String facebookToken, LoginActionListner loginActionListner)
    {
        FbLoginRequestBean requestBean = getBeanRequest(facebookToken);

        this.loginActionListner=loginActionListner;
        loginActionListner.onLoading();
        // Each call takes the LiveData the view model returns for this request and replaces the
        // field, which getLoginResponse later uses to detach.
        loginResponseLiveData = viewModel.getFacebookLoginData(requestBean);

        // hasObservers is true for any observer, and removing loginObserver when it was not
        // registered does nothing.
        if (loginResponseLiveData.hasObservers())
            loginResponseLiveData.removeObserver(loginObserver);
        loginResponseLiveData.observe(lifecycleOwner, loginObserver);
    }

    private FbLoginRequestBean getBeanRequest(String facebookToken) {
        FbLoginRequestBean requestBean = new FbLoginRequestBean();
        requestBean.setSignedRequest(facebookToken);

        return requestBean;
    }
    private LoginRequestBean getBeanRequest(String email, String password) {
        LoginRequestBean requestBean = new LoginRequestBean();
        boolean isFirstLogin = !preferenceManager.getSharedPrefGlobalBooleanData("pref_key_first_login");
        String hasOffersId = preferenceManager.getString("hasOffersId");
        if (hasOffersId.isEmpty()) hasOffersId = GlobalUtility.getRandomUUID(16);
        if (isFirstLogin) {
            requestBean.setHasOffersId(hasOffersId);
            preferenceManager.setSharedPrefGlobalBooleanData("pref_key_first_login", true);
        }
        requestBean.setEmailAddress(email);
        requestBean.setPswd(password);
        requestBean.setReturnusamp(1);
        requestBean.setAdvertiserID(DeviceUtils.ADVERTISER_ID);
        requestBean.setModelNumber(DeviceUtils.INSTANCE.getDEVICE_MODEL());
        requestBean.setOsVersion(DeviceUtils.INSTANCE.getDEVICE_OS_VERSION());
        requestBean.setPersist("on");
        requestBean.setShowmeter(1);
        String sig = GlobalUtility.sig(email, password);
        requestBean.setSig(sig);
        return requestBean;
    }


    /**
     * The ViewModelProvider gives back the same LogoutViewModel for the same activity, so repeat
     * calls reuse its LiveData and re-register one observer.
     */
    public void logoutRequest(LogoutActionListner logoutActionListner)
    {
        this.logoutActionListner=logoutActionListner;
        logoutViewModel = new ViewModelProvider((BaseActivity) lifecycleOwner).get(LogoutViewModel.class);
        logoutResponseLiveData = logoutViewModel.getLogoutResponse();
        if (logoutResponseLiveData.hasObservers())
            logoutResponseLiveData.removeObserver(logoutObserver);
        logoutResponseLiveData.observe(lifecycleOwner, logoutObserver);

    }

    /**
     * LOADING is ignored because onLoading already fired in the request. ERROR or missing data
     * becomes a network error. Status 200 goes on to the country check, and any other status goes
     * to onLoginError. A null resource only detaches the observer.
     */
    private void getLoginResponse(Resource<NetworkLoginResponse> userStatusResponseBeanResource) {
        if (null != userStatusResponseBeanResource) {
            if (userStatusResponseBeanResource.getStatus() == Status.LOADING) return;
            if (userStatusResponseBeanResource.getStatus() == Status.ERROR || userStatusResponseBeanResource.getData() == null) {
                loginResponseLiveData.removeObserver(loginObserver);
                loginActionListner.onNetworkError();
                return;
            }
            if (userStatusResponseBeanResource.getData().getStatus() == 200) {
                loginResponseLiveData.removeObserver(loginObserver);
                handlGlobalSettings(userStatusResponseBeanResource);
                AppUtility.RemoveAllTempFiles();
            } else if (userStatusResponseBeanResource.getData().getStatus() != 200) {
                loginResponseLiveData.removeObserver(loginObserver);
                loginActionListner.onLoginError(userStatusResponseBeanResource);
            }
        } else {
            loginResponseLiveData.removeObserver(loginObserver);
        }
    }

    private void handlGlobalSettings(Resource<NetworkLoginResponse> userStatusResponseBeanResourceNew) {

        // Both values are read fresh from global preferences on each login and passed to
        // CountrySupport.
        String country = preferenceManager.getSharedPrefGlobalStringData("device_locale_restriction");
        String video_supported_countries = preferenceManager.getSharedPrefGlobalStringData("video_supported_countries");

        checkCountry(userStatusResponseBeanResourceNew, video_supported_countries,country);

    }

    private void checkCountry(Resource<NetworkLoginResponse> userStatusResponseBeanResourceNew, String countryList, String locale) {
        // CountrySupport decides from the stored country list, the locale restriction and the
        // country code in the response.
        boolean status = CountrySupport.INSTANCE.check(countryList,locale,userStatusResponseBeanResourceNew.getData().getCountry_code());

        if(status)
        {
            loginActionListner.onLoginSuccess(userStatusResponseBeanResourceNew);
        }
        else
        {

            // On an unsupported country, preferences, the database and the SDK's data are all
            // cleared before the listener is told. The message comes from whichever activity
            // AppInjector currently holds.
            preferenceManager.clearSharedPreference();//Clear Shared-prefs
            nukeDb.nuke();
            Button.clearAllData();
            String errorMsg = AppInjector.getActivity().getResources().getString(R.string.unsupported_country_msg);
            loginActionListner.onSupportCountry(errorMsg);
        }


    }

    public LiveData<Resource<LogoutResponse>> logoutResponseLiveData;
    private final Observer<Resource<LogoutResponse>> logoutObserver = this::getUserLogoutReposne;
    /**
     * A null or LOADING result reports onLoading and keeps observing. ERROR or missing data
     * reports a network error. After that, SUCCESS gives onSuccess and any other status gives
     * onError, and every final case detaches first.
     */
    private void getUserLogoutReposne(Resource<LogoutResponse> listResourceNew) {
        if (listResourceNew == null || listResourceNew.getStatus() == Status.LOADING) {
            logoutActionListner.onLoading();
            return;
        }
        if (listResourceNew.getStatus() == Status.ERROR || listResourceNew.getData() == null) {
            logoutResponseLiveData.removeObserver(logoutObserver);
            logoutActionListner.onNetworkError();
            return;
        }

        // Data is non-null by this point, so only the status picks the branch.
        if (listResourceNew.getStatus() == Status.SUCCESS && listResourceNew.getData() != null) {
            logoutResponseLiveData.removeObserver(logoutObserver);
            logoutActionListner.onSuccess();
        } else {
            logoutResponseLiveData.removeObserver(logoutObserver);
            logoutActionListner.onError();
        }


    }
}
