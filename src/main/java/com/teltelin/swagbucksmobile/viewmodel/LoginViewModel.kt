/*
 * A view model for the login screen that handles email login, user status loading,
 * forgotten-password and rate-app requests, and passes sign-up calls through to the repository. In
 * email login, getBeanRequest builds the request, networkUserRepository.login sends it, and
 * handleGlobalSettings stores the member id and token. checkCountry then sets either Success or
 * SupportCountry on _loginState. Every outcome written to _loginState is followed by Init, so each
 * result is delivered once and the screen goes back to idle. The forgotten-password and rate-app
 * calls start when a new request value is set, and only while their response LiveData has an
 * active observer.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.teltelin.modules.networking.data.model.LoginRequest
import com.teltelin.modules.networking.data.model.PermissionValues
import com.teltelin.core.networking.model.response.NetworkLoginResponse as LoginResponse
import com.teltelin.core.shared.Resource as StatusResource
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.repository.UserRepository
import com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbLoginRequestBean
import com.teltelin.swagbucksmobile.model.repository.model.SignupRequestBean
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean
import com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbSignUpResponseBean
import com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbSignupRequestBean
import com.teltelin.swagbucksmobile.model.repository.model.response.ForgetPasswordRequest
import com.teltelin.swagbucksmobile.model.repository.model.response.RateAppRequest
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.CountrySupport
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.rallelio.sdk.Button
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.teltelin.adsdk.utils.AbsentLiveData
import unnamed.GetUserStatusUseCase
import timber.log.Timber as Logger
import unnamed.NetworkUserRepository
import com.teltelin.swagbucksmobile.model.domain.SendPermissionsUseCase
import unnamed.UserStatus

@HiltViewModel
open class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val networkUserRepository: NetworkUserRepository,
    private val sendPermissionsUseCase: SendPermissionsUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private var preferenceManager: AppPreferenceManager,
) : ViewModel() {

    private val rateAppRequest = MutableLiveData<RateAppRequest>()
    /**
     * Each new request value passes through switchMap, which starts userRepository.rateApp and
     * drops the previous source. A null value maps to AbsentLiveData instead.
     */
    var rateAppResponse: LiveData<Resource<GeneralResponse>?> = rateAppRequest.switchMap { request ->
        request?.let {
            userRepository.rateApp(request)
        }?:AbsentLiveData.create()
    }

    private val forgetPasswordRequest = MutableLiveData<ForgetPasswordRequest>()
    var forgetPasswordResponse: LiveData<Resource<GeneralResponse>?> = forgetPasswordRequest.switchMap { request ->
        request?.let {
            userRepository.forgetPasswordEmailUpdate(request)
        }?:AbsentLiveData.create()
    }

    /**
     * The initial value is Init, so an observer that attaches before any login sees an idle
     * screen.
     */
    private val _loginState = MutableLiveData<LoginPageState?>(LoginPageState.Init)
    var loginState: LiveData<LoginPageState?> = _loginState

    /**
     * Null means no result yet; getUserStatus writes null again before each new request.
     */
    private val _userStatus = MutableStateFlow<StatusResource<UserStatus>?>(null)
    val userStatus: StateFlow<StatusResource<UserStatus>?> = _userStatus

    fun getUserStatus(permissionValues: PermissionValues? = null) {
        // No status (null) is set before the coroutine starts, so collectors never see a stale result
        // from an earlier call.
        _userStatus.value = null
        viewModelScope.launch {
            // falls back to the plain status request when no permissions are sent or no result comes back
            if (permissionValues != null) {
                // A null result from sendPermissionsUseCase is not stored; control falls through
                // to getUserStatusUseCase.
                val response = sendPermissionsUseCase(permissionValues)
                if (response != null) {
                    _userStatus.value = response
                    return@launch
                }
            }
            _userStatus.value = getUserStatusUseCase.execute()
        }
    }

    /**
     * The result is a success only when the response carries a country code and
     * CountrySupport.check accepts it against both stored restriction strings.
     */
    private fun checkCountry(response: Resource<LoginResponse>, videoSupportedCountries: String, deviceLocaleRestriction: String) {
        val countryCode = response.data?.country_code
        if (countryCode != null && CountrySupport.check(videoSupportedCountries,deviceLocaleRestriction,countryCode)) {
            // setValue delivers Success to active observers at once, and Init then replaces it. An
            // observer that attaches later sees only Init.
            _loginState.value = LoginPageState.Success(response.data)
            _loginState.value = LoginPageState.Init
        } else {
            // Clearing shared preferences also removes the member id and token that
            // handleGlobalSettings saved just before this call. When the BUTTON feature is on,
            // Button data is cleared as well.
            preferenceManager.clearSharedPreference()
            if(FeatureFlag.hasFeature(Features.BUTTON)) {
                Button.clearAllData()
            }
            // The message is a string resource id for the screen to resolve.
            _loginState.value = LoginPageState.SupportCountry(R.string.unsupported_country_msg)
            _loginState.value = LoginPageState.Init
        }
    }

    private fun getBeanRequest(email: String, pswd: String): LoginRequest {
        val beanRequest = LoginRequest()
        // The flag reads false until a request has been built once; this method then sets it to
        // true.
        var isFirstLogin = preferenceManager.getSharedPrefGlobalBooleanData("pref_key_first_login")
        var randomId = preferenceManager.getString("hasOffersId")
        // A stored id that is empty is replaced with getRandomUUID(16); a null id stays null and
        // is sent as null.
        if (randomId != null && randomId.isEmpty()) {
            randomId = GlobalUtility.getRandomUUID(16)
        }
        // Only the first built request carries hasOffersId. Setting the flag right away means
        // later calls skip this block.
        if (!isFirstLogin) {
            // add hasOffersId to only first time login request
            beanRequest.hasOffersId = randomId
            preferenceManager.setSharedPrefGlobalBooleanData("pref_key_first_login", true)
        }
        beanRequest.emailAddress = email
        beanRequest.pswd = pswd
        beanRequest.returnusamp = 1
        beanRequest.advertiserID = DeviceUtils.ADVERTISER_ID
        beanRequest.modelNumber = DeviceUtils.DEVICE_MODEL
        beanRequest.osVersion = DeviceUtils.DEVICE_OS_VERSION
        beanRequest.persist = "on"
        beanRequest.showmeter = 1
        // The signature is computed from the same email and password placed in the request.
        beanRequest.sig = GlobalUtility.sig(email, pswd)
        return beanRequest
    }

    fun handleGlobalSettings(userStatusResponseBeanResource: Resource<LoginResponse>, onSuccess: () -> Unit) {
        userStatusResponseBeanResource.data?.let { data ->
            preferenceManager.save("member_id_key","${data.member_id}")
            preferenceManager.save("token", data.token)
            data.to_win?.let {
                preferenceManager.save("key_to_win",it.toInt())
            }
        }

        val deviceLocaleRestriction = preferenceManager.getSharedPrefGlobalStringData("device_locale_restriction")
        val videoSupportedCountries = preferenceManager.getSharedPrefGlobalStringData("video_supported_countries")
        // If either global setting is missing, onSuccess is not called and no state is emitted, so
        // loginState stays Init. When both are present, onSuccess runs before the country check,
        // even if that check then rejects the country.
        if (videoSupportedCountries != null && deviceLocaleRestriction != null) {
            onSuccess.invoke()
            checkCountry(userStatusResponseBeanResource, videoSupportedCountries, deviceLocaleRestriction)
        }
    }

    fun loginWithEmail(email: String, password: String) {
        viewModelScope.launch {
            val response = networkUserRepository.login(getBeanRequest(email, password))
            // Cases traced: SUCCESS with data.status 200 calls handleGlobalSettings. SUCCESS with
            // data.status 401 emits LoginError. LOADING with null data gives a null data?.status,
            // which is not 200, so it emits LoginError(null). ERROR, or any other status with null
            // data, emits NetworkError.
            if(response.status != Status.ERROR && (response.status == Status.LOADING || response.data != null)) {
                if (response.status == Status.SUCCESS && response.data?.status == 200){
                    // The callback is an empty labelled lambda, so here the only effects are the
                    // saved settings and the state set by checkCountry.
                    handleGlobalSettings(response, SUCCESS@{})
                } else if(response.data?.status != 200) {
                    _loginState.value = LoginPageState.LoginError(response.data)
                    _loginState.value = LoginPageState.Init
                }
            } else {
                response.message?.let { Logger.d(it) }
                _loginState.value = LoginPageState.NetworkError
                _loginState.value = LoginPageState.Init
            }
        }
    }

    /** The legacy helper's Facebook sign-in (LoginHelper.facebookLoginRequest): the server's answer as it comes. */
    fun getFacebookLoginData(request: FbLoginRequestBean): LiveData<Resource<LoginResponse>> = liveData {
        // The builder block runs only once the LiveData has an active observer. Emitting loading
        // first lets the screen show progress while the call is in flight.
        emit(Resource.loading(null))
        // The request bean is turned into a form-url-encoded map before it is sent.
        emit(networkUserRepository.facebookLogin(GlobalUtility.getMapFormUrlEncodedRequest(request)))
    }

    /** The legacy sign-up (SignupFragment): apm-4 with the form, the server's answer as it comes. */
    fun getUserSignupData(request: SignupRequestBean): LiveData<Resource<UserStatusResponseBean>?> =
        userRepository.getUserSignup(request)

    /** The legacy Facebook sign-up (SignupFragment). */
    fun getFacebookSignupData(request: FbSignupRequestBean): LiveData<Resource<FbSignUpResponseBean>?> =
        userRepository.getFacebookSignup(request)

    fun setForgetPasswordRequest(request: ForgetPasswordRequest?) {
        // An equal request is ignored so switchMap does not call forgetPasswordEmailUpdate again
        // for the same input.
        if (request != null && !request.equals(forgetPasswordRequest.value)) {
            forgetPasswordRequest.value = request
        }
    }

    fun setRateAppRequest(mRateAppRequest: RateAppRequest) {
        // A request equal to the current value returns early, so switchMap does not start rateApp
        // again for the same input.
        if (mRateAppRequest == rateAppRequest.value)
            return
        rateAppRequest.value = mRateAppRequest
    }

    /**
     * The Success, LoginError and SupportCountry states are always followed by Init, so observers
     * should treat them as single events.
     */
    sealed class LoginPageState {
        object Init: LoginPageState()
        data class Success(val response: LoginResponse?): LoginPageState()
        data class LoginError(val response: LoginResponse?): LoginPageState()
        object NetworkError: LoginPageState()
        data class SupportCountry(val msg: Int?): LoginPageState()
        object Loading: LoginPageState()
    }

}
